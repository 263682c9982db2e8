/*
 * Runnable that sets the fragment adapter's bottom space to the height of the rvBottom list.
 */
package seat.ui.runnables;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.R;
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment;

public final class ListHeightTask implements Runnable {
    public final SeatSelectBaseFragment fragment;

    public ListHeightTask(SeatSelectBaseFragment seatSelectBaseFragment) {
        this.fragment = seatSelectBaseFragment;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(R.id.rvBottom);
        // A missing list yields 0, so the adapter still gets a value; getAdapter is called in both
        // cases.
        int height = recyclerView != null ? recyclerView.getHeight() : 0;
        fragment.getAdapter().setBottomSpace(height);
    }
}
