/*
 * Seat-pick variant of the seat selection screen. Tapping the sort label sends a tracking event
 * and opens the sort dialog. The label text follows the view model's sort type. Choosing a session
 * marks it in the list and highlights that ticket's zone in the page through the bridge.
 */
package com.ixtevo.shownow.seat.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.seat.dialog.SeatSortDialog
import app.location.cell.throttleClicks as cell
import org.json.JSONObject

class ShowPickSeatFragment : SeatSelectBaseFragment() {

    override fun initExtraViews() {
        // The tracking event reports "PRICE" only when the sort type is 0. Any other value,
        // including null, reports "SEAT".
        requireView().findViewById<TextView>(R.id.tvSort).cell {
            var type = viewModel?.sortTypeLiveData?.value
            SensorsDataAPI.sharedInstance().track("click_seat_filter", JSONObject().apply {
                val showEn = viewModel?.showInfoLiveData?.value
                showEn?.let {showEn->
                    put("showOID", showEn.showId)
                    put("showName", showEn.showName)
                }
                put("click_pick_filter_type", if (type != 0) "SEAT" else "PRICE")
            })
            SeatSortDialog.create(mContext, fragmentManager!!).let {dialog->
                dialog.setListener(this, 0x101)
                dialog.show()
            }
        }
    }

    /**
     * 初始化订阅
     */
    override fun initObserver() {
        super.initObserver()
        viewModel?.sortTypeLiveData?.observe(this, Observer { sortType ->
            requireView().findViewById<TextView>(R.id.tvSort).text = resources.getStringArray(R.array.seat_sort_names)[sortType]
        })
    }

    /**
     * 选中场次
     */
    override fun onSessionSelected(position: Int) {
        // Deferred through the RecyclerView's message queue so update runs after work already
        // pending on the view.
        requireView().findViewById<RecyclerView>(R.id.rvBottom).post {
            update(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun update(position: Int){
        // The list selection is set even when no bridge exists. In that case only the list
        // changes.
        adapter.selectedPosition = position
        vrJsBridge?.let { vrJsBridge ->
            val ticketEn = viewModel?.getTicketAt(position)
            vrJsBridge.highLightZone(ticketEn?.zoneCode, ticketEn?.price)
        }
    }

    companion object {
        fun newInstance() = ShowPickSeatFragment().apply {
            arguments = Bundle()
        }
    }

}
