/*
 * Filter step that passes its input only when the city name given at construction is not blank.
 * The CityEntity is checked only for null, so every item gets the same result.
 */
package com.ixtevo.shownow.location.vm;

import com.ixtevo.shownow.db.entity.CityEntity;

import i.j.b.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.functions.Predicate;

public final class NonBlankCityPredicate<T> implements Predicate {

    public final String city;

    @Override
    public boolean test(Object o) {
        CityEntity cityEntity = (CityEntity) o;
        if (cityEntity != null) {
            // isBlank is true for empty or whitespace-only text, so both "" and "   " are
            // rejected.
            return !StringsKt.isBlank(this.city);
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }

    public NonBlankCityPredicate(String city) {
        this.city = city;
    }
}
