/*
 * Repository that asks the API service for share channels of type "ACTIVITY" and returns the
 * response stream after composing it with ResponseTransformer, for the web view model to subscribe
 * to.
 */
package com.ixtevo.shownow.widget.hybrid.model;

import app.api.ApiService;
import app.glide.ResponseTransformer;
import app.application.BaseRepository;
import com.weltavan.moretickets.core.entity.ApiResponse;

import i.j.b.p;

import io.reactivex.Observable;

import java.util.List;

public final class WebModel extends BaseRepository<ApiService> {

    public final Observable<ApiResponse<List<String>>> getShareChannels() {
        Observable compose = ((ApiService) getApiService()).getShareChannels("ACTIVITY").compose(ResponseTransformer.INSTANCE);
        p.a(compose, "apiService.getShareChann…RxUtils.responseToMain())");
        return compose;
    }

    public WebModel() {
        super(ApiService.class);
    }
}
