/*
 * Converts a list of keyword items into database keyword entities, copying only each item's name.
 * It wraps the result as a single-emission observable so it can be passed to flatMap.
 */
package com.ixtevo.shownow.search.vm;

import com.ixtevo.shownow.db.entity.KeywordEntity;
import com.ixtevo.shownow.search.entity.KeywordEn;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class KeywordEntityMapper<T, R> implements Function<List<KeywordEn>, ObservableSource<List<KeywordEntity>>> {
    public static final KeywordEntityMapper INSTANCE = new KeywordEntityMapper();

    @Override
    public ObservableSource<List<KeywordEntity>> apply(List<KeywordEn> mapper) {
        List<KeywordEntity> entities = new ArrayList<>();
        for (KeywordEn keywordEn : mapper) {
            KeywordEntity keywordEntity = new KeywordEntity();
            keywordEntity.setKeyword(keywordEn.getName());
            entities.add(keywordEntity);
        }
        // An empty input list yields one empty list rather than an empty stream, so subscribers
        // still receive a value.
        return Observable.just(entities);
    }
}
