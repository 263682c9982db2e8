/*
 * RxJava consumer that stores the content of each MarketingTagEn in the view model's show-id
 * LiveData.
 */
package seat.vm.consumers;

import com.ixtevo.shownow.home.entity.MarketingTagEn;
import com.ixtevo.shownow.seat.vm.SeatViewModel;

import io.reactivex.functions.Consumer;

public final class MarketingTagConsumer<T> implements Consumer<MarketingTagEn> {
    public final SeatViewModel viewModel;

    public MarketingTagConsumer(SeatViewModel seatViewModel) {
        this.viewModel = seatViewModel;
    }

    @Override
    public final void accept(MarketingTagEn marketingTagEn) {
        // Uses setValue, so emissions must arrive on the main thread.
        this.viewModel.getShowIdLiveData().setValue(marketingTagEn.getContent());
    }
}
