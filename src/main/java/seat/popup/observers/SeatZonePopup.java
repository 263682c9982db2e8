/*
 * A non-focusable popup window of a given height that lists a zone's presale tickets in a
 * RecyclerView and, on a selection, routes to the order-confirm React Native page. The constructor
 * inflates the layout, wires the close icon and the ticket-count text to callbacks, and attaches a
 * SeatBottomAdapter built with this popup. It then posts a BottomHeightUpdater, so the list's
 * measured height becomes the adapter's bottom space. refresh pulls the presale tickets and the
 * quantity from the SeatViewModel into the adapter and switches the MultiStateView between content
 * and the empty state. BottomHeightUpdater reads the public recyclerView and bottomAdapter fields
 * directly.
 */
package seat.popup.observers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.location.cell.CellFormatter;

import com.weltavan.framework.constant.PageComponentEnum;
import com.weltavan.framework.widget.MultiStateView;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.react.ReactRouter;
import com.ixtevo.shownow.seat.adapter.SeatBottomAdapter;
import com.ixtevo.shownow.seat.dialog.ZoneCloseCallback;
import com.ixtevo.shownow.seat.dialog.ZoneEmptyRefresh;
import com.chenenyu.router.AbsRouter;
import com.ixtevo.shownow.seat.dialog.ZonePickCallback;
import com.ixtevo.shownow.seat.dialog.ZoneScrollListener;
import com.ixtevo.shownow.seat.entity.TicketEn;
import com.ixtevo.shownow.seat.vm.SeatViewModel;

import i.j.b.p;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeatZonePopup extends PopupWindow implements Function1 {
    /**
     * Created in the constructor from the view model's presale flag; BottomHeightUpdater and
     * refresh both rely on it being set.
     */
    public SeatBottomAdapter bottomAdapter;
    public PopupCallback callback;
    public final Context context;
    public View contentView;
    /**
     * Height in pixels passed to setHeight; the width is always set to match the parent.
     */
    public final int height;
    /**
     * Looked up from R.id.rvBottom; its height becomes the adapter's bottom space once the posted
     * updater runs.
     */
    public RecyclerView recyclerView;
    /**
     * Looked up from R.id.msvBottom; refresh sets it to CONTENT whenever tickets exist.
     */
    public MultiStateView multiStateView;
    public final SeatViewModel viewModel;

    public interface PopupCallback {

    }

    /**
     * context and seatViewModel must be non-null; each null check ends in throw null, so
     * construction stops before any field is set.
     */
    public SeatZonePopup(Context context, SeatViewModel seatViewModel, int height) {
        super(context);
        if (context == null) {
            p.a("context");
            throw null;
        }
        if (seatViewModel == null) {
            p.a("viewModel");
            throw null;
        }
        this.context = context;
        this.viewModel = seatViewModel;
        this.height = height;
        // Inflated with a null root, so the root's layout_ attributes are not applied; the window
        // is sized by the calls below instead.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.seat_popup_zone_tickets, null);
        setContentView(this.contentView);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window spans the full width.
        setWidth(-1);
        setHeight(this.height);
        // Not focusable and not outside-touchable, so touches outside the popup do not dismiss it
        // and pass to the window behind.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        // A transparent ColorDrawable (colour 0) gives the window a background without covering
        // the content view's own background.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = this.contentView;
        if (view != null) {
            // tvClose gets a ZonePickCallback and tvTicketsNumber gets a ZoneCloseCallback; each
            // callback holds this popup.
            CellFormatter.setOnClick((ImageView) view.findViewById(R.id.tvClose), 0L, new ZonePickCallback(this), 1);
            view = this.contentView;
            if (view != null) {
                CellFormatter.setOnClick((TextView) view.findViewById(R.id.tvTicketsNumber), 0L, new ZoneCloseCallback(this), 1);
                view = this.contentView;
                if (view != null) {
                    this.recyclerView = (RecyclerView) view.findViewById(R.id.rvBottom);
                    view = this.contentView;
                    if (view != null) {
                        this.multiStateView = (MultiStateView) view.findViewById(R.id.msvBottom);
                        // The adapter receives this popup, which is a Function1 whose invoke takes
                        // a Number, along with the presale flag.
                        this.bottomAdapter = new SeatBottomAdapter(this.viewModel.isPresale(), this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                        RecyclerView recyclerView = this.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView = this.recyclerView;
                            if (recyclerView != null) {
                                // false tells RecyclerView that adapter changes may change its own
                                // size, so it requests a new layout when items change.
                                recyclerView.setHasFixedSize(false);
                                recyclerView = this.recyclerView;
                                if (recyclerView != null) {
                                    SeatBottomAdapter seatBottomAdapter = this.bottomAdapter;
                                    //noinspection ConstantConditions
                                    if (seatBottomAdapter != null) {
                                        recyclerView.setAdapter(seatBottomAdapter);
                                        recyclerView = this.recyclerView;
                                        if (recyclerView != null) {
                                            // Posted to the view's message queue rather than run
                                            // now, so the height is read on a later pass instead
                                            // of during construction.
                                            recyclerView.post(new BottomHeightUpdater(this));
                                            recyclerView = this.recyclerView;
                                            if (recyclerView != null) {
                                                // The scroll listener gets this popup and the same
                                                // LinearLayoutManager set on the list above.
                                                recyclerView.addOnScrollListener(new ZoneScrollListener(this, linearLayoutManager));
                                                return;
                                            }
                                            p.b();
                                            throw null;
                                        }
                                        p.b();
                                        throw null;
                                    }
                                    p.c("adapter");
                                    throw null;
                                }
                                p.b();
                                throw null;
                            }
                            p.b();
                            throw null;
                        }
                        p.b();
                        throw null;
                    }
                    p.b();
                    throw null;
                }
                p.b();
                throw null;
            }
            p.b();
            throw null;
        }
        p.b();
        throw null;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, otherwise the cast fails. Its int value is selected in
        // the view model before buildReactBundle is called.
        int intValue = ((Number) obj).intValue();
        this.viewModel.selectPresaleTicket(intValue);
        AbsRouter router = (AbsRouter) ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_CONFIRM);
        // Request code 1001 is what the caller's result handling must match to recognise this
        // launch.
        router.mRouteRequest.setRequestCode(1001);
        router.with(this.viewModel.buildReactBundle());
        router.go(this.context);
        // Returns Unit.INSTANCE because a Kotlin Function1 must return a value.
        return Unit.INSTANCE;
    }

    /** Shows the zone's tickets for the chosen quantity, or the empty view when there are none. */
    public void refresh() {
        // Reads the LiveData's current value directly; it is null if nothing has been set, and the
        // adapter receives that null before the empty check below.
        List<TicketEn> tickets = viewModel.getPresaleTicketsLiveData().getValue();
        bottomAdapter.updateTickets(viewModel.getQty(), tickets);
        // A null list and an empty list both go to ZoneEmptyRefresh; any other list shows the
        // content state.
        if (tickets == null || tickets.isEmpty()) {
            new ZoneEmptyRefresh(this).invoke();
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        }
    }
}
