package com.ixtevo.shownow.seat.ui;

/** SeatSelectBaseFragment's the number hint's click: the fragment whose hint fades out (PopupAnimationListener). */
public final class SeatSelectBaseFragment$initPopup$1 {
    /**
     * Set once; holding this object keeps the fragment reachable.
     */
    public final SeatSelectBaseFragment fragment;

    public SeatSelectBaseFragment$initPopup$1(SeatSelectBaseFragment fragment) {
        this.fragment = fragment;
    }
}
