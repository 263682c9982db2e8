/*
 * Turns single-finger drags into map pan messages. onTouchEvent records the first event as the
 * baseline and calls onMoveBegin on moves. onGesture then tracks each move and, if scrolling is
 * allowed and neither hoverLocked nor moveLocked is set on the owner, queues the focal-point step
 * as a MoveGestureMapMessage and increments moveCount. previousEvent is the baseline each step is
 * measured from; it stays put while steps are below the threshold, so small motions add up.
 * ACTION_UP and ACTION_CANCEL call onMoveEnd and reset.
 */
package app.map.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.amap.mapcore.message.MoveGestureMapMessage;

public class MoveGestureDetector extends MoveDetectorBase {
    /**
     * Shared zero step assigned to delta when the pointer count changes; it must not be modified.
     */
    public static final PointF ZERO = new PointF();

    /**
     * Must be a GLMapGestureDetector.MoveGestureListener, since every use casts it to that type.
     */
    public final Listener listener;
    public PointF currentPoint;
    public PointF previousPoint;

    /**
     * Running sum of each delta that trackEvent computes.
     */
    public PointF accumulated = new PointF();
    public PointF delta = new PointF();

    @Override
    public void onGesture(int action, MotionEvent event) {
        boolean updatePrevious = true;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                this.trackEvent(event);
                if (this.currentPressure / this.previousPressure > 0.67F) {
                    // With more than one pointer, nothing is sent and previousEvent stays where it
                    // is.
                    if(event.getPointerCount() > 1){
                        return;
                    }
                    GLMapGestureDetector.MoveGestureListener moveListener = (GLMapGestureDetector.MoveGestureListener) this.listener;
                    GLMapGestureDetector detector = moveListener.outer;
                    label59:
                    {
                        // A locked hover blocks panning. A disabled scroll setting, moveLocked, or
                        // a failure reading settings (logged) also skip sending, yet previousEvent
                        // still advances below.
                        if (!detector.hoverLocked) {
                            try {
                                if (!((MapDelegateImpl) detector.mapDelegate).uiSettings.isScrollGesturesEnabled()) {
                                    break label59;
                                }
                                if (moveListener.outer.moveLocked) {
                                    break label59;
                                }
                            } catch (Throwable e) {
                                ErrorLogger.logException(e, "GLMapGestrureDetector", "onMove");
                                e.printStackTrace();
                                break label59;
                            }
                            EAMapPlatformGestureInfo info = moveListener.gestureInfo;
                            info.mGestureState = 2;
                            info.mGestureType = 3;
                            info.mLocation = new float[]{currentEvent.getX(), currentEvent.getY()};
                            MapDelegate mAMapDelegate = moveListener.outer.mapDelegate;
                            EAMapPlatformGestureInfo gestureInfo = moveListener.gestureInfo;
                            int engineId = ((MapDelegateImpl) mAMapDelegate).getEngineId(gestureInfo);
                            float testDistanceX = this.delta.x;
                            float testDistanceY = this.delta.y;
                            // The first step must exceed 4 on either axis, and later ones only 1.
                            // For example, a first step of (3,2) is held back, and since the
                            // baseline stays, the next move may reach (5,2) and pass.
                            float minTestDistance = 4.0F;
                            if(moveListener.outer.moveCount != 0){
                                minTestDistance = 1.0F;
                            }
                            if((Math.abs(testDistanceX) > minTestDistance || Math.abs(testDistanceY) > minTestDistance) ) {
                                GLMapGestureDetector owner = moveListener.outer;
                                // Running animations on this engine are cleared before the first
                                // pan message only.
                                if (owner.moveCount == 0) {
                                    ((MapDelegateImpl) owner.mapDelegate).glMapEngine.clearAnimations(engineId, false);
                                }
                                MapDelegate delegate = moveListener.outer.mapDelegate;
                                MoveGestureMapMessage message = MoveGestureMapMessage.obtain(101, testDistanceX, testDistanceY);
                                ((MapDelegateImpl) delegate).addGestureMessage(engineId, message);
                                moveListener.outer.moveCount++;
                            } else {
                                // Below the threshold, the baseline is kept so the next delta
                                // includes this motion.
                                updatePrevious = false;
                            }
                        }
                    }

                    if(updatePrevious) {
                        this.previousEvent.recycle();
                        this.previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((GLMapGestureDetector.MoveGestureListener) this.listener).onMoveEnd(this);
                reset();
                break;
        }
    }

    public MoveGestureDetector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onTouchEvent(int touchEventType, MotionEvent motionEvent, int point_2, int point_3) {
        switch(touchEventType) {
            // Copying the first event as the baseline makes the following trackEvent yield a zero
            // step.
            case MotionEvent.ACTION_DOWN:
                this.reset();
                this.previousEvent = MotionEvent.obtain(motionEvent);
                this.timeDelta = 0L;
                break;
            // The baseline is replaced so that the new pointer set is measured against itself.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }

                this.previousEvent = MotionEvent.obtain(motionEvent);
                break;
            // onMoveBegin is called for every move that reaches here. trackEvent is skipped,
            // because onGesture's move branch does the tracking.
            case MotionEvent.ACTION_MOVE:
                ((GLMapGestureDetector.MoveGestureListener) listener).onMoveBegin(this);
                this.gestureInProgress = true;
                return;
            default:
                return;
        }
        this.trackEvent(motionEvent);
    }

    @Override
    public void trackEvent(MotionEvent event) {
        super.trackEvent(event);
        MotionEvent previous = this.previousEvent;
        this.currentPoint = MoveDetectorBase.getFocalPoint(event);
        this.previousPoint = MoveDetectorBase.getFocalPoint(previous);
        boolean pointerCountChanged;
        if (this.previousEvent.getPointerCount() != event.getPointerCount()) {
            pointerCountChanged = true;
        } else {
            pointerCountChanged = false;
        }

        if (pointerCountChanged) {
            this.delta = ZERO;
        } else {
            PointF current = this.currentPoint;
            PointF last = this.previousPoint;
            // For example, a focal point of (50,60) after (40,60) gives a step of (10,0).
            this.delta = new PointF(current.x - last.x, current.y - last.y);
        }

        // On a pointer-count change, the baseline moves to this event, so the next step compares
        // like pointer sets.
        if (pointerCountChanged) {
            this.previousEvent.recycle();
            this.previousEvent = MotionEvent.obtain(event);
        }
        PointF sum = this.accumulated;
        sum.x += this.delta.x;
        sum.y += this.delta.y;
    }
    public interface Listener{

    }
}
