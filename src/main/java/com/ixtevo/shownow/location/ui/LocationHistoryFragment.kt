/*
 * Shows a grid of previously chosen cities plus a button that locates the device, and passes a
 * chosen city string up to the hosting activity. onViewCreated sets up the list, asks the view
 * model to load history, and binds observers to its historyCities and selectedCity data. A chip
 * tap forwards its city straight through sendCityJson to the listener captured in onAttach. The
 * locate button logs an analytics event, requests location permissions and starts a one-shot AMap
 * fix, whose city name goes to the view model's locateCity.
 */
package com.ixtevo.shownow.location.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.toast.message.ToastHelper
import app.location.cell.throttleClicks as setDebouncedClickListener
import app.location.observer.LocationHistoryObserver
import app.location.observer.ProvinceJsonObserver
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.weltavan.framework.base.BaseMvvmFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.location.vm.LocationHistoryViewModel
import com.ixtevo.shownow.search.adapter.SearchCityAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject

class LocationHistoryFragment : BaseMvvmFragment<LocationHistoryViewModel>() {
    /**
     * Set only when the host context implements OnCityJsonListener, and cleared in onDetach, so
     * sendCityJson does nothing outside those cases.
     */
    private var listener: OnCityJsonListener? = null
    /**
     * Built on the first granted permission request and reused by later taps.
     */
    private var locationClient: AMapLocationClient? = null

    val cityAdapter = SearchCityAdapter()
    /**
     * Looked up on every access; requireView throws if this is read before the view exists or
     * after it is destroyed.
     */
    private val vStartLocation get() = requireView().findViewById<View>(R.id.vStartLocation)!!

    /**
     * Public, so code outside the fragment can forward a city string the same way a chip tap does.
     */
    fun sendCityJson (cityJson: String) {
        listener?.onCityJson(cityJson)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCityJsonListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null

    }

    override fun onDestroy() {
        // The location client ends with the screen, so no fix reaches a fragment that is gone.
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 12dp converted to pixels
        val displayMetrics = App.getInstance().resources.displayMetrics
        // Adding 0.5 before toInt rounds to the nearest pixel instead of truncating: density 3.0
        // gives 36.5, which becomes 36, and density 1.5 gives 18.5, which becomes 18.
        val padding = (12 * displayMetrics.density + 0.5f).toInt()

        view.findViewById<RecyclerView>(R.id.rvHistoryCity).addItemDecoration(SpacingItemDecoration(padding, padding))
        view.findViewById<RecyclerView>(R.id.rvHistoryCity).setHasFixedSize(true)

        // ChipsLayoutManager wraps the variable-width city items into rows.
        view.findViewById<RecyclerView>(R.id.rvHistoryCity).layoutManager = ChipsLayoutManager.newBuilder(mContext).build()
        view.findViewById<RecyclerView>(R.id.rvHistoryCity).adapter = cityAdapter

        cityAdapter.setOnItemClickListener(object : SearchCityAdapter.OnItemClickListener {
            override fun onClick(city: String?) {
                city?.let { sendCityJson(it) }
            }
        })

        // LiveData calls these observers only while this fragment is at least started, and it
        // hands over the latest value on registration.
        viewModel!!.loadHistoryCities()
        viewModel!!.historyCities.observe(this, LocationHistoryObserver(this))
        viewModel!!.selectedCity.observe(this, ProvinceJsonObserver(this))

        // Each accepted tap sends a tracking event with an empty property object before the
        // permission-and-locate flow starts.
        vStartLocation.setDebouncedClickListener {
            val jsonObject = JSONObject()
            SensorsDataAPI.sharedInstance().track("click_use_user_location", jsonObject)
            requestLocation()
        }
    }

    override fun createViewModel(): LocationHistoryViewModel {
        return ViewModelProviders.of(this).get(LocationHistoryViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    private fun requestLocation() {
        // RxPermissions emits a single boolean for the two permissions together, and it is true
        // only when both are granted.
        RxPermissions(this)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                // Without the permission no location is asked for.
                if (!granted) return@subscribe
                if (locationClient == null) {
                    locationClient = AMapLocationClient(mContext)
                    val option = AMapLocationClientOption()
                    // Makes the client deliver one fix and then stop on its own.
                    option.isOnceLocation = true
                    locationClient!!.setLocationOption(option)
                    locationClient!!.setLocationListener(locationListener)
                }
                // Stopping first restarts any request still in progress, so each tap begins a
                // fresh one-shot fix.
                locationClient!!.stopLocation()
                locationClient!!.startLocation()
            }
    }

    /**
     * A null location or any non-success error code shows a toast. Otherwise only the city name is
     * passed on, to locateCity.
     */
    private val locationListener = AMapLocationListener { aMapLocation ->
        if (aMapLocation == null || aMapLocation.errorCode != AMapLocation.LOCATION_SUCCESS) {
            ToastHelper.INSTANCE.show(getString(R.string.search_location_error))
        } else {
            viewModel!!.locateCity(aMapLocation.city)
        }
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle, and onCreate takes nothing from it.
         */
        fun newInstance() : LocationHistoryFragment {
            val fragment = LocationHistoryFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host activity must implement this to receive city strings, because onAttach checks for
     * it by type.
     */
    interface OnCityJsonListener {
        fun onCityJson(cityJson: String)
    }
}
