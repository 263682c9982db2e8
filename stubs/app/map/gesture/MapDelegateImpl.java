package app.map.gesture;

import com.autonavi.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.amap.mapcore.message.GestureMapMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's map delegate (an SDK internal over its native map engine, which
 * cannot run here): the gesture settings, and an engine that queues the gesture messages the
 * renderer would apply to its camera; no camera animation runs here, so there is none to clear.
 */
public class MapDelegateImpl implements MapDelegate {
    public final Settings uiSettings = new Settings();
    public final Engine glMapEngine = new Engine();

    /** Every gesture goes to the one map engine of this view. */
    public int getEngineId(EAMapPlatformGestureInfo info) {
        return 1;
    }

    public void beginGesture(int engineId) {
    }

    public void addGestureMessage(int engineId, GestureMapMessage message) {
        glMapEngine.messages.add(message);
    }

    public static class Settings {
        public boolean scrollGesturesEnabled = true;
        public boolean tiltGesturesEnabled = true;

        public boolean isScrollGesturesEnabled() {
            return scrollGesturesEnabled;
        }

        public boolean isTiltGesturesEnabled() {
            return tiltGesturesEnabled;
        }
    }

    public static class Engine {
        /** The gesture messages waiting for the renderer, oldest first. */
        public final List<GestureMapMessage> messages = new ArrayList<>();

        public void clearAnimations(int engineId, boolean keepCamera) {
        }
    }
}
