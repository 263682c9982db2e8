/*
 * Hosts the seat-selection flow. It reads a route name from the launching URI, hands it and the
 * extras to SeatViewModel, adds either the presale or the pick-seat fragment, then starts the
 * session load and the marketing-tag polling. It also takes a ticket limit back from request 1001
 * and reloads tickets with it.
 */
package com.ixtevo.shownow.seat.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.R;
import com.weltavan.framework.base.BaseMvvmActivity;
import com.ixtevo.shownow.seat.vm.SeatViewModel;

import lib.ui.ext.FragmentExt;

import kotlin.text.StringsKt;

public final class SeatSelectActivity extends BaseMvvmActivity<SeatViewModel> {
    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override // com.weltavan.framework.base.BaseMvvmActivity
    public SeatViewModel createViewModel() {
        // Scoped to this activity, so the instance survives configuration changes and is shared
        // with anything asking for it for this activity.
        ViewModel viewModel = ViewModelProviders.of(this).get(SeatViewModel.class);
        return (SeatViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.ixtevo.shownow.R.layout.activity_seat_select);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // The route name is the URI path after its first slash, so "/show_presale" gives
        // "show_presale". A path with no slash is used whole, and no URI or path leaves it null.
        String str = null;
        if (data != null) {
            String path = data.getPath();
            if (path != null) {
                str = StringsKt.substringAfter(path, "/", path);
            }
        }
        SeatViewModel viewModel = getViewModel();
        if (viewModel != null) {
            // Must be set before the fragments and loads below, since isPresale and
            // loadTicketsForSession read it; null becomes empty.
            viewModel.setRouterPath(str != null ? str : "");
        }
        Intent extrasIntent = getIntent();
        Bundle extras = extrasIntent != null ? extrasIntent.getExtras() : null;
        if (extras != null) {
            SeatViewModel extrasViewModel = getViewModel();
            if (extrasViewModel != null) {
                // Sets showId before loadSessions runs, which requests sessions for that id;
                // without extras the id stays empty.
                extrasViewModel.parseArguments(extras);
            }
        }
        if (str != null) {
            // The hash comparison only narrows the candidate and equals decides. Only
            // "show_presale" adds the presale fragment, and every other route, including null,
            // ends in the pick-seat fragment.
            int hashCode = str.hashCode();
            if (hashCode != 969863329) {
                if (hashCode == 1123327528 && str.equals("show_presale")) {
                    FragmentExt.addFragment(this, ShowPreSaleFragment.Companion.newInstance(), R.id.container, null, false, 12);
                } else {
                    showPickSeatFragment();
                }
            } else if (str.equals("show_pick_seat")) {
                showPickSeatFragment();
            } else {
                showPickSeatFragment();
            }
        } else {
            showPickSeatFragment();
        }
        SeatViewModel sessionViewModel = getViewModel();
        if (sessionViewModel != null) {
            // Sessions load once, while the polling repeats every two minutes until its disposable
            // is cleared.
            sessionViewModel.loadSessions();
            sessionViewModel.startMarketingPolling();
        }
    }

    public final void showPickSeatFragment() {
        FragmentExt.addFragment(this, ShowPickSeatFragment.Companion.newInstance(), R.id.container, null, false, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String stringExtra;
        // Handles only RESULT_OK for request 1001 that carries a "tickets_limit" extra. Any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && intent != null && (stringExtra = intent.getStringExtra("tickets_limit")) != null) {
            // A non-numeric limit is ignored. The stored value is the limit minus one, matching
            // getQty, which adds one back: "4" stores 3 and getQty returns 4.
            if (StringsKt.toIntOrNull(stringExtra) != null) {
                SeatViewModel viewModel = getViewModel();
                if (viewModel != null) {
                    MutableLiveData<Integer> qtyLiveData = viewModel.getQtyLiveData();
                    if (qtyLiveData != null) {
                        Integer limit = StringsKt.toIntOrNull(stringExtra);
                        qtyLiveData.setValue(Integer.valueOf((limit != null ? limit.intValue() : 0) - 1));
                    }
                }
                SeatViewModel ticketsViewModel = getViewModel();
                if (ticketsViewModel != null) {
                    // Reloads tickets for the checked session with the new quantity.
                    SeatViewModel.loadDefaultSessionTickets$default(ticketsViewModel, null, 1);
                    return;
                }
                return;
            }
            return;
        }
    }
}
