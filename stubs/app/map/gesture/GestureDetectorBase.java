package app.map.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for the AMap SDK's gesture detector base (an SDK internal): a touch is handed to
 * onTouchEvent until a gesture is in progress, then to onGesture; it keeps the previous and the
 * current event with their pressures.
 */
public abstract class GestureDetectorBase {
    protected final Context context;
    protected MotionEvent previousEvent;
    protected MotionEvent currentEvent;
    protected float previousPressure;
    protected float currentPressure;
    protected long timeDelta;
    protected boolean gestureInProgress;
    private final float edgeSlop;

    protected GestureDetectorBase(Context context) {
        this.context = context;
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (gestureInProgress) {
            onGesture(action, event);
        } else {
            onTouchEvent(action, event, event.getActionIndex(), event.getPointerCount() - 1);
        }
        return true;
    }

    /** A touch while no gesture is in progress; it may begin one. */
    public abstract void onTouchEvent(int action, MotionEvent event, int actionIndex, int pointerIndex);

    /** A touch of the gesture in progress. */
    public abstract void onGesture(int action, MotionEvent event);

    public void trackEvent(MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(event);
        timeDelta = event.getEventTime() - previousEvent.getEventTime();
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = previousEvent.getPressure(previousEvent.getActionIndex());
    }

    public void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        gestureInProgress = false;
    }

    /** How far pointer index moved from the previous event to the current one. */
    public PointF getPointerDelta(int index) {
        return new PointF(currentEvent.getX(index) - previousEvent.getX(index),
                currentEvent.getY(index) - previousEvent.getY(index));
    }

    /** Whether the pointer lies within the edge slop of the screen, where a touch is unreliable. */
    public boolean isSloppyGesture(MotionEvent event, int pointerIndex) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float x = event.getRawX() + event.getX(pointerIndex) - event.getX();
        float y = event.getRawY() + event.getY(pointerIndex) - event.getY();
        return x < edgeSlop || y < edgeSlop || x > metrics.widthPixels - edgeSlop || y > metrics.heightPixels - edgeSlop;
    }
}
