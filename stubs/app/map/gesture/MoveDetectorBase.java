package app.map.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/** Stand-in for the AMap SDK's base of its pan detector (an SDK internal). */
public abstract class MoveDetectorBase extends GestureDetectorBase {
    protected MoveDetectorBase(Context context) {
        super(context);
    }

    /** The mean position of the event's pointers. */
    public static PointF getFocalPoint(MotionEvent event) {
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }
}
