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

/**
 * Turns the list of stored city rows into one list of ProvinceEn, emitted as a single Observable
 * value.
 */
public final class CityProvinceMapper<T, R> implements Function {

    public final Gson gson;

    @Override
    public Object apply(Object o) {
        List<CityEntity> mapper = (List<CityEntity>) o;
        if (mapper == null) {
            Intrinsics.throwParameterIsNullException("mapper");
            throw null;
        }
        // An empty row list still yields one emission, an empty list, so subscribers always get a
        // value.
        List arrayList = new ArrayList();
        Iterator<CityEntity> it = mapper.iterator();
        while (it.hasNext()) {
            String str = "gson.fromJson(cityJson, ProvinceEn::class.java)";
            // The stored city name column holds ProvinceEn JSON, not a plain name; a null parse
            // result fails the check below and errors the stream.
            Object cityJson = gson.fromJson(it.next().getCityName(), ProvinceEn.class);
            Intrinsics.checkExpressionValueIsNotNull(cityJson, str);
            arrayList.add(cityJson);
        }
        return Observable.just(arrayList);
    }

    public CityProvinceMapper(Gson gson) {
        this.gson = gson;
    }
}
