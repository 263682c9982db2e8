/*
 * Opens the seat-selection screen through show links and checks how sessions, tickets, the
 * seat-map page and the order-confirm hand-off fit together. open() routes a link, starts the
 * activity from the intent the router fired and waits until the view model holds tickets.
 * tickets() reads ticket ids from that LiveData, and pick() drives the pop-up dialogs. Each test
 * starts after AppState.reset() and a login.
 */
package com.ixtevo.shownow.seat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.AppEnvironment;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.LogIn;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.seat.dialog.SeatLimitDialog;
import com.ixtevo.shownow.seat.dialog.SeatSessionDialog;
import com.ixtevo.shownow.seat.dialog.SeatSortDialog;
import com.ixtevo.shownow.seat.entity.TicketEn;
import com.ixtevo.shownow.seat.ui.SeatSelectActivity;
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment;
import com.ixtevo.shownow.seat.ui.ShowPreSaleFragment;
import com.ixtevo.shownow.seat.vm.SeatViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.router.intercept.RouteDispatcher;
import kotlin.jvm.functions.Function1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SeatTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        LogIn.as("91234567", "secret1", "client-seat");
    }

    /** Opens a show link as a card, banner or push does, and waits for its tickets. */
    private SeatSelectActivity open(String link) {
        // The dispatcher only fires an intent. The activity is then built by hand from
        // getNextStartedActivity(), because Robolectric records started activities rather than
        // running them.
        RouteDispatcher.instance.dispatch(app, Uri.parse(link));
        SeatSelectActivity seat = Robolectric.buildActivity(SeatSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Returning only once tickets exist lets every test read the lists at once.
        Await.until(() -> !tickets(seat).isEmpty());
        return seat;
    }

    private static SeatViewModel model(SeatSelectActivity seat) {
        return seat.getViewModel();
    }

    private static List<String> tickets(SeatSelectActivity seat) {
        List<String> ids = new ArrayList<>();
        List<TicketEn> tickets = model(seat).getTicketsLiveData().getValue();
        // A null LiveData value, before any load, gives an empty list rather than an exception.
        for (int i = 0; tickets != null && i < tickets.size(); i++) {
            ids.add(tickets.get(i).getTicketId());
        }
        return ids;
    }

    private static SeatSelectBaseFragment fragment(SeatSelectActivity seat) {
        return (SeatSelectBaseFragment) seat.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void showsSessionsAndTicketsAndAPickOpensOrderConfirm() {
        SeatSelectActivity seat = open("shownow://app/show_pick_seat?showId=s1");

        assertEquals("Harbour Lights Concert", ((TextView) seat.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, model(seat).getSessionsLiveData().getValue().size());
        assertEquals(3, ((RecyclerView) seat.findViewById(R.id.rvBottom)).getAdapter().getItemCount());
        String map = shadowOf((WebView) seat.findViewById(R.id.multiStateView)).getLastLoadedUrl();
        // The map page is loaded for session s1-a of show s1, with currency, language and a token
        // in its query.
        assertTrue(map, map.startsWith(new AppEnvironment().getWebUrl() + "guojizhan.html?showSessionOID=s1-a&showOID=s1&currency=HKD&language=zh_TW&token="));

        // Picking row 1 of the list chooses the second ticket, s1-a-2, at quantity 1, and starts
        // the order page for a result.
        fragment(seat).invoke(1);

        ShadowActivity.IntentForResult confirm = shadowOf(seat).getNextStartedActivityForResult();
        // Request code 1001 is the one onActivityResult is answered with in the presale test
        // below.
        assertEquals(1001, confirm.requestCode);
        assertEquals("order_confirm", confirm.intent.getStringExtra("moduleName"));
        assertEquals("s1-a-2", confirm.intent.getBundleExtra("choseTicketInfo").getString("ticketId"));
        assertEquals(1, confirm.intent.getBundleExtra("choseTicketInfo").getInt("qty"));
        assertEquals("s1", confirm.intent.getBundleExtra("choseTicketInfo").getString("showId"));
        // The header clears the status bar above it only.
        assertEquals(0, seat.findViewById(R.id.toolbar).getPaddingBottom());

        WebView page = seat.findViewById(R.id.multiStateView);
        // Removing the fragment must destroy its WebView.
        seat.getSupportFragmentManager().beginTransaction().remove(fragment(seat)).commitNow();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    /** Taps the view and picks row in the dialog it opens. */
    private static void pick(SeatSelectActivity seat, int viewId, Class<?> dialogType, int row) {
        seat.findViewById(viewId).performClick();
        // Idling runs the click's pending work so the dialog fragment is attached before the
        // search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment dialog : seat.getSupportFragmentManager().getFragments()) {
            // Each attached dialog of the given type is handed the row through its Function1
            // invoke, which is how a dialog takes a pick.
            if (dialogType.isInstance(dialog)) {
                ((Function1<Integer, ?>) dialog).invoke(row);
            }
        }
    }

    @Test
    public void sortQuantityAndSessionReloadTheTickets() {
        SeatSelectActivity seat = open("shownow://app/show_pick_seat?showId=s1");

        pick(seat, R.id.tvSort, SeatSortDialog.class, 1);
        // Sort row 1 puts s1-a-3 first.
        Await.until(() -> tickets(seat).get(0).equals("s1-a-3"));
        assertEquals("Best seats", ((TextView) seat.findViewById(R.id.tvSort)).getText().toString());

        // Four together: only the zones with four seats left.
        pick(seat, R.id.tvTicketsNumber, SeatLimitDialog.class, 3);
        Await.until(() -> tickets(seat).size() == 2);
        // The two remaining tickets keep the order the sort set, with s1-a-3 before s1-a-1.
        assertEquals("[s1-a-3, s1-a-1]", tickets(seat).toString());
        assertEquals("4 tickets", ((TextView) seat.findViewById(R.id.tvTicketsNumber)).getText().toString());

        pick(seat, R.id.tvTimeSelect, SeatSessionDialog.class, 1);
        // The wait ends on either outcome, a ticket of session s1-b or an empty list; the
        // assertion then requires the empty one.
        Await.until(() -> tickets(seat).contains("s1-b-2") || tickets(seat).isEmpty());
        assertEquals("[]", tickets(seat).toString());
        assertEquals("Sat 16 Jan 20:00", ((TextView) seat.findViewById(R.id.tvTimeSelect)).getText().toString());
    }

    @Test
    public void theSeatMapPicksAZoneAndATicket() {
        SeatSelectActivity seat = open("shownow://app/show_pick_seat?showId=s1");
        SeatSelectBaseFragment fragment = fragment(seat);

        // The page's taps count once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The zone argument is a label and an id joined by "|"; the view model keeps the id after
        // it, z-b.
        fragment.getVrJsBridge().selectZone("Zone B|z-b");
        Await.until(() -> model(seat).getPresaleTicketsLiveData().getValue() != null);
        assertEquals("z-b", model(seat).getZoneLiveData().getValue().getZoneConcreteId());
        assertEquals("s1-a-2", model(seat).getPresaleTicketsLiveData().getValue().get(0).getTicketId());

        // Another second passes before the ticket tap so that tap is counted too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getVrJsBridge().selectTicket("s1-a-3");
        Await.until(() -> model(seat).getSelectedTicket() != null);
        // Choosing a ticket on the map starts the same order page as picking one from the list.
        Intent confirm = shadowOf(seat).getNextStartedActivityForResult().intent;
        assertEquals("s1-a-3", confirm.getBundleExtra("choseTicketInfo").getString("ticketId"));
    }

    @Test
    public void presaleListsSeatPlansAndTheOrderPageResultReloads() {
        SeatSelectActivity seat = open("shownow://app/show_presale?showId=s4");

        assertTrue(fragment(seat) instanceof ShowPreSaleFragment);
        assertEquals("[s4-a-1, s4-a-2]", tickets(seat).toString());

        // The order page answers with a new limit: the quantity follows it and the tickets reload.
        List<TicketEn> before = model(seat).getTicketsLiveData().getValue();
        // tickets_limit arrives as the string "3" and becomes the quantity 3.
        seat.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("tickets_limit", "3"));
        // The lists are compared by reference: the reload gives a new list with the same ids, so
        // only its identity shows that it happened.
        Await.until(() -> model(seat).getTicketsLiveData().getValue() != before);
        assertEquals(3, model(seat).getQty());
        assertEquals("[s4-a-1, s4-a-2]", tickets(seat).toString());
    }
}
