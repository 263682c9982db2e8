package com.ixtevo.shownow.seat.ui;

/** SeatSelectBaseFragment's the session observer: the fragment whose seat map loads the session's page (LoadUrlTask). */
public final class SeatSelectBaseFragment$UrlLoader {
    /**
     * Set once; holding this object keeps the fragment reachable.
     */
    public final SeatSelectBaseFragment outer;

    public SeatSelectBaseFragment$UrlLoader(SeatSelectBaseFragment outer) {
        this.outer = outer;
    }
}
