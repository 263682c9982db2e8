/*
 * Logs a failed session-ticket request with its error, leaving ticketsLiveData unchanged because
 * it is only the error callback.
 */
package com.ixtevo.shownow.seat.vm;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class SessionTicketsErrorHandler<T> implements Consumer<T> {
    public static final SessionTicketsErrorHandler INSTANCE = new SessionTicketsErrorHandler<>();

    @Override // io.reactivex.functions.Consumer
    public final void accept(T t) {
        LogUtil.error("sessionTickets error: " + t);
    }
}
