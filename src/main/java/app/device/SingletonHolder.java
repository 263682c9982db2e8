package app.device;

import i.j.b.p;

// 双重检查加锁的懒加载, 创建完成后释放creator
public class SingletonHolder<T, A> {

    public i.j.a.b<? super A, ? extends T> creator;
    /**
     * volatile lets a thread that skips the lock see a fully published value.
     */
    public volatile T cachedValue;

    public SingletonHolder(i.j.a.b<? super A, ? extends T> creator) {
        if (creator == null) {
            p.a("creator");
            throw null;
        }
        this.creator = creator;
    }

    /**
     * Only the first successful call uses args. Later calls return the cached value whatever they
     * pass.
     */
    public final T getInstance(A args) {
        T cachedValue2 = this.cachedValue;
        if (cachedValue2 == null) {
            synchronized (this) {
                cachedValue2 = this.cachedValue;
                if (cachedValue2 == null) {
                    i.j.a.b<? super A, ? extends T> creator = this.creator;
                    if (creator != null) {
                        // If the creator returns null, cachedValue stays null while creator is
                        // cleared, so the next call fails in the null-creator branch.
                        cachedValue2 = creator.invoke(args);
                        this.cachedValue = cachedValue2;
                        this.creator = null;
                    } else {
                        p.b();
                        throw null;
                    }
                }
            }
        }
        return cachedValue2;
    }
}
