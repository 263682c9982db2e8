/*
 * Robolectric tests for ToastHelper: one shows a toast and follows its view onto the window and
 * off again on the main looper's clock. The other fills the queue with texts, one after another,
 * and checks what remains.
 */
package app.toast;

import android.os.Looper;
import android.widget.TextView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.home.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {
    @Before
    public void setUp() {
        // Static app state outlives each test's new Application, so it is reset first.
        AppState.reset();
    }

    @Test
    public void toastIsShownOverTheScreenThenDismissed() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView view = (TextView) ToastHelper.handler.toast.getView();

        ToastHelper.INSTANCE.show("Saved");
        // After 300 ms of looper time the view holds the text and is attached; after 2000 ms more,
        // 2300 in all, it is detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Saved", view.getText().toString());
        assertTrue(view.isAttachedToWindow());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(view.isAttachedToWindow());
    }

    @Test
    public void queueKeepsThreeDistinctTextsDroppingTheOldest() {
        // Tracing a, b, a, c, d gives the expected b, c, d: the repeated a adds nothing, and d
        // pushes out the oldest, a.
        for (String text : new String[]{"a", "b", "a", "c", "d"}) {
            ToastHelper.INSTANCE.show(text);
        }
        assertEquals(Arrays.asList("b", "c", "d"), new ArrayList<>(ToastHelper.handler.queue));
    }
}
