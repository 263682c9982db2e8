/*
 * Searches cities by a filter string through the API service. It returns the matches as an
 * Observable list of ProvinceEn, passed through ResponseDataTransformer.
 */
package com.ixtevo.shownow.location.model;

import app.api.ApiService;
import app.glide.ResponseDataTransformer;
import app.application.BaseRepository;
import com.ixtevo.shownow.location.entity.ProvinceEn;

import i.j.b.Intrinsics;

import io.reactivex.Observable;

import java.util.List;

public final class LocationModel extends BaseRepository<ApiService> {

    public final Observable<List<ProvinceEn>> cityFilter(String cityFilter) {
        if (cityFilter == null) {
            Intrinsics.throwParameterIsNullException("cityFilter");
            throw null;
        }
        // Unlike LocationHistoryModel, the getApiService result is cast without a null check, so a
        // null service throws NullPointerException at this call.
        Observable compose = ((ApiService) this.getApiService()).searchCities(cityFilter, 0, 20).compose(ResponseDataTransformer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(compose, "apiService\n            .…ils.responseDataToMain())");
        return compose;
    }

    public LocationModel() {
        super(ApiService.class);
    }
}
