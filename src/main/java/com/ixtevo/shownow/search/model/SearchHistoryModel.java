/*
 * Reads saved search keywords from the local database: getHistoryKeywords takes the keyword DAO
 * from the shared ShowNowDb instance and returns its keyword stream, subscribed on the IO
 * scheduler and observed on the Android main thread.
 */
package com.ixtevo.shownow.search.model;

import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.db.entity.KeywordEntity;

import app.db.dao.KeywordDaoImpl;
import app.api.ApiService;
import app.application.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class SearchHistoryModel extends BaseRepository<ApiService> {
    public SearchHistoryModel() {
        super(ApiService.class);
    }


    public final Observable<List<KeywordEntity>> getHistoryKeywords() {
        // subscribeOn keeps the database query off the main thread, and observeOn lets subscribers
        // update views directly.
        Observable<List<KeywordEntity>> observable = ((KeywordDaoImpl) ShowNowDb.Companion.getInstance().keywordDao()).getKeywords().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
