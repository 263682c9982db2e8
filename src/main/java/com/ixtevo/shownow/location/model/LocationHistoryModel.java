/*
 * Supplies the two sources behind the city history screen. One is a remote lookup of a single city
 * by name through the API service. The other is the locally saved city rows, read from the
 * database and parsed into ProvinceEn by CityProvinceMapper. Both methods only build Observables,
 * and no request or query runs until a caller subscribes.
 */
package com.ixtevo.shownow.location.model;

import app.db.dao.CityDaoImpl;
import app.api.ApiService;
import app.glide.ResponseDataTransformer;
import app.application.BaseRepository;
import com.google.gson.Gson;
import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.location.entity.ProvinceEn;

import i.j.b.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class LocationHistoryModel extends BaseRepository<ApiService> {

    public final Observable<ProvinceEn> getLocationCity(String cityName) {
        if (cityName == null) {
            Intrinsics.throwParameterIsNullException("cityName");
            throw null;
        }
        Object apiService = this.getApiService();
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The raw API response passes through ResponseDataTransformer before it is handed to the
        // caller.
        Observable compose = ((ApiService) apiService).queryCity(cityName).compose(ResponseDataTransformer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(compose, "apiService!!\n           …ils.responseDataToMain())");
        return compose;
    }

    public final Observable<List<ProvinceEn>> getHistoryCity() {
        final Gson gson = new Gson();
        // The DAO read runs on the io scheduler. Because observeOn comes before flatMap, the JSON
        // parsing in CityProvinceMapper runs on the Android main thread. A new Gson is made on
        // each call.
        Observable flatMap = ((CityDaoImpl) ShowNowDb.Companion.getInstance().cityDao()).getCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new CityProvinceMapper(gson));
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "ShowNowDb\n            .i…t(cityList)\n            }");
        return flatMap;
    }

    public LocationHistoryModel() {
        // Passes the service interface type to BaseRepository, whose getApiService result is cast
        // to ApiService in this class.
        super(ApiService.class);
    }
}
