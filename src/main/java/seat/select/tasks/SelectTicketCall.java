package seat.select.tasks;

import com.ixtevo.shownow.seat.jsbridge.VrJsBridge;

/** VrJsBridge.selectTicket's call: the ticket the page picked, and the bridge it came through (SelectTicketTask). */
public final class SelectTicketCall {
    public final String message;
    public final VrJsBridge outer;

    /**
     * Holds both values as passed, null included, and neither can change afterwards.
     */
    public SelectTicketCall(String message, VrJsBridge outer) {
        this.message = message;
        this.outer = outer;
    }
}
