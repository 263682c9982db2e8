package app.map.gesture;

/** Stand-in for the AMap SDK's map delegate type (an SDK internal); MapDelegateImpl is the map's. */
public interface MapDelegate {
}
