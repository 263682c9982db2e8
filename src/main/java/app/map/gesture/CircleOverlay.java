/*
 * Joins the shared overlay base type with the map core circle contract.
 */
package app.map.gesture;

import com.autonavi.amap.mapcore.interfaces.ICircle;

public interface CircleOverlay extends OverlayBase, ICircle {

}
