/*
 * Turns a two-finger vertical slide into tilt messages for the map engine. onTouchEvent starts a
 * gesture when a second pointer goes down and calls onHoverBegin once isSloppyGesture returns
 * false. onGesture then handles each move. When both pointers slide the same vertical way, it sets
 * the owner's hoverLocked flag and queues scaled vertical steps as HoverGestureMapMessage.
 * trackEvent measures each step from previousEvent into delta and adds it to accumulated. Lifting
 * a pointer or cancelling calls onHoverEnd and resets the detector.
 */
package app.map.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.amap.mapcore.message.HoverGestureMapMessage;

public class HoverGestureDetector extends GestureDetectorBase {
    /**
     * Shared zero step used when the pointer count changes; delta may point at it, so it must not
     * be modified.
     */
    public static final PointF ZERO = new PointF();
    /**
     * True while isSloppyGesture judges the pointers sloppy; the hover begins and ends only while
     * it is false.
     */
    public boolean active;
    /**
     * Must be a GLMapGestureDetector.HoverGestureListener, since every use casts it to that type.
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
        switch (action){
            case MotionEvent.ACTION_MOVE: {
                this.trackEvent(event);
                if (this.currentPressure / this.previousPressure > 0.67F) {
                    GLMapGestureDetector.HoverGestureListener hoverListener = (GLMapGestureDetector.HoverGestureListener) this.listener;
                    EAMapPlatformGestureInfo info = hoverListener.gestureInfo;
                    // Gesture info is filled in before the tilt check, so it is updated even when
                    // tilt gestures are disabled.
                    info.mGestureState = 2;
                    info.mGestureType = 6;
                    info.mLocation = new float[]{currentEvent.getX(), currentEvent.getY()};
                    tiltCheck:
                    {
                        // If tilt is disabled, or reading the setting fails (the failure is
                        // logged), no message is sent, but previousEvent still advances below.
                        try {
                            if (!((MapDelegateImpl) hoverListener.outer.mapDelegate).uiSettings.isTiltGesturesEnabled()) {
                                break tiltCheck;
                            }
                        } catch (Throwable e) {
                            ErrorLogger.logException(e, "GLMapGestrureDetector", "onHove");
                            e.printStackTrace();
                            break tiltCheck;
                        }
                        MapDelegate mAMapDelegate = hoverListener.outer.mapDelegate;
                        EAMapPlatformGestureInfo gestureInfo = hoverListener.gestureInfo;
                        // One engine id serves both beginGesture and the queued messages for this
                        // move.
                        int engineId = ((MapDelegateImpl) mAMapDelegate).getEngineId(gestureInfo);
                        ((MapDelegateImpl) hoverListener.outer.mapDelegate).beginGesture(engineId);
                        // Once the owner's gestureCounter is above 3, nothing is sent and
                        // previousEvent stays fixed, so later steps are measured from the same
                        // baseline.
                        if (hoverListener.outer.gestureCounter > 3) {
                            updatePrevious = false;
                        } else {
                            float distanX = getDelta().x;
                            float distanY = getDelta().y;
                            if (!hoverListener.outer.hoverLocked) {
                                // Both pointers must have moved more than 10 in the same vertical
                                // direction; for example, steps of 12 and 15 downward pass, while
                                // 12 and 3 downward do not.
                                PointF pf1 = getPointerDelta(0);
                                PointF pf2 = getPointerDelta(1);
                                boolean downSlide = (pf1.y > 10 && pf2.y > 10) || (pf1.y < -10 && pf2.y < -10);
                                // The focal step must also be mostly vertical, with |y| above 10
                                // and |x| below 10. After that, the lock stays set on the owner.
                                if (downSlide && Math.abs(distanY) > 10 && Math.abs(distanX) < 10) {
                                    hoverListener.outer.hoverLocked = true;
                                }
                            }
                            GLMapGestureDetector detector = hoverListener.outer;
                            if (detector.hoverLocked) {
                                detector.hoverLocked = true;
                                // The vertical step is scaled to one sixth: a step of 30 sends 5,
                                // while a step of 5 gives about 0.83 and sends nothing.
                                distanY /= (float) 6;
                                if (Math.abs(distanY) > 1) {
                                    MapDelegate delegate = hoverListener.outer.mapDelegate;
                                    HoverGestureMapMessage message = HoverGestureMapMessage.obtain(101, distanY);
                                    ((MapDelegateImpl) delegate).addGestureMessage(engineId, message);
                                    hoverListener.outer.hoverCount++;
                                }
                            }
                        }
                    }
                    // Moving the baseline to this event makes the next delta relative to it.
                    if (updatePrevious) {
                        this.previousEvent.recycle();
                        this.previousEvent = MotionEvent.obtain(event);
                    }
                }
                // Moves whose pressure ratio to the previous event is 0.67 or less do nothing at
                // all, and previousEvent is left unchanged.
                return;
            }
            // Lifting one pointer updates tracking, ends the hover when active is false, and then
            // resets.
            case MotionEvent.ACTION_POINTER_UP:
                trackEvent(event);
                if (!active) {
                    ((GLMapGestureDetector.HoverGestureListener) this.listener).onHoverEnd(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!active) {
                    ((GLMapGestureDetector.HoverGestureListener) this.listener).onHoverEnd(this);
                }
                break;
            // Any other action, ACTION_UP included, returns without resetting.
            default:
                return;
        }
        // Reached only from pointer up and cancel; it clears active.
        this.reset();
    }

    public HoverGestureDetector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void reset() {
        super.reset();
        this.active = false;
    }

    @Override
    public void onTouchEvent(int touchEventType, MotionEvent event, int actionIndex, int pointerIndex) {
        switch(touchEventType) {
            default:
                return;
            case MotionEvent.ACTION_POINTER_UP:
                boolean wasActive = this.active;
                return;
            // Moves are rechecked only while active is true. Once the gesture stops being sloppy,
            // onHoverBegin fires, and later moves return early, so it fires once per change.
            case MotionEvent.ACTION_MOVE:
                if (!this.active) {
                    return;
                }

                this.active = this.isSloppyGesture(event, pointerIndex);
                if (!this.active) {
                    ((GLMapGestureDetector.HoverGestureListener) listener).onHoverBegin(this);
                    this.gestureInProgress = true;
                    return;
                }
                return;
            // A new second pointer starts a fresh gesture. previousEvent becomes a copy of this
            // event, so the trackEvent call below yields a zero step.
            case MotionEvent.ACTION_POINTER_DOWN:
                this.reset();
                this.previousEvent = MotionEvent.obtain(event);
                this.timeDelta = 0L;
                this.trackEvent(event);
                this.active = this.isSloppyGesture(event, pointerIndex);
                if (!this.active) {
                    ((GLMapGestureDetector.HoverGestureListener) this.listener).onHoverBegin(this);
                    this.gestureInProgress = true;
                    return;
                }
                return;
        }
    }

    @Override
    public void trackEvent(MotionEvent event) {
        super.trackEvent(event);
        // previousEvent must already be set, which the pointer-down handling guarantees before the
        // first tracked move.
        MotionEvent previous = this.previousEvent;
        this.currentPoint = MoveDetectorBase.getFocalPoint(event);
        this.previousPoint = MoveDetectorBase.getFocalPoint(previous);
        boolean pointerCountChanged;
        // When the pointer count changes, the step is zero, so focal points taken over different
        // pointer sets are never subtracted.
        if (this.previousEvent.getPointerCount() != event.getPointerCount()) {
            pointerCountChanged = true;
        } else {
            pointerCountChanged = false;
        }

        PointF step;
        if (pointerCountChanged) {
            step = ZERO;
        } else {
            PointF current = this.currentPoint;
            PointF last = this.previousPoint;
            // For example, a focal point of (100,200) after (100,180) gives a step of (0,20).
            step = new PointF(current.x - last.x, current.y - last.y);
        }

        this.delta = step;
        PointF sum = this.accumulated;
        sum.x += this.delta.x;
        sum.y += this.delta.y;
    }

    /**
     * Returns the step from the last trackEvent, which may be the shared ZERO instance.
     */
    public PointF getDelta() {
        return this.delta;
    }

    public interface Listener {
    }
}
