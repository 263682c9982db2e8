/*
 * Runnable that publishes a SelectTicketCall's message to the seat view model's tip-message
 * LiveData.
 */
package seat.select.tasks;

import androidx.lifecycle.MutableLiveData;

import com.ixtevo.shownow.seat.vm.SeatViewModel;

public final class SelectTicketTask implements Runnable {
    public final SelectTicketCall task;

    @Override
    public final void run() {
        String str = task.message;
        // Does nothing when the message, the view model or the LiveData is null. setValue must run
        // on the main thread, so this runnable has to be executed there.
        if (str != null) {
            SeatViewModel viewModel = task.outer.getViewModel();
            if (viewModel != null) {
                MutableLiveData<String> tipMessageLiveData = viewModel.getTipMessageLiveData();
                if (tipMessageLiveData != null) {
                    tipMessageLiveData.setValue(str);
                }
            }
        }
    }

    public SelectTicketTask(SelectTicketCall selectTicket) {
        this.task = selectTicket;
    }
}
