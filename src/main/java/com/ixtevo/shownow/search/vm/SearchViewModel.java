/*
 * Saves a search keyword to local history and then trims that history. saveKeyword pushes a fresh
 * entity through a blank-keyword filter and inserts it on the IO scheduler with the keyword and
 * the current time. It then calls trimHistory, which reads the stored keywords and hands them to
 * OldestKeywordRemover.
 */
package com.ixtevo.shownow.search.vm;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.db.entity.KeywordEntity;
import com.ixtevo.shownow.search.model.SearchModel;

import app.db.dao.KeywordDaoImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public final class SearchViewModel extends CoreViewModel<SearchModel> {
    public SearchModel model = new SearchModel();

    @Override
    public SearchModel getMModel() {
        return model;
    }
    @Override
    public void setMModel(SearchModel searchModel) {
        model = searchModel;
    }

    public final void trimHistory() {

        Disposable disposable =
                ((KeywordDaoImpl) ShowNowDb.Companion.getInstance().keywordDao()).getKeywords()
                .subscribe(OldestKeywordRemover.INSTANCE);
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    public final void saveKeyword(final String keyword) {
        Disposable disposable = Observable.just(new KeywordEntity())
                .filter(new NonBlankKeywordPredicate(keyword))
                .observeOn(Schedulers.io())
                .map(new KeywordInserter(keyword))
                .map(new Function() {
                    @Override
                    public Object apply(Object temp) {
                        trimHistory();
                        return Unit.INSTANCE;
                    }
                })
                .subscribe();

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getCompositeDisposable());
    }

}
