/*
 * Observer for the history-cities list in LocationHistoryFragment. When the list is empty it hides
 * the title and the list; otherwise it shows both and hands the list to the city adapter.
 */
package app.location.observer;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.R;
import com.ixtevo.shownow.location.ui.LocationHistoryFragment;

import i.j.b.Intrinsics;

import java.util.List;

/**
 * 显示历史选择城市数据，无数据时隐藏
 */
public final class LocationHistoryObserver<T>
        implements Observer<T> {
    public final LocationHistoryFragment fragment;

    public LocationHistoryObserver(LocationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T t) {
        TextView textView;
        List list = (List)t;
        // Null and an empty list are treated alike. For example, an empty list sets tvHistoryCity
        // and rvHistoryCity to GONE, so they take no layout space.
        boolean empty = list == null || list.isEmpty();
        if (empty) {
            textView = (TextView)this.fragment.requireView().findViewById(R.id.tvHistoryCity);
            Intrinsics.a(textView, "tvHistoryCity");
            textView.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView)this.fragment.requireView().findViewById(R.id.rvHistoryCity);
            Intrinsics.a(recyclerView, "rvHistoryCity");
            recyclerView.setVisibility(View.GONE);
        } else if (!empty) {
            textView = (TextView)this.fragment.requireView().findViewById(R.id.tvHistoryCity);
            Intrinsics.a(textView, "tvHistoryCity");
            textView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView)this.fragment.requireView().findViewById(R.id.rvHistoryCity);
            Intrinsics.a(recyclerView, "rvHistoryCity");
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter receives the same list object that was emitted, after both views are
            // made visible.
            this.fragment.getCityAdapter().setCities((List)t);
        }
    }

}
