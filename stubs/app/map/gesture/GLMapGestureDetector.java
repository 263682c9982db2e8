package app.map.gesture;

import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.ae.gmap.gesture.EAMapPlatformGestureInfo;

/**
 * Stand-in for the AMap SDK's map gesture detector (an SDK internal): hands each touch on the map
 * to its pan and tilt detectors, whose listeners turn them into map messages for mapDelegate.
 */
public class GLMapGestureDetector {
    public final MapDelegate mapDelegate;
    public final MoveGestureDetector moveDetector;
    public final HoverGestureDetector hoverDetector;
    public boolean hoverLocked;
    public boolean moveLocked;
    /** Gestures begun in this touch. */
    public int gestureCounter;
    public int hoverCount;
    public int moveCount;

    public GLMapGestureDetector(MapDelegate mapDelegate, Context context) {
        this.mapDelegate = mapDelegate;
        this.moveDetector = new MoveGestureDetector(context, new MoveGestureListener());
        this.hoverDetector = new HoverGestureDetector(context, new HoverGestureListener());
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureCounter = 0;
            hoverLocked = false;
            moveLocked = false;
        }
        hoverDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        return true;
    }

    public class HoverGestureListener implements HoverGestureDetector.Listener {
        public final GLMapGestureDetector outer = GLMapGestureDetector.this;
        public final EAMapPlatformGestureInfo gestureInfo = new EAMapPlatformGestureInfo();

        public void onHoverBegin(HoverGestureDetector detector) {
            gestureCounter++;
            hoverCount = 0;
        }

        public void onHoverEnd(HoverGestureDetector detector) {
            hoverLocked = false;
        }
    }

    public class MoveGestureListener implements MoveGestureDetector.Listener {
        public final GLMapGestureDetector outer = GLMapGestureDetector.this;
        public final EAMapPlatformGestureInfo gestureInfo = new EAMapPlatformGestureInfo();

        public void onMoveBegin(MoveGestureDetector detector) {
            gestureCounter++;
            moveCount = 0;
        }

        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }
}
