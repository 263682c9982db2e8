/*
 * Lazily builds one value from a creator function on the first getInstance call and returns that
 * same value afterwards, ignoring later arguments.
 */
package app.device;

import i.j.b.p;
import kotlin.jvm.functions.Function1;

// 双重检查加锁的懒加载, 创建完成后释放creator
public class SingletonHolder<T, A> {

    public Function1<? super A, ? extends T> creator;
    /**
     * Volatile so the unlocked first read sees a fully published value.
     */
    public volatile T cachedValue;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        if (creator == null) {
            p.a("creator");
            throw null;
        }
        this.creator = creator;
    }

    public final T getInstance(A args) {
        T value = this.cachedValue;
        if (value == null) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have filled the cache while
                // this one waited.
                value = this.cachedValue;
                if (value == null) {
                    Function1<? super A, ? extends T> creator = this.creator;
                    if (creator != null) {
                        value = creator.invoke(args);
                        this.cachedValue = value;
                        // A null result leaves the cache empty after the creator is cleared, so
                        // the next call ends in the exception branch.
                        this.creator = null;
                    } else {
                        p.b();
                        throw null;
                    }
                }
            }
        }
        return value;
    }
}
