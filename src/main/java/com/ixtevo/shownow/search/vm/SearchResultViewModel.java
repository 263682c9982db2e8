/*
 * Runs paged show searches and exposes the results and loading state as LiveData. The pagination
 * object is created in the constructor, read for each request's offset and length, and advanced by
 * one page after each successful response. Results accumulate in showsLiveData across pages, and a
 * response for offset zero starts the list afresh. hasMore reports whether the last page came back
 * full.
 */
package com.ixtevo.shownow.search.vm;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.weltavan.moretickets.core.entity.ApiResponse;
import com.weltavan.moretickets.core.entity.PaginationEn;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.search.model.SearchResultModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchResultViewModel extends CoreViewModel<SearchResultModel> {
    public SearchResultModel model = new SearchResultModel();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingMoreLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ShowEn>> showsLiveData = new MutableLiveData<>();
    /**
     * Shared between search and its callbacks, and replaced by resetPagination; the next search
     * then starts from the values set there.
     */
    public PaginationEn pagination;

    @Override
    public SearchResultModel getMModel() {
        return model;
    }

    @Override
    public void setMModel(SearchResultModel searchResultModel) {
        model = searchResultModel;
    }

    public final MutableLiveData<Boolean> getHasMoreLiveData() {
        return hasMoreLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingMoreLiveData() {
        return loadingMoreLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public final MutableLiveData<List<ShowEn>> getShowsLiveData() {
        return showsLiveData;
    }

    /**
     * Returns the new object so a caller can read or adjust it right after resetting.
     */
    public final PaginationEn resetPagination() {
        pagination = new PaginationEn(0, 0, 0, 0, 15, null);
        PaginationEn paginationEn = pagination;
        return paginationEn;
    }

    public SearchResultViewModel() {
        // Starts as false so observers see no further pages before any search has run.
        hasMoreLiveData.postValue(false);
        resetPagination();
    }

    public final void search(String keyword) {
        SearchResultModel mModel = this.getMModel();
        // The request asks for the page that pagination is at.
        Disposable disposable =
                mModel.searchShows(keyword, pagination.getOffset(), pagination.getLength())
                        .subscribe(
                                new Consumer<ApiResponse>() {
                                    public final void accept(ApiResponse apiResponse) {

                                        PaginationEn pag = pagination;
                                        // At offset zero the current list is emptied in place
                                        // before appending, so a fresh search does not carry
                                        // results from an earlier search.
                                        if (pag != null && pag.getOffset() == 0) {
                                            List<ShowEn> value = showsLiveData.getValue();
                                            if (value != null) {
                                                value.clear();
                                            }
                                        }

                                        List<?> data = (List<?>)apiResponse.getData();
                                        if (data != null) {
                                            // plus builds a new list of the current items followed
                                            // by this page's items, so the LiveData receives a new
                                            // instance. A null current value starts from an empty
                                            // list.
                                            showsLiveData.setValue(CollectionsKt.plus(showsLiveData.getValue() == null ? new ArrayList<ShowEn>() : showsLiveData.getValue(), (List<ShowEn>) data));
                                        }

                                        // Both flags get true on success and on error alike, so
                                        // observers can end their loading indicators either way.
                                        loadingLiveData.postValue(true);
                                        loadingMoreLiveData.postValue(true);
                                        MutableLiveData<Boolean> hasMore = hasMoreLiveData;
                                        PaginationEn pagination = SearchResultViewModel.this.pagination;
                                        boolean value = false;
                                        // A full page means more may follow; the next request asks
                                        // for the page after it.
                                        if (pagination != null && pagination.getLength() > 0) {
                                            pagination.setPage(1 + pagination.getPage());
                                            // For example, with a length of 15, a page of 15
                                            // results posts true and a page of 9 posts false; a
                                            // null data list posts false.
                                            value = data != null && data.size() == pagination.getLength();
                                        }
                                        hasMore.postValue(value);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    public final void accept(Throwable t) {
                                        // On failure the pagination is left unchanged, and hasMore
                                        // keeps its previous value.
                                        loadingLiveData.postValue(true);
                                        loadingMoreLiveData.postValue(true);
                                    }
                                });
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getCompositeDisposable());
    }
}
