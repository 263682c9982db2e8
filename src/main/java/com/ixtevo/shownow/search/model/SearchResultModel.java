package com.ixtevo.shownow.search.model;

import com.weltavan.moretickets.core.entity.ApiResponse;
import com.ixtevo.shownow.home.entity.ShowEn;

import core.app.main.net.api.ApiService;
import app.glide.ResponseTransformer;
import core.framework.mvvm.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public final class SearchResultModel extends BaseModel<ApiService> {

    public final Observable<ApiResponse<List<ShowEn>>> searchShows(String keyword, int page, int pageSize) {
        // ResponseTransformer.instance is composed onto every search call, so callers receive the
        // transformed ApiResponse stream rather than the raw one.
        Observable<ApiResponse<List<ShowEn>>> observable = getApiService().searchShows(keyword, page, pageSize).compose(ResponseTransformer.instance);
        return observable;
    }

    public SearchResultModel() {
        super(ApiService.class);
    }
}
