package com.ixtevo.shownow.seat.ui;

import android.view.View;

import com.ixtevo.shownow.react.ReactRouter;
import com.ixtevo.shownow.seat.dialog.SeatSessionDialog;
import com.weltavan.framework.constant.PageComponentEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One click action serves three views of the seat page, picked by mode: 0 opens the session
 * dialog, 1 the quantity dialog, 2 the show's details.
 */
public final class SeatSelectClickAction implements Function1<View, Unit> {
    public final int mode;
    public final SeatSelectBaseFragment fragment;

    public SeatSelectClickAction(int mode, SeatSelectBaseFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        if (mode == 0) {
            // Each click builds and shows a new dialog.
            SeatSessionDialog.SessionDialogFactory.create(fragment.requireContext(), fragment.getParentFragmentManager()).show();
        } else if (mode == 1) {
            // The fragment decides what the quantity dialog shows.
            fragment.showLimitDialog();
        } else {
            // Every mode other than 0 and 1 opens the details rather than throwing. The show id is
            // read from the view model at click time.
            ReactRouter.INSTANCE.routerToRN(PageComponentEnum.SHOW_DETAIL)
                    .with("showId", fragment.getViewModel().getShowId()).go(fragment.requireContext());
        }
        // The click has no result; Unit satisfies Function1.
        return Unit.INSTANCE;
    }
}
