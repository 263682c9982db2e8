/*
 * Observer that serialises each emitted ProvinceEn to a JSON string and passes that string to the
 * fragment's sendCityJson.
 */
package app.location.observer;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.location.ui.LocationHistoryFragment;

import i.j.b.Intrinsics;

/**
 * 将省/市数据转换为JSON并交给LocationHistoryFragment
 */
public final class ProvinceJsonObserver<T> implements Observer<T> {
    public final LocationHistoryFragment fragment;

    public ProvinceJsonObserver(LocationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T t) {
        // A fresh Gson is made per emission, and a null value serialises to the text null.
        String toJson = new Gson().toJson((ProvinceEn)t);
        Intrinsics.a(toJson, "Gson().toJson(it)");
        this.fragment.sendCityJson(toJson);
    }

}
