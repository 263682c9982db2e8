/*
 * RxJava consumer that sets a show's latest show time to the captured session's name, then
 * publishes the show to the view model's show-info LiveData.
 */
package seat.vm.consumers;

import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.seat.entity.SessionEn;
import com.ixtevo.shownow.seat.vm.SeatViewModel;

import io.reactivex.functions.Consumer;

public final class ShowTimeConsumer<T> implements Consumer<ShowEn> {
    public final SeatViewModel viewModel;
    public final SessionEn session;

    public ShowTimeConsumer(SeatViewModel seatViewModel, SessionEn sessionEn) {
        this.viewModel = seatViewModel;
        this.session = sessionEn;
    }

    @Override
    public final void accept(ShowEn showEn) {
        showEn.setLatestShowTime(session.getSessionName());
        // postValue may be called from a background thread. The show is modified before it is
        // posted.
        viewModel.getShowInfoLiveData().postValue(showEn);
    }
}
