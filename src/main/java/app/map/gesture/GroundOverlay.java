/*
 * Joins the shared overlay base type with the map core ground overlay contract.
 */
package app.map.gesture;

import com.autonavi.amap.mapcore.interfaces.IGroundOverlay;

public interface GroundOverlay extends OverlayBase, IGroundOverlay {

}
