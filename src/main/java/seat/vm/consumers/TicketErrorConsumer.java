/*
 * Shared RxJava error consumer that logs any failure with a sessionTickets prefix followed by the
 * throwable's toString.
 */
package seat.vm.consumers;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class TicketErrorConsumer<T> implements Consumer<Throwable> {
    public static final TicketErrorConsumer INSTANCE = new TicketErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtil.error("sessionTickets error: " + th);
    }
}
