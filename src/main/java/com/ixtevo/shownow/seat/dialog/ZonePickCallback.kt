/*
 * On an ImageView tap, clears the fragment's bridge zone and looks up the presale ticket at the
 * current session count. It then scrolls rvBottom to that ticket's row, selects it and passes its
 * zone code and price to highLightZone. The popup is dismissed last, even when no callback is set.
 */
package com.ixtevo.shownow.seat.dialog

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R
import seat.popup.observers.SeatZonePopup
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment
import seat.ui.runnables.SeatPopupCallback

class ZonePickCallback(val popup: SeatZonePopup) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        popup.callback?.let { callback ->
            val fragment = (callback as SeatPopupCallback).fragment

            fragment.updateToolbarStyle(false)
            fragment.vrJsBridge?.clearZone()
            val ticketInfoEn =
                fragment.viewModel!!.getPresaleTicketAt(fragment.viewModel!!.sessionCountLiveData.value?:0)
            var ticketId = ticketInfoEn?.ticketId
            // Stays -1 when the ticket id is not found or the list is empty, which skips scrolling
            // and selection.
            var selectPos = -1
            val adapter = fragment.adapter
            val list = adapter.tickets
            if (list != null && list.isNotEmpty()) {
                for (i in list.indices) {
                    if (TextUtils.equals(ticketId, list[i].ticketId)) {
                        selectPos = i
                        break
                    }
                }
            }
            if (selectPos != -1) {
                fragment.requireView().findViewById<RecyclerView>(R.id.rvBottom).scrollToPosition(selectPos)
                (fragment.requireView().findViewById<RecyclerView>(R.id.rvBottom).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectPos, 0)
                adapter.selectedPosition = selectPos
            }
            fragment.vrJsBridge?.highLightZone(ticketInfoEn?.zoneCode, ticketInfoEn?.price)
        }
        popup.dismiss()
    }
}
