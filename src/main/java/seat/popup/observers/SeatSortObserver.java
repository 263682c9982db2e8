/*
 * LiveData observer that pushes each new index into the SeatSortDialog's checked adapter, so the
 * adapter's selected position follows the observed value.
 */
package seat.popup.observers;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.seat.adapter.SeatCheckedAdapter;
import com.ixtevo.shownow.seat.dialog.SeatSortDialog;

import i.j.b.p;

public final class SeatSortObserver implements Observer<Integer> {
    public final SeatSortDialog dialog;

    public SeatSortObserver(SeatSortDialog seatSortDialog) {
        this.dialog = seatSortDialog;
    }

    @Override
    public final void onChanged(Integer num) {
        SeatCheckedAdapter adapter = this.dialog.adapter;
        // With no adapter yet, this branch ends in throw null, so the dialog must create its
        // adapter before this observer receives a value.
        if (adapter != null) {
            p.a(num, "it");
            adapter.setSelectedPosition(num.intValue());
            return;
        }
        p.c("adapter");
        throw null;
    }
}
