/*
 * Passes an entity only when the keyword captured at construction is non-blank. The entity itself
 * is never examined, so one predicate instance admits either everything or nothing.
 */
package com.ixtevo.shownow.search.vm;

import com.ixtevo.shownow.db.entity.KeywordEntity;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

public final class NonBlankKeywordPredicate<T> implements Predicate<KeywordEntity> {

    public final String keyword;

    public final boolean test(KeywordEntity keywordEntity) {
        return !StringsKt.isBlank(keyword);
    }

    public NonBlankKeywordPredicate(String keyword) {
        this.keyword = keyword;
    }
}
