/*
 * Holds the seat-selection state as LiveData and drives every load through SeatModel. loadSessions
 * publishes the show's sessions, checks the first priority session and requests its show info and
 * tickets. Session tickets go to ticketsLiveData and zone tickets to presaleTicketsLiveData.
 * routerPath chooses between seat-plan and session ticket requests, and qtyLiveData holds the
 * quantity minus one. selectTicket and its variants pick the ticket that buildReactBundle turns
 * into arguments, and every subscription joins the composite disposable inherited from
 * CoreViewModel.
 */
package com.ixtevo.shownow.seat.vm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.MultiViewState;
import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ixtevo.shownow.home.entity.MarketingTagEn;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.react.ReactParams;
import com.ixtevo.shownow.seat.entity.SeatZone;
import com.ixtevo.shownow.seat.entity.SessionEn;
import com.ixtevo.shownow.seat.entity.TicketEn;
import com.ixtevo.shownow.seat.model.SeatModel;

import seat.vm.consumers.MarketingTagConsumer;
import seat.vm.consumers.ErrorLogConsumer;
import seat.vm.consumers.ShowErrorConsumer;
import seat.vm.consumers.ShowTimeConsumer;
import seat.vm.consumers.TicketErrorConsumer;
import seat.vm.consumers.TicketListConsumer;
import app.kit.base.util.PreferenceUtil;
import app.util.LogUtil;

