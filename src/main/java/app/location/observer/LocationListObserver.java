/*
 * Observer that passes each emitted list straight to LocationActivity's result adapter as
 * provinces, with no null or empty check.
 */
package app.location.observer;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.location.ui.LocationActivity;

import java.util.List;

/**
 * 将列表数据设置到LocationActivity的适配器
 */
public final class LocationListObserver<T>
        implements Observer<T> {
    public final LocationActivity activity;

    public LocationListObserver(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        this.activity.getResultAdapter().setProvinces((List)t);
    }

}
