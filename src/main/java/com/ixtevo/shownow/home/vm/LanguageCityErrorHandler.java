/*
 * Ignores errors from the language city request, so a failure leaves the current city value
 * unchanged.
 */
package com.ixtevo.shownow.home.vm;

import io.reactivex.functions.Consumer;

public final class LanguageCityErrorHandler<T> implements Consumer<Throwable> {

    public static final LanguageCityErrorHandler INSTANCE = new LanguageCityErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
    }
}
