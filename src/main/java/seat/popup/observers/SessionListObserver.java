/*
 * LiveData observer that hands each new session list to the SeatSessionDialog's adapter, fetching
 * the adapter from the dialog on every change.
 */
package seat.popup.observers;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.seat.dialog.SeatSessionDialog;

import java.util.List;

public final class SessionListObserver implements Observer<List> {
    public final SeatSessionDialog dialog;

    public SessionListObserver(SeatSessionDialog seatSessionDialog) {
        this.dialog = seatSessionDialog;
    }

    @Override
    public final void onChanged(List list) {
        this.dialog.getAdapter().setSessions(list);
    }
}
