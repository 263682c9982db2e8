/*
 * Robolectric tests of GLMapGestureDetector, which turns touch events into messages collected in
 * the MapDelegateImpl's glMapEngine. Two further tests cover HttpsDecisionUtil's choice of HTTPS
 * and the order in which an EncryptionFilter runs chained Encryptor steps. touch and pan build
 * multi-pointer events whose time advances by 16 ms each, and a new detector is made before each
 * test.
 */
package app.map;

import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.amap.mapcore.message.GestureMapMessage;
import com.autonavi.amap.mapcore.message.HoverGestureMapMessage;
import com.autonavi.amap.mapcore.message.MoveGestureMapMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.map.gesture.EncryptionFilter;
import app.map.gesture.Encryptor;
import app.map.gesture.GLMapGestureDetector;
import app.map.gesture.HttpsDecisionUtil;
import app.map.gesture.MapDelegateImpl;
import app.map.gesture.SpHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MapDelegateImpl map = new MapDelegateImpl();
    private final List<GestureMapMessage> messages = map.glMapEngine.messages;
    private GLMapGestureDetector detector;
    private long time;

    @Before
    public void setUp() {
        detector = new GLMapGestureDetector(map, context);
    }

    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        time += 16;
        // Pointer ids run from 0 to count-1 and every pointer has pressure 1. downTime is 0 and
        // eventTime grows by 16 on each call, so events are 16 ms apart.
        detector.onTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void pan(float... path) {
        touch(MotionEvent.ACTION_DOWN, path[0], path[1]);
        for (int i = 2; i < path.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, path[i], path[i + 1]);
        }
        touch(MotionEvent.ACTION_UP, path[path.length - 2], path[path.length - 1]);
    }

    @Test
    public void aPanBecomesMoveMessagesAndSmallStepsAddUp() {
        // The steps are 10,20 then 20,30 then 1,0 then 2,0. The first message must carry the whole
        // 30,50 from the down point, and the 1- and 2-pixel steps must arrive together as one 3,0
        // message.
        pan(100, 100, 110, 120, 130, 150, 131, 150, 133, 150);
        assertEquals(2, messages.size());
        MoveGestureMapMessage first = (MoveGestureMapMessage) messages.get(0);
        MoveGestureMapMessage second = (MoveGestureMapMessage) messages.get(1);
        assertEquals(30f, first.touch_delta_x, 0f);
        assertEquals(50f, first.touch_delta_y, 0f);
        assertEquals(3f, second.touch_delta_x, 0f);
        assertEquals(0f, second.touch_delta_y, 0f);
    }

    @Test
    public void aPanSendsNothingWithScrollingOffOrUnderFourPixels() {
        // This path ends 3,3 from where it went down and must send nothing. The second pan, of
        // 30,50, must send nothing because scrollGesturesEnabled is false.
        pan(100, 100, 110, 120, 103, 103);
        map.uiSettings.scrollGesturesEnabled = false;
        pan(100, 100, 110, 120, 130, 150);
        assertTrue(messages.isEmpty());
    }

    @Test
    public void aTwoFingerVerticalDragTiltsTheMap() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // POINTER_DOWN with index 1 in the pointer-index bits: a second finger joins at 200,100.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 130, 200, 130);
        assertTrue(detector.hoverLocked);
        assertEquals(1, messages.size());
        // Both fingers moving 30 pixels down must lock the tilt gesture and send one
        // HoverGestureMapMessage with angle_delta 5. The next 4-pixel move must send nothing more.
        assertEquals(5f, ((HoverGestureMapMessage) messages.get(0)).angle_delta, 0f);
        touch(MotionEvent.ACTION_MOVE, 100, 134, 200, 134);
        assertEquals(1, messages.size());
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 134, 200, 134);
        // Lifting the second finger must release the tilt lock.
        assertFalse(detector.hoverLocked);
    }

    @Test
    public void httpsFollowsTheTargetSdkUnlessNotRequired() {
        HttpsDecisionUtil util = new HttpsDecisionUtil();
        util.config.targetSdkVersion = 26;
        util.init(context);
        assertFalse(util.shouldUseHttps(false));
        assertTrue(util.shouldUseHttps(true));
        // Stores isTargetRequired as false in the HttpsDecisionUtil preferences. init runs again
        // so the util reads the stored value, after which HTTPS is used even when the call passes
        // false.
        new SpHelper("HttpsDecisionUtil").putBoolean(context, "isTargetRequired", false);
        util.init(context);
        assertTrue(util.shouldUseHttps(false));
    }

    @Test
    public void theFilterRunsTheNextStepBeforeItsHead() throws Exception {
        EncryptionFilter filter = new EncryptionFilter(null);
        filter.encryptor = new Encryptor() {
            public byte[] encrypt(byte[] content) {
                return new StringBuilder(new String(content, StandardCharsets.UTF_8)).reverse().toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        filter.encryptor.next = new Encryptor() {
            public byte[] encrypt(byte[] content) {
                return (new String(content, StandardCharsets.UTF_8) + "1").getBytes(StandardCharsets.UTF_8);
            }
        };
        // The next step runs first, so "ab" becomes "ab1" and the head then reverses it to "1ba";
        // running the head first would give "ba1".
        assertArrayEquals("1ba".getBytes(StandardCharsets.UTF_8), filter.encrypt("ab".getBytes(StandardCharsets.UTF_8)));
    }
}
