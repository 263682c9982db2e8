/*
 * Groups a location fix with entries keyed by long, two string buffers, a status and a version.
 */
package app.location.cell;

import com.amap.location.common.model.AmapLoc;

import java.util.HashMap;

public class LocationState {
    public AmapLoc location;
    public HashMap<Long, LocationEntry> entries = new HashMap();
    public StringBuilder pendingLog = new StringBuilder();
    public StringBuilder sentLog = new StringBuilder();
    public int status = 0;
    public int version = 0;

    public LocationState() {
    }

    @Override
    public String toString() {
        AmapLoc amapLoc = this.location;
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(this.status);
        sb.append("@");
        sb.append(this.version);
        sb.append("@");

        double lon = 0.0;
        double lat = (amapLoc == null ? 0.0 : amapLoc.getLat());
        sb.append(lat);
        sb.append("@");
        if (amapLoc != null) {
            lon = amapLoc.getLon();
        }
        sb.append(lon);
        sb.append('}');

        return sb.toString();
    }
}
