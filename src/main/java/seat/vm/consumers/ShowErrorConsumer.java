/*
 * Shared RxJava error consumer that logs the whole throwable, through its toString, after a
 * show-error prefix.
 */
package seat.vm.consumers;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer<T> implements Consumer<Throwable> {
    public static final ShowErrorConsumer INSTANCE = new ShowErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtil.error(" show error: " + th);
    }
}
