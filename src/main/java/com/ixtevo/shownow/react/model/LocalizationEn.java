/*
 * Language and currency pair that crosses the React bridge as JSON.
 * Companion.getLocalizationProperties fills one from CurrencyHelper's current settings.
 * ReactConfigModule parses incoming maps into this type with Gson and serializes it back out the
 * same way, so the field names language and currency are the JSON keys on both sides.
 */
package com.ixtevo.shownow.react.model;

import app.notification.CurrencyHelper;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public final class LocalizationEn implements Serializable {
    public static final Companion Companion = new Companion();
    public String language = "";
    public String currency = "";

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(@NotNull String language) {
        this.language = language;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(@NotNull String currency) {
        this.currency = currency;
    }

    public static final class Companion {

        /**
         * A new instance is built on every call, so later changes to the settings are not
         * reflected in objects already returned.
         */
        public final LocalizationEn getLocalizationProperties() {
            LocalizationEn localizationEn = new LocalizationEn();
            String language = CurrencyHelper.getLanguage(CurrencyHelper.INSTANCE, null, 1);
            localizationEn.setLanguage(language);
            String currency = CurrencyHelper.getCurrency(CurrencyHelper.INSTANCE, null, 1);
            localizationEn.setCurrency(currency);
            return localizationEn;
        }
    }
}
