/*
 * Runnable that passes a SelectZoneCall's zone to the view model's trackAndSetPickArea, and does
 * nothing when the outer object has no view model.
 */
package seat.select.tasks;

import com.ixtevo.shownow.seat.vm.SeatViewModel;

public final class SelectZoneTask implements Runnable {
    public final SelectZoneCall task;

    @Override
    public final void run() {
        SeatViewModel viewModel = task.outer.getViewModel();
        if (viewModel != null) {
            viewModel.trackAndSetPickArea(task.zone);
        }
    }

    public SelectZoneTask(SelectZoneCall selectZone) {
        this.task = selectZone;
    }
}