import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SeatViewModel extends CoreViewModel<SeatModel> {
    /**
     * Replaceable through setModel, and every load reads it through getModel.
     */
    public SeatModel model = new SeatModel();
    /**
     * Route name from the activity. Only "show_presale" switches to presale behaviour, and any
     * other value behaves as pick-seat.
     */
    public String routerPath = "show_pick_seat";
    public String showId = "";
    public final MutableLiveData<Integer> ticketCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> sessionCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> checkedSessionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> sortTypeLiveData = new MutableLiveData<>();
    /**
     * Holds the ticket quantity minus one, so 0 means one ticket; read it through getQty.
     */
    public final MutableLiveData<Integer> qtyLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<TicketEn>> ticketsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<TicketEn>> presaleTicketsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SessionEn>> sessionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<SeatZone> zoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> statusMessageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> tipMessageLiveData = new MutableLiveData<>();
    public final MutableLiveData<MultiViewState> viewStateLiveData = new MutableLiveData<>();
    public MutableLiveData<ShowEn> showInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> showIdLiveData = new MutableLiveData<>();
    /**
     * Set by selectTicket, selectTicketById or selectPresaleTicket and null until then;
     * buildReactBundle returns an empty bundle while it is null.
     */
    public TicketEn selectedTicket;

    @Override // com.weltavan.moretickets.core.base.impl.CoreViewModel
    public SeatModel getModel() {
        return this.model;
    }

    @Override // com.weltavan.moretickets.core.base.impl.CoreViewModel
    public void setModel(SeatModel seatModel) {
        this.model = seatModel;
    }

    /**
     * Adds back the one subtracted when storing, so a stored 2 gives 3; with no value yet it
     * returns 0.
     */
    public final int getQty() {
        if (this.qtyLiveData.getValue() != null) {
            Integer value = this.qtyLiveData.getValue();
            return value.intValue() + 1;
        }
        return 0;
    }

    /**
     * Sort type 1 maps to "SEAT", and any other value, or none, maps to "PRICE".
     */
    public final String getSortType() {
        Integer value = this.sortTypeLiveData.getValue();
        if (value == null || value.intValue() != 1) {
            return "PRICE";
        }
        return "SEAT";
    }

    /**
     * Only showId is read. A missing key leaves an empty id, which the loads then send as is.
     */
    public final void parseArguments(Bundle bundle) {
        String string = bundle.getString("showId");
        this.showId = string != null ? string : "";
    }

    public final MutableLiveData<Integer> getTicketCountLiveData() {
        return this.ticketCountLiveData;
    }

    public final MutableLiveData<Integer> getSessionCountLiveData() {
        return this.sessionCountLiveData;
    }

    public final MutableLiveData<Integer> getCheckedSessionLiveData() {
        return this.checkedSessionLiveData;
    }

    public final MutableLiveData<Integer> getSortTypeLiveData() {
        return this.sortTypeLiveData;
    }

    public final MutableLiveData<Integer> getQtyLiveData() {
        return this.qtyLiveData;
    }

    public final MutableLiveData<List<TicketEn>> getTicketsLiveData() {
        return this.ticketsLiveData;
    }

    public final MutableLiveData<List<TicketEn>> getPresaleTicketsLiveData() {
        return this.presaleTicketsLiveData;
    }

    public final MutableLiveData<List<SessionEn>> getSessionsLiveData() {
        return this.sessionsLiveData;
    }

    public final MutableLiveData<SeatZone> getZoneLiveData() {
        return this.zoneLiveData;
    }

    public final MutableLiveData<String> getStatusMessageLiveData() {
        return this.statusMessageLiveData;
    }

    public final MutableLiveData<String> getTipMessageLiveData() {
        return this.tipMessageLiveData;
    }

    public final MutableLiveData<MultiViewState> getViewStateLiveData() {
        return this.viewStateLiveData;
    }

    public final void setStatusMessage(String str) {
        this.statusMessageLiveData.setValue(str);
    }

    public final MutableLiveData<ShowEn> getShowInfoLiveData() {
        return this.showInfoLiveData;
    }

    public final MutableLiveData<String> getShowIdLiveData() {
        return this.showIdLiveData;
    }

    public final String getShowId() {
        // Returns the stored id when it is non-empty and an empty string otherwise.
        return (this.showId.length() > 0 ? 1 : 0) != 0 ? this.showId : "";
    }

    /**
     * Reports the click through SensorsDataAPI with the current show's id and name, or an empty
     * object when show info hasn't loaded. It then splits the argument at its first "|" into the
     * two SeatZone parts: "A|B|C" gives "A" and "B|C". With no "|" both parts are the whole
     * string, and null gives two nulls. Finally it loads zone tickets for the checked session.
     */
    public final void trackAndSetPickArea(String str) {
        try {
            ShowEn value = this.showInfoLiveData.getValue();
            JSONObject jSONObject = new JSONObject();
            if (value != null) {
                jSONObject.put("showOID", value.getShowId());
                jSONObject.put("showName", value.getShowName());
            }
            SensorsDataAPI.sharedInstance().track("click_pick_seat_pick_area_view_state", jSONObject);
            String firstPart = str != null ? StringsKt.substringBefore(str, "|", str) : null;
            String secondPart;
            if (str != null) {
                secondPart = StringsKt.substringAfter(str, "|", str);
            } else {
                secondPart = null;
            }
            SeatZone seatZone = new SeatZone(firstPart, secondPart);
            this.zoneLiveData.setValue(seatZone);
            loadDefaultZoneTickets$default(this, null, 1);
        } catch (Throwable th) {
            // JSONObject.put declares a checked JSONException, and sneakyThrow rethrows it and
            // anything else unchanged.
            throw sneakyThrow(th);
        }
    }

    public final void setRouterPath(String str) {
        this.routerPath = str;
    }

    public final void loadSessions() {
        // A null count stays null, and a non-zero count drops to 0.
        Integer value = this.sessionCountLiveData.getValue();
        if (value != null && value.intValue() != 0) {
            this.sessionCountLiveData.setValue(0);
        }
        // Resets the quantity to one ticket (stored 0) before the request.
        this.qtyLiveData.setValue(0);
        SeatModel seatModel = getModel();
        Disposable subscribe = seatModel.getSession(getShowId()).subscribe(new Consumer<List<SessionEn>>() {
            @Override
            public void accept(List<SessionEn> list) {
                SeatViewModel.this.getSessionsLiveData().setValue(list);
                // Finds the first session whose priority flag is set. Its index becomes the
                // checked session, and both its show info and its tickets are requested; the break
                // stops at that first match. Example: priorities false, true, true check index 1.
                Iterator<SessionEn> iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    SessionEn next = iterator.next();
                    if (!next.getPriority()) {
                        index++;
                        continue;
                    }
                    SeatViewModel.this.getCheckedSessionLiveData().setValue(Integer.valueOf(index));
                    SeatModel sessionModel = SeatViewModel.this.getModel();
                    Disposable showInfoDisposable = sessionModel.getShowInfo(SeatViewModel.this.getShowId(), next.getShowSessionId())
                            .subscribe(new ShowTimeConsumer(SeatViewModel.this, next), ShowErrorConsumer.INSTANCE);
                    DisposableKt.addTo(showInfoDisposable, SeatViewModel.this.getCompositeDisposable());
                    SeatViewModel.loadDefaultSessionTickets$default(SeatViewModel.this, null, 1);
                    break;
                }
                // With no priority session, index 0 is checked only if nothing was checked before,
                // and no show info or tickets are requested in that case.
                if (!list.isEmpty() && SeatViewModel.this.getCheckedSessionLiveData().getValue() == null) {
                    SeatViewModel.this.getCheckedSessionLiveData().setValue(0);
                }
                // The main view is posted even when the list is empty.
                SeatViewModel.this.getViewStateLiveData().postValue(MultiViewState.STATE_MAIN);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                LogUtil.error(" sessions error: " + th);
                // A failed session request switches the screen to the error state, and nothing
                // else is reset.
                SeatViewModel.this.getViewStateLiveData().postValue(MultiViewState.STATE_ERROR);
            }
        });
        DisposableKt.addTo(subscribe, getCompositeDisposable());
    }

    /**
     * Returns true only on the first call for the app's preferences, because it then stores the
     * flag and every later call returns false; apply writes the flag asynchronously.
     */
    public final boolean isFirstSeatNumberPop(Context context) {
        boolean firstPop;
        Context applicationContext = context.getApplicationContext();
        SharedPreferences preferences = PreferenceUtil.getPreferences(applicationContext);
        String str = "sp_seat_number_pop";
        boolean popped = preferences.getBoolean(str, false);
        if (!popped) {
            preferences.edit().putBoolean(str, true).apply();
            firstPop = true;
        } else {
            firstPop = false;
        }
        return firstPop;
    }

    /**
     * Picks by position from the session ticket list, so an index outside the list makes List.get
     * throw. The selected ticket takes the current quantity, for example a stored 1 gives qty 2.
     */
    public final void selectTicket(int index) {
        List<TicketEn> value = this.ticketsLiveData.getValue();
        this.selectedTicket = value != null ? value.get(index) : null;
        int qty = getQty();
        TicketEn ticketEn = this.selectedTicket;
        if (ticketEn != null) {
            ticketEn.setQty(qty);
        }
    }

    /**
     * Scans the whole list, so when ids repeat the last match wins; no match leaves the previous
     * selection in place.
     */
    public final void selectTicketById(String str) {
        List<TicketEn> value = this.ticketsLiveData.getValue();
        if (value != null) {
            for (TicketEn ticketEn : value) {
                if (Intrinsics.areEqual((Object) ticketEn.getTicketId(), (Object) str)) {
                    this.selectedTicket = ticketEn;
                }
            }
        }
    }

    /**
     * Collects the selected ticket, show info and checked session under ReactParams keys. Missing
     * show info or session yields null strings and a limitation of 0.
     */
    public final Bundle buildReactBundle() {
        Bundle bundle = new Bundle();
        TicketEn ticketEn = this.selectedTicket;
        if (ticketEn != null) {
            bundle.putString("showId", ticketEn.getShowId());
            String showNameKey = ReactParams.SHOW_NAME.getKey();
            ShowEn nameShow = this.showInfoLiveData.getValue();
            bundle.putString(showNameKey, nameShow != null ? nameShow.getShowName() : null);
            String showTimeKey = ReactParams.SHOW_TIME.getKey();
            ShowEn timeShow = this.showInfoLiveData.getValue();
            bundle.putString(showTimeKey, timeShow != null ? timeShow.getLatestShowTime() : null);
            String venueNameKey = ReactParams.VENUE_NAME.getKey();
            ShowEn venueShow = this.showInfoLiveData.getValue();
            bundle.putString(venueNameKey, venueShow != null ? venueShow.getVenueName() : null);
            String sessionIdKey = ReactParams.SHOW_SESSION_ID.getKey();
            SessionEn checkedSession = getCheckedSession();
            bundle.putString(sessionIdKey, checkedSession != null ? checkedSession.getShowSessionId() : null);
            String sessionNameKey = ReactParams.SESSION_NAME.getKey();
            SessionEn namedSession = getCheckedSession();
            bundle.putString(sessionNameKey, namedSession != null ? namedSession.getSessionName() : null);
            bundle.putString(ReactParams.SEAT_PLAN_ID.getKey(), ticketEn.getSeatPlanId());
            bundle.putString(ReactParams.TICKET_ID.getKey(), ticketEn.getTicketId());
            bundle.putString(ReactParams.ZONE_CODE.getKey(), ticketEn.getZoneCode());
            String limitationKey = ReactParams.LIMITATION.getKey();
            ShowEn limitShow = this.showInfoLiveData.getValue();
            bundle.putInt(limitationKey, limitShow != null ? limitShow.getLimitation() : 0);
            String zoneInfoKey = ReactParams.ZONE_INFO.getKey();
            // Presale tickets give their seat-plan description, the others their seat description.
            String ticketSeatDesc = isPresale() ? ticketEn.getSeatPlanDesc() : ticketEn.getTicketSeatDesc();
            bundle.putString(zoneInfoKey, ticketSeatDesc);
            bundle.putString(ReactParams.ZONE_CONCRETE_ID.getKey(), ticketEn.getZoneConcreteId());
            int qty = getQty();
            bundle.putInt(ReactParams.QTY.getKey(), qty);
        }
        return bundle;
    }

    public final void loadTicketsForSession(String str) {
        int qty = getQty();
        boolean presale = false;
        String path = this.routerPath;
        // Only an exact "show_presale" route sets presale, since the hash test narrows and equals
        // confirms; any other route requests session tickets.
        int hashCode = path.hashCode();
        if (hashCode != 969863329) {
            if (hashCode == 1123327528 && path.equals("show_presale")) {
                presale = true;
            }
        } else {
            path.equals("show_pick_seat");
        }
        if (!presale) {
            loadSessionTickets(str, qty);
            return;
        }
        SeatModel seatModel = getModel();
        // The presale case requests seat-plan tickets for the session, handled by
        // TicketListConsumer.
        Disposable subscribe = seatModel.getSeatPlansTickets(str, qty).subscribe(new TicketListConsumer(this), TicketErrorConsumer.INSTANCE);
        DisposableKt.addTo(subscribe, getCompositeDisposable());
    }

    /** The tickets of the checked session. */
    public final void loadDefaultSessionTickets() {
        loadDefaultSessionTickets$default(this, null, 1);
    }

    /**
     * Bit 1 of the mask means the caller passed no session, so the checked session's id replaces
     * str, and that id is null when no session is checked. Every caller here passes 1.
     */
    public static void loadDefaultSessionTickets$default(SeatViewModel seatViewModel, String str, int i) {
        String sessionId = null;
        if ((i & 1) != 0) {
            SessionEn checkedSession = seatViewModel.getCheckedSession();
            if (checkedSession != null) {
                sessionId = checkedSession.getShowSessionId();
            }
            str = sessionId;
        }
        seatViewModel.loadTicketsForSession(str);
    }

    public final TicketEn getSelectedTicket() {
        return this.selectedTicket;
    }

    /**
     * A null index counts as 0. Returns null when the list is missing or empty or the index is not
     * below its size: with three sessions, index 3 gives null and index 2 gives the third session.
     */
    public final SessionEn getCheckedSession() {
        Integer value = this.checkedSessionLiveData.getValue();
        int intValue = value != null ? value.intValue() : 0;
        int i = intValue < 0 ? 0 : intValue;
        List<SessionEn> sessions = this.sessionsLiveData.getValue();
        Integer size = sessions != null ? Integer.valueOf(sessions.size()) : null;
        if (isIndexOutOfRange(Integer.valueOf(i), size)) {
            return null;
        }
        List<SessionEn> currentSessions = this.sessionsLiveData.getValue();
        if (currentSessions == null) {
            return null;
        }
        Integer checked = this.checkedSessionLiveData.getValue();
        if (checked == null) {
            checked = 0;
        }
        return currentSessions.get(checked.intValue());
    }

    /**
     * A negative position is clamped to 0, so -2 returns the first ticket when any exist. It
     * returns null when the list is missing, empty or too short.
     */
    public final TicketEn getTicketAt(int i) {
        if (i < 0) {
            i = 0;
        }
        List<TicketEn> value = this.ticketsLiveData.getValue();
        if (isIndexOutOfRange(Integer.valueOf(i), value != null ? Integer.valueOf(value.size()) : null)) {
            return null;
        }
        List<TicketEn> tickets = this.ticketsLiveData.getValue();
        if (tickets != null) {
            return tickets.get(i);
        }
        return null;
    }

    /**
     * Unlike getPresaleTicketAt there is no bounds check, so a bad index makes List.get throw; a
     * missing list clears the selection.
     */
    public final void selectPresaleTicket(int i) {
        List<TicketEn> value = this.presaleTicketsLiveData.getValue();
        this.selectedTicket = value != null ? value.get(i) : null;
    }

    /**
     * Same bounds rule as getTicketAt, applied to the zone ticket list.
     */
    public final TicketEn getPresaleTicketAt(int i) {
        if (i < 0) {
            i = 0;
        }
        List<TicketEn> value = this.presaleTicketsLiveData.getValue();
        if (isIndexOutOfRange(Integer.valueOf(i), value != null ? Integer.valueOf(value.size()) : null)) {
            return null;
        }
        List<TicketEn> tickets = this.presaleTicketsLiveData.getValue();
        if (tickets != null) {
            return tickets.get(i);
        }
        return null;
    }

    public final boolean isPresale() {
        return TextUtils.equals(this.routerPath, "show_presale");
    }

    /**
     * Requests tickets of the session within the zone currently set, ascending by the current sort
     * type, and writes them to presaleTicketsLiveData; failures are only logged.
     */
    public final void loadZoneTickets(String str) {
        int qty = getQty();
        SeatZone value = this.zoneLiveData.getValue();
        String zoneConcreteId = value != null ? value.getZoneConcreteId() : null;
        SeatModel seatModel = getModel();
        Disposable subscribe = seatModel.getZoneTickets(str, zoneConcreteId, getSortType(), "ASC", qty).subscribe(new Consumer<List<TicketEn>>() {
            @Override
            public void accept(List<TicketEn> list) {
                SeatViewModel.this.getPresaleTicketsLiveData().setValue(list);
            }
        }, ZoneTicketsErrorHandler.INSTANCE);
        DisposableKt.addTo(subscribe, getCompositeDisposable());
    }

    public static void loadDefaultZoneTickets$default(SeatViewModel seatViewModel, String str, int i) {
        String sessionId = null;
        if ((i & 1) != 0) {
            SessionEn checkedSession = seatViewModel.getCheckedSession();
            if (checkedSession != null) {
                sessionId = checkedSession.getShowSessionId();
            }
            str = sessionId;
        }
        seatViewModel.loadZoneTickets(str);
    }

    /**
     * True when either value is null, the index is negative, the size is below 1, or the index
     * reaches the size: index 2 with size 2 is out of range, index 1 is not.
     */
    public final boolean isIndexOutOfRange(Integer index, Integer size) {
        return index == null || size == null || index.intValue() < 0 || size.intValue() < 1 || Intrinsics.compare(index.intValue(), size.intValue()) >= 0;
    }

    /**
     * Results replace ticketsLiveData. On failure the previous list stays and the error is logged.
     */
    public final void loadSessionTickets(String str, int i) {
        SeatModel seatModel = getModel();
        Disposable subscribe = seatModel.getSessionTickets(str, getSortType(), "ASC", i).subscribe(new Consumer<List<TicketEn>>() {
            @Override
            public void accept(List<TicketEn> list) {
                SeatViewModel.this.getTicketsLiveData().setValue(list);
            }
        }, SessionTicketsErrorHandler.INSTANCE);
        DisposableKt.addTo(subscribe, getCompositeDisposable());
    }

    /**
     * The first tick fires at once, then one every two minutes. Ticks arrive on the main thread,
     * and each starts a new marketing-tag request whose disposable joins the same composite.
     */
    public final void startMarketingPolling() {
        Disposable subscribe = Observable.interval(0L, 2L, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) {
                SeatViewModel seatViewModel = SeatViewModel.this;
                SeatModel model = seatViewModel.getModel();
                if (model != null) {
                    Observable<MarketingTagEn> marketingTag = model.getMarketingTag(seatViewModel.getShowId());
                    if (marketingTag != null) {
                        Disposable subscribe = marketingTag.subscribe(new MarketingTagConsumer(seatViewModel), ErrorLogConsumer.INSTANCE);
                        if (subscribe != null) {
                            DisposableKt.addTo(subscribe, seatViewModel.getCompositeDisposable());
                        }
                    }
                }
            }
        });
        DisposableKt.addTo(subscribe, getCompositeDisposable());
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
