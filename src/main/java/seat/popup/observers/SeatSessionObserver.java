/*
 * LiveData observer that moves the SeatSessionDialog's session-name adapter to each selected index
 * it receives.
 */
package seat.popup.observers;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.seat.dialog.SeatSessionDialog;

import i.j.b.p;

public final class SeatSessionObserver implements Observer<Integer> {
    public final SeatSessionDialog dialog;

    public SeatSessionObserver(SeatSessionDialog seatSessionDialog) {
        this.dialog = seatSessionDialog;
    }

    @Override
    public final void onChanged(Integer num) {
        // The adapter is read from the dialog on each change rather than stored here, so this
        // follows whichever adapter the dialog holds at that moment.
        com.ixtevo.shownow.seat.adapter.SessionNameAdapter adapter = this.dialog.getAdapter();
        p.a(num, "it");
        adapter.setSelectedPosition(num.intValue());
    }
}
