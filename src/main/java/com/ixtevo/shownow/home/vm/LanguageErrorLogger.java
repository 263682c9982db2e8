/*
 * Logs language request failures as text through the app log utility, instead of passing them on.
 */
package com.ixtevo.shownow.home.vm;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class LanguageErrorLogger<T> implements Consumer<Throwable> {

    public static final LanguageErrorLogger INSTANCE = new LanguageErrorLogger();

    @Override
    public final void accept(Throwable e) {
        LogUtil.logError(String.valueOf(e));
    }
}
