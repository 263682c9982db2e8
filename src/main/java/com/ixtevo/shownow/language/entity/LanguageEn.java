/*
 * Serializable holder for the language and currency choices, each a list of Items, plus an image
 * URL. Each Item pairs a code with a display name. LanguageViewModel either fills one from a fixed
 * local list or gets one from the server.
 */
package com.ixtevo.shownow.language.entity;

import java.io.Serializable;
import java.util.List;

final public class LanguageEn
implements Serializable {
    public List<Item> currencyVOs;
    public String imgUrl;
    public List<Item> languageVOs;

    final public List<Item> getCurrencyVOs() {
        return this.currencyVOs;
    }

    final public String getImgUrl() {
        return this.imgUrl;
    }

    final public List<Item> getLanguageVOs() {
        return this.languageVOs;
    }

    final public void setCurrencyVOs(List<Item> list) {
        this.currencyVOs = list;
    }

    final public void setLanguageVOs(List<Item> list) {
        this.languageVOs = list;
    }

    final public static class Item implements Serializable {
        /**
         * Defaults to an empty string rather than null, so an Item whose code is never set still
         * returns a non-null code.
         */
        public String code = "";
        public String name;

        final public String getCode() {
            return this.code;
        }

        final public String getName() {
            return this.name;
        }

        final public void setCode(String string) {
            this.code = string;
        }

        final public void setName(String string) {
            this.name = string;
        }
    }
}
