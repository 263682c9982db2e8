package com.ixtevo.shownow.seat.ui;

/** SeatSelectBaseFragment's the quantity observer: the fragment whose page highlights the ticket for the new quantity (JsBridgeTask). */
public final class SeatSelectBaseFragment$TicketObserver {
    /**
     * Set once; holding this object keeps the fragment reachable.
     */
    public final SeatSelectBaseFragment fragment;

    public SeatSelectBaseFragment$TicketObserver(SeatSelectBaseFragment fragment) {
        this.fragment = fragment;
    }
}
