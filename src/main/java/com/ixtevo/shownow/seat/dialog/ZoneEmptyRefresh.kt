/*
 * Shows the popup's empty state, first setting the empty view's tvEmpty to the seat_empty string
 * formatted with the view model's qty.
 */
package com.ixtevo.shownow.seat.dialog

import android.widget.TextView
import com.weltavan.framework.widget.MultiStateView
import com.ixtevo.shownow.R
import seat.popup.observers.SeatZonePopup

class ZoneEmptyRefresh(val popup: SeatZonePopup) : () -> Unit {
    override fun invoke() {
        val emptyView = popup.multiStateView?.getView(MultiStateView.ViewState.EMPTY)
        emptyView?.let {
            val tvEmpty = it.findViewById<TextView>(R.id.tvEmpty)
            if (tvEmpty != null) {
                val s = popup.context.resources.getString(R.string.seat_empty)
                val j = java.lang.String.format(s, popup.viewModel.qty)
                tvEmpty.text =  j
            }
        }

        // Runs even when the empty view or tvEmpty is missing, so the state still switches.
        popup.multiStateView?.viewState = MultiStateView.ViewState.EMPTY
    }
}
