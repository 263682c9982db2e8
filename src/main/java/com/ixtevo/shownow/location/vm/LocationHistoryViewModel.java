/*
 * Holds the state of the city history screen. The saved cities go into historyCities, and the
 * result of a remote city lookup goes into selectedCity. Both load methods subscribe to
 * LocationHistoryModel Observables and post what arrives into the LiveData. Each subscription is
 * added to the base class composite disposable, so it is released with the others.
 */
package com.ixtevo.shownow.location.vm;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.location.model.LocationHistoryModel;

import i.j.b.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

public final class LocationHistoryViewModel extends CoreViewModel<LocationHistoryModel> {
    /**
     * Starts as a new LocationHistoryModel. If setModel stores null, the next load call throws
     * NullPointerException.
     */
    public LocationHistoryModel model = new LocationHistoryModel();
    public final MutableLiveData<List<ProvinceEn>> historyCities = new MutableLiveData();
    public final MutableLiveData<ProvinceEn> selectedCity = new MutableLiveData();

    public void setModel(LocationHistoryModel value) {
        this.model = value;
    }

    public LocationHistoryModel getModel() {
        return this.model;
    }

    public final MutableLiveData<List<ProvinceEn>> getHistoryCities() {
        return this.historyCities;
    }

    public final MutableLiveData<ProvinceEn> getSelectedCity() {
        return this.selectedCity;
    }

    public final void loadHistoryCities() {
        LocationHistoryModel model = getModel();
        if (model != null) {
            // No error consumer is passed here. A database or parse failure therefore goes to
            // RxJava's global error handler, not to ErrorLogger.
            Disposable disposable = model.getHistoryCity().subscribe(new Consumer<List<ProvinceEn>>() {
                @Override
                public void accept(List<ProvinceEn> cityList) {
                    // postValue can be called from any thread. Several quick posts may collapse
                    // into only the last value reaching observers.
                    LocationHistoryViewModel.this.getHistoryCities().postValue(cityList);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "mModel!!.getHistoryCity(…ist.postValue(cityList) }");
            DisposableKt.addTo(disposable, getCompositeDisposable());
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void locateCity(String cityName) {
        if (cityName == null) {
            Intrinsics.throwParameterIsNullException("cityName");
            throw null;
        }
        LocationHistoryModel model = getModel();
        if (model != null) {
            Disposable disposable = model.getLocationCity(cityName).subscribe(new Consumer<ProvinceEn>() {
                @Override
                public void accept(ProvinceEn city) {
                    LocationHistoryViewModel.this.getSelectedCity().postValue(city);
                }
            }, ErrorLogger.instance);
            Intrinsics.checkExpressionValueIsNotNull(disposable, "mModel!!.getLocationCity…eError(it)\n            })");
            DisposableKt.addTo(disposable, getCompositeDisposable());
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
