package seat.select.tasks;

import com.ixtevo.shownow.seat.jsbridge.VrJsBridge;

/** VrJsBridge.selectZone's call: the zone the page picked as "name|id", and the bridge it came through (SelectZoneTask). */
public final class SelectZoneCall {
    public final String zone;
    public final VrJsBridge outer;

    /**
     * Holds both values as passed, null included, and neither can change afterwards.
     */
    public SelectZoneCall(String zone, VrJsBridge outer) {
        this.zone = zone;
        this.outer = outer;
    }
}
