/*
 * Backs the search history screen with two LiveData lists. One holds suggested keywords, fetched
 * through a home model and converted to keyword entities; the other holds locally stored history,
 * read through the search history model. Each load subscribes once and posts its result, and
 * clearing the history runs the delete on the IO scheduler. Every subscription is added to the
 * base class's composite disposable, and onCleared also calls onDestroy on the keyword model.
 */
package com.ixtevo.shownow.search.vm;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.db.entity.KeywordEntity;
import com.ixtevo.shownow.home.model.HomeModel;
import com.ixtevo.shownow.search.model.SearchHistoryModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchHistoryViewModel extends CoreViewModel<SearchHistoryModel> {
    public SearchHistoryModel model = new SearchHistoryModel();
    /**
     * This model is separate from the one returned by getMModel; its onDestroy is called from
     * onCleared below.
     */
    public final HomeModel keywordModel = new HomeModel();
    public final MutableLiveData<List<KeywordEntity>> keywordLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<KeywordEntity>> historyLiveData = new MutableLiveData<>();

    @Override
    public SearchHistoryModel getMModel() {
        return model;
    }

    @Override
    public void setMModel(SearchHistoryModel seachHistoryModel) {
        model = seachHistoryModel;
    }

    public final MutableLiveData<List<KeywordEntity>> getKeywordLiveData() {
        return keywordLiveData;
    }

    public final MutableLiveData<List<KeywordEntity>> getHistoryLiveData() {
        return historyLiveData;
    }

    /**
     * Calls getKeywords with 0 and 20, maps the result with KeywordEntityMapper, and posts the
     * list. A failure posts an empty list instead, so observers receive a list either way.
     */
    public final void loadKeywords() {
        Disposable disposable =
                keywordModel
                        .getKeywords(0, 20)
                        .flatMap(KeywordEntityMapper.INSTANCE)
                        .subscribe(
                                new Consumer<List<?>>() {
                                    public final void accept(List<?> entities) {
                                        // A null list is skipped rather than posted, which leaves
                                        // the previous value in place.
                                        if (entities != null) {
                                            getKeywordLiveData().postValue((List<KeywordEntity>) entities);
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    public final void accept(Throwable t) {
                                        getKeywordLiveData().postValue((List) EmptyList.INSTANCE);
                                    }
                                });
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    /**
     * Posts whatever the history model emits, with each emission replacing the previous list.
     */
    public final void loadHistory() {
        SearchHistoryModel mModel = this.getMModel();
        Disposable disposable =
                mModel.getHistoryKeywords()
                        .subscribe(
                                new Consumer<List<?>>() {
                                    public final void accept(List<?> keywords) {
                                        getHistoryLiveData().postValue((List<KeywordEntity>) keywords);
                                    }
                                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * The empty string only triggers ClearHistoryConsumer; subscribing on the IO scheduler keeps
     * the database delete off the calling thread.
     */
    public final void clearHistory() {
        Disposable disposable =
                ((Observable<String>)
                                Observable.just(
                                        ""))
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                ClearHistoryConsumer.INSTANCE);
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getCompositeDisposable());
    }

    @Override
    public void onCleared() {
        keywordModel.onDestroy();
        super.onCleared();
    }
}
