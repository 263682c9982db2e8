/*
 * Shared RxJava error consumer that logs only the throwable's message through LogUtil.error; that
 * message may be null.
 */
package seat.vm.consumers;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtil.error(th.getMessage());
    }
}
