/*
 * Pre-sale variant of the seat selection screen. It shows a fixed label with no sort icon and
 * loads piaomian.html. Selection is kept in sync both ways. A status message from the view model
 * is treated as a seat-plan id, and the list scrolls to and selects the first matching ticket.
 * Picking a session in the list highlights its seat plan in the page through the bridge.
 */
package com.ixtevo.shownow.seat.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R

class ShowPreSaleFragment : SeatSelectBaseFragment() {

    override fun initExtraViews() {
        val sort = requireView().findViewById<TextView>(R.id.tvSort)
        // Clears all four compound drawables, so the label shows no sort icon.
        sort.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        requireView().findViewById<TextView>(R.id.tvSort).text = getString(R.string.seat_show_avail_presale)
    }

    /**
     * 初始化订阅
     */
    override fun initObserver() {
        super.initObserver()
        viewModel?.statusMessageLiveData?.observe(this, Observer { message ->
            scrollToSeatPlan(message)
        })
    }

    companion object {
        fun newInstance() = ShowPreSaleFragment().apply {
            arguments = Bundle()
        }
    }

    private fun scrollToSeatPlan(seatPlanId: String?) {
        val ticketList = adapter.tickets
        // A null or empty ticket list leaves the scroll position and selection unchanged.
        if(ticketList.isNullOrEmpty())
            return
        for (i in 0 until ticketList.size ) {
            // TextUtils.equals treats two nulls as equal, so a null message matches the first
            // ticket whose seatPlanId is null.
            if( TextUtils.equals(seatPlanId, ticketList[i].seatPlanId) ){
                requireView().findViewById<RecyclerView>(R.id.rvBottom).scrollToPosition(i)
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.rvBottom).layoutManager as LinearLayoutManager
                // Offset 0 puts the matched row at the top edge. The break means only the first
                // match is scrolled to and selected.
                layoutManager.scrollToPositionWithOffset(i, 0)
                adapter.selectedPosition = i
                break
            }
        }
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

    /**
     * 选择场次后，跟新竖屏图上的选中场次
     */
    private fun update(position: Int){
        adapter.selectedPosition = position
        vrJsBridge?.let { vrJsBridge ->
            vrJsBridge.highLightSeatplan(viewModel?.getTicketAt(position)?.seatPlanId)
        }
    }
    /**
     * Fixed values returned by the htmlPath and trackPage overrides.
     */
    private val posterHtml = "piaomian.html"
    override val htmlPath: String
        get() = posterHtml
    private val pageName = "show_presale"
    override val trackPage: String
        get() = pageName

}
