/*
 * Implements SeatZonePopup.PopupCallback, which declares no methods, and only keeps a reference to
 * the fragment it was built with.
 */
package seat.ui.runnables;

import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment;

import seat.popup.observers.SeatZonePopup.PopupCallback;

public final class SeatPopupCallback implements PopupCallback {
    public final SeatSelectBaseFragment fragment;

    public SeatPopupCallback(SeatSelectBaseFragment seatSelectBaseFragment) {
        this.fragment = seatSelectBaseFragment;
    }
}
