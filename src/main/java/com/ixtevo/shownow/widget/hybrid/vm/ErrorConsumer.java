package com.ixtevo.shownow.widget.hybrid.vm;

import io.reactivex.functions.Consumer;

/** Ignores errors while loading the share channels. */
public final class ErrorConsumer<T> implements Consumer {

    /**
     * The instance keeps no state, so any subscription can share it.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object error) {
    }
}
