/*
 * Logs a failed zone-ticket request with its error, leaving presaleTicketsLiveData unchanged
 * because it is only the error callback.
 */
package com.ixtevo.shownow.seat.vm;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class ZoneTicketsErrorHandler<T> implements Consumer<T> {
    public static final ZoneTicketsErrorHandler INSTANCE = new ZoneTicketsErrorHandler<>();

    @Override // io.reactivex.functions.Consumer
    public final void accept(T t) {
        LogUtil.error("zoneTickets error: " + t);
    }
}
