package app.map.gesture;

import com.autonavi.amap.mapcore.interfaces.IOverlay;

/** Stand-in for the AMap SDK's base type of the map's overlays (an SDK internal). */
public interface OverlayBase extends IOverlay {
}
