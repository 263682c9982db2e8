/*
 * Shows provinces in a RecyclerView, one row each, with the text "name,country". Clicking a row
 * serializes that province to JSON with Gson, hands the JSON to the listener, and then reports the
 * click to the Sensors Data tracker. setProvinces replaces the list and redraws every row.
 * getItemCount treats a null list as empty, so rows are bound only once a list has been set.
 */
package com.ixtevo.shownow.location;

import com.ixtevo.shownow.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.location.ui.LocationActivity;

import java.util.List;

final public class LocationResultAdapter
extends RecyclerView.Adapter<LocationResultAdapter.Holder> {
    public List<ProvinceEn> provinces;
    public ProvinceClickListener listener;

    public final void setProvinces(List<ProvinceEn> list) {
        this.provinces = list;
        this.notifyDataSetChanged();
    }

    public final void setListener(ProvinceClickListener provinceClickListener) {
        this.listener = provinceClickListener;
    }

    final public Holder createHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location_result, viewGroup, false);
        return new Holder(view);
    }

    @Override
    final public void onBindViewHolder(Holder holder, int position) {
        // The guide line is hidden only on the first row.
        int visibility = position == 0 ? View.GONE : View.VISIBLE;
        holder.getGuideLine().setVisibility(visibility);
        List<ProvinceEn> list = this.provinces;
        // provinces is non-null here because getItemCount returns 0 for a null list, so no row is
        // bound.
        final ProvinceEn provinceEn = list.get(position);
        // Example: name "A" and country name "B" give "A,B"; a null field prints as "null".
        String string = provinceEn.getName() + "," + provinceEn.getCountryName();
        holder.getCityText().setText(string);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks.
                ProvinceClickListener provinceClickListener = LocationResultAdapter.this.listener;
                if (provinceClickListener != null) {
                    // Hand the chosen province to the hosting activity as JSON
                    String json = new Gson().toJson(provinceEn);
                    provinceClickListener.onItemClick(json);
                }
                // Tracking runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    final public int getItemCount() {
        List<ProvinceEn> list = this.provinces;
        boolean bl = list == null || list.isEmpty();
        // bl ^ true is the same as !bl: a null or empty list gives 0, and three provinces give 3.
        return bl ^ true ? this.provinces.size() : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createHolder(viewGroup);
    }

    public static final class Holder
    extends RecyclerView.ViewHolder {
        public final View guideLine;
        public final TextView cityText;

        final public View getGuideLine() {
            return this.guideLine;
        }

        final public TextView getCityText() {
            return this.cityText;
        }

        /**
         * Both views are looked up once per holder and reused on each rebind.
         */
        public Holder(View view) {
            super(view);
            View cityView = view.findViewById(R.id.tvCity);
            this.cityText = (TextView) cityView;
            View guideLineView = view.findViewById(R.id.guideLine);
            this.guideLine = guideLineView;
        }
    }

    /**
     * Told of the province picked, as JSON.
     */
    public static interface ProvinceClickListener {
        void onItemClick(String item);
    }
}
