/*
 * Runnable that asks the fragment's VrJsBridge to highlight a ticket, using the string it was
 * built with.
 */
package seat.ui.runnables;

import com.ixtevo.shownow.seat.jsbridge.VrJsBridge;
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment$TicketObserver;

public final class JsBridgeTask implements Runnable {
    public final SeatSelectBaseFragment$TicketObserver owner;
    public final String script;

    public JsBridgeTask(SeatSelectBaseFragment$TicketObserver ticketObserver, String str) {
        this.owner = ticketObserver;
        this.script = str;
    }

    @Override
    public final void run() {
        VrJsBridge vrJsBridge = this.owner.fragment.getVrJsBridge();
        // Skips when the bridge is null, so running this before the bridge exists does nothing
        // rather than failing.
        if (vrJsBridge != null) {
            vrJsBridge.highLightTicket(this.script);
        }
    }
}
