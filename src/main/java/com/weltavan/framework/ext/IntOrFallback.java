package com.weltavan.framework.ext;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** A number read from text: the text's whole number, or the fallback when it has none. */
public final class IntOrFallback implements Function1<String, Integer> {
    private final int fallback;

    public IntOrFallback(String text, int fallback) {
        this.fallback = fallback;
    }

    @Override
    public Integer invoke(String text) {
        // Trims first: " 42 " gives 42, while "4.2", "", null or a number beyond Int range give
        // the fallback.
        Integer number = text == null ? null : StringsKt.toIntOrNull(text.trim());
        return number == null ? fallback : number;
    }
}
