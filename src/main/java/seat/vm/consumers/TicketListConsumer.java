/*
 * RxJava consumer that puts each emitted list into the view model's tickets LiveData.
 */
package seat.vm.consumers;

import com.ixtevo.shownow.seat.vm.SeatViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class TicketListConsumer<T> implements Consumer<List> {
    public final SeatViewModel viewModel;

    public TicketListConsumer(SeatViewModel seatViewModel) {
        this.viewModel = seatViewModel;
    }

    @Override
    public final void accept(List value) {
        // setValue requires the main thread, unlike the postValue used in ShowTimeConsumer.
        this.viewModel.getTicketsLiveData().setValue(value);
    }
}
