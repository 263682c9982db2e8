package com.ixtevo.shownow.search.model;

import com.weltavan.moretickets.core.entity.ApiResponse;
import com.ixtevo.shownow.home.entity.ShowEn;

import app.api.ApiService;
import app.glide.ResponseTransformer;
import app.application.BaseRepository;

import io.reactivex.Observable;

import java.util.List;

public final class SearchResultModel extends BaseRepository<ApiService> {

    public final Observable<ApiResponse<List<ShowEn>>> searchShows(String keyword, int page, int pageSize) {
        // ResponseTransformer.INSTANCE is composed onto every search call, so callers receive the
        // transformed ApiResponse stream rather than the raw one.
        Observable<ApiResponse<List<ShowEn>>> observable = getApiService().searchShows(keyword, page, pageSize).compose(ResponseTransformer.INSTANCE);
        return observable;
    }

    public SearchResultModel() {
        super(ApiService.class);
    }
}
