/*
 * Ignores errors from the default city request, so a failure leaves the city value unchanged.
 */
package com.ixtevo.shownow.home.vm;

import io.reactivex.functions.Consumer;

public final class DefaultCityErrorHandler<T> implements Consumer<Throwable> {

    public static final DefaultCityErrorHandler INSTANCE = new DefaultCityErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
    }
}
