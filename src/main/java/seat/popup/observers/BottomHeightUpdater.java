/*
 * Runnable that copies the height of a SeatZonePopup's recycler view into its bottom adapter as
 * bottom space. The popup posts it to that view's queue, so it runs after the popup's constructor
 * has returned.
 */
package seat.popup.observers;

import android.view.ViewGroup;

import com.ixtevo.shownow.seat.adapter.SeatBottomAdapter;

import i.j.b.p;

public final class BottomHeightUpdater implements Runnable {
    public final SeatZonePopup popup;

    public BottomHeightUpdater(SeatZonePopup seatZonePopup) {
        this.popup = seatZonePopup;
    }

    @Override
    public final void run() {
        ViewGroup recyclerView = this.popup.recyclerView;
        // Both branches where the view or the adapter is missing end in throw null, so run never
        // returns normally without setting the space.
        if (recyclerView != null) {
            int height = recyclerView.getHeight();
            SeatBottomAdapter bottomAdapter = this.popup.bottomAdapter;
            if (bottomAdapter != null) {
                bottomAdapter.setBottomSpace(height);
                return;
            } else {
                p.c("adapter");
                throw null;
            }
        }
        p.b();
        throw null;
    }
}
