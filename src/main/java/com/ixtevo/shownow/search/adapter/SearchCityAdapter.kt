/*
 * Shows ProvinceEn entries in a RecyclerView, one TextView row per entry that reads its name and
 * country name. setCities replaces the whole list and redraws every row. setOnItemClickListener
 * sets the one receiver of taps. A tap logs an analytics event, then hands the listener the tapped
 * entry serialized to JSON with Gson, so the receiver has to parse it back.
 */
package com.ixtevo.shownow.search.adapter

import com.ixtevo.shownow.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ixtevo.shownow.location.entity.ProvinceEn
import org.json.JSONObject

class SearchCityAdapter : RecyclerView.Adapter<SearchCityAdapter.Holder>() {

    /**
     * This can become null after setCities(null). getItemCount then reports 0, so onBindViewHolder
     * never reaches the !! with a null list.
     */
    private var cities: List<ProvinceEn>? = ArrayList()
    private var cityListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(city: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // search keyword item layout
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_keyword, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val city = cities!![position]
        (holder.itemView as TextView).text = city.name + "," + city.countryName
        holder.itemView.setOnClickListener { v: View ->
            cityListener?.let {
                // The listener is handed the city as JSON.

                val json = JSONObject()
                json.put("siteCityName", city.name)
                json.put("siteCityOID", "")
                // 提交埋点
                SensorsDataAPI.sharedInstance().track("select_site_city", json)
                it.onClick(Gson().toJson(city))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun getItemCount(): Int = if (cities.isNullOrEmpty()) 0 else cities!!.size

    fun setOnItemClickListener(cityListener: OnItemClickListener?) {
        this.cityListener = cityListener
    }

    fun setCities(keywords: List<ProvinceEn>?) {
        this.cities = keywords
        notifyDataSetChanged()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
