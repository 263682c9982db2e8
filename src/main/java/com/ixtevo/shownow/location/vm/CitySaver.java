/*
 * Rx map step that fills an incoming CityEntity with the chosen city name and a timestamp, inserts
 * it and emits the new row id. It runs on whatever thread the stream is on, and LocationViewModel
 * switches to the io scheduler before this step.
 */
package com.ixtevo.shownow.location.vm;

import app.db.dao.CityDaoImpl;
import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.db.entity.CityEntity;

import i.j.b.Intrinsics;

import io.reactivex.functions.Function;

public final class CitySaver<T, R> implements Function {

    public final String city;

    // Stores the city with the current time and returns the inserted row id.
    @Override
    public Object apply(Object o) {
        CityEntity cityEn = (CityEntity) o;
        if (cityEn == null) {
            Intrinsics.throwParameterIsNullException("cityEn");
            throw null;
        }
        cityEn.setCityName(city);
        cityEn.setTime(System.currentTimeMillis());
        CityDaoImpl cityDao = (CityDaoImpl) ShowNowDb.Companion.getInstance().cityDao();
        // setTransactionSuccessful runs before the return, so the insert commits. If
        // insertAndReturnId throws, the finally block ends the transaction without success and the
        // exception passes into the stream.
        cityDao.database.beginTransaction();
        try {
            long id = cityDao.cityInsertAdapter.insertAndReturnId(cityEn);
            cityDao.database.setTransactionSuccessful();
            return id;
        } finally {
            cityDao.database.endTransaction();
        }
    }

    public CitySaver(String city) {
        this.city = city;
    }
}
