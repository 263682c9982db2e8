/*
 * On each scroll, posts a task that copies the layout manager's first visible position into the
 * bottom adapter's selection and the session count LiveData.
 */
package com.ixtevo.shownow.seat.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import seat.popup.observers.SeatZonePopup

class ZoneScrollListener(
    val popup: SeatZonePopup,
    val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        popup.recyclerView!!.post {
            val p = layoutManager.findFirstVisibleItemPosition()
            // Skips -1, which is returned when no item is visible.
            if (p > -1) {
                popup.bottomAdapter.selectedPosition = p
                popup.viewModel.sessionCountLiveData.value = p
            }
        }
    }
}
