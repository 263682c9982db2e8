/*
 * Turns saved city rows into province objects for an Rx flatMap step. Each row's city name field
 * holds JSON, which Gson parses into a ProvinceEn. The parsed list keeps the row order and is
 * wrapped in a one-item Observable.
 */
package com.ixtevo.shownow.location.model;

import com.google.gson.Gson;
import com.ixtevo.shownow.db.entity.CityEntity;
import com.ixtevo.shownow.location.entity.ProvinceEn;

import i.j.b.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CityProvinceMapper<T, R> implements Function {

    public final Gson gson;

    @Override
    public Object apply(Object o) {
        List<CityEntity> rows = (List<CityEntity>) o;
        if (rows == null) {
            Intrinsics.throwParameterIsNullException("rows");
            throw null;
        }
        List provinces = new ArrayList();
        Iterator<CityEntity> it = rows.iterator();
        while (it.hasNext()) {
            // The stored name is read as JSON, not as plain text. Malformed JSON makes fromJson
            // throw, and that error fails the whole stream.
            Object cityJson = gson.fromJson(it.next().getCityName(), ProvinceEn.class);
            Intrinsics.checkExpressionValueIsNotNull(cityJson, "gson.fromJson(cityJson, ProvinceEn::class.java)");
            provinces.add(cityJson);
        }
        // An empty row list still emits one empty list rather than completing with no item.
        return Observable.just(provinces);
    }

    public CityProvinceMapper(Gson gson) {
        this.gson = gson;
    }
}
