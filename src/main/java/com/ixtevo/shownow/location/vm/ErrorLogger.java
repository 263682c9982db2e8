/*
 * Shared Rx error consumer that forwards each Throwable to the app-wide ErrorReporter taken from
 * App's rx error handler. It keeps no state, so subscribers can reuse the one static instance.
 */
package com.ixtevo.shownow.location.vm;

import app.error.ErrorReporter;
import com.ixtevo.shownow.base.App;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        ErrorReporter handler = App.Companion.getInstance().getRxErrorHandler().getErrorHandler();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        handler.reportError(it);
    }
}
