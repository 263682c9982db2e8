/*
 * On a TextView tap, asks the fragment behind the popup's callback to show its limit dialog, and
 * does nothing when the callback is null.
 */
package com.ixtevo.shownow.seat.dialog

import android.widget.TextView
import seat.popup.observers.SeatZonePopup
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment
import seat.ui.runnables.SeatPopupCallback

class ZoneCloseCallback(val popup: SeatZonePopup) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        popup.callback?.let { callback ->
            (callback as SeatPopupCallback).fragment.showLimitDialog()
        }
    }
}
