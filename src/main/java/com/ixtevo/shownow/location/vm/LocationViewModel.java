/*
 * Backs the city search screen. filterCities runs a remote search and publishes the results in
 * cities. saveCity records a chosen city in the local history table through NonBlankCityPredicate
 * and CitySaver. All subscriptions join the base class composite disposable.
 */
package com.ixtevo.shownow.location.vm;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.db.entity.CityEntity;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.location.model.LocationModel;

import i.j.b.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class LocationViewModel extends CoreViewModel<LocationModel> {
    /**
     * The default model can be replaced through setModel. A null model makes filterCities throw
     * NullPointerException.
     */
    public LocationModel model = new LocationModel();
    public final MutableLiveData<List<ProvinceEn>> cities = new MutableLiveData<List<ProvinceEn>>();

    public void setModel(LocationModel value) {
        this.model = value;
    }

    public LocationModel getModel() {
        return this.model;
    }

    public final MutableLiveData<List<ProvinceEn>> getCities() {
        return this.cities;
    }

    public final void filterCities(String cityFilter) {
        if (cityFilter == null) {
            Intrinsics.throwParameterIsNullException("cityFilter");
            throw null;
        }
        LocationModel model = getModel();
        if (model != null) {
            Disposable disposable = model.cityFilter(cityFilter).subscribe(new Consumer<List<ProvinceEn>>() {
                @Override
                public void accept(List<ProvinceEn> list) {
                    LocationViewModel.this.getCities().postValue(list);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // On a failed search, cities receives an empty list, so observers see no
                    // matches rather than the earlier results.
                    LocationViewModel.this.getCities().postValue(new ArrayList<>());
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "mModel!!\n            .ci…tOf())\n                })");
            DisposableKt.addTo(disposable, getCompositeDisposable());
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void saveCity(String city) {
        if (city != null) {
            // With a blank city such as "  ", the filter drops the single new CityEntity and
            // nothing is written. With "Lyon", the item moves to the io scheduler, and CitySaver
            // inserts it off the calling thread. The returned id is discarded because subscribe()
            // is given no consumers.
            DisposableKt.addTo(Observable.just(new CityEntity()).filter(new NonBlankCityPredicate(city)).observeOn(Schedulers.io()).map(new CitySaver(city)).subscribe(), getCompositeDisposable());
        } else {
            Intrinsics.throwParameterIsNullException("city");
            throw null;
        }
    }
}
