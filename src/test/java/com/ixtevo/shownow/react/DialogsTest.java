/*
 * Shows a TipsFragment built from a TipEn in a bare FragmentActivity. It checks that the content
 * and left texts reach their views and that each action button calls its own listener. The text
 * helper reads a TextView from the dialog's view, so the dialog must be shown and the looper idled
 * first.
 */
package com.ixtevo.shownow.react;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.react.ui.TipsFragment;
import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        AppState.reset();
        // A plain FragmentActivity is enough to host the dialog through its fragment manager.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String text(BaseDialogFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void tipsShowTheirTextAndTellWhichActionWasTaken() {
        TipsFragment.TipEn tip = new TipsFragment.TipEn();
        tip.setContent("Leave this page?");
        tip.setLeftTips("Stay");
        tip.setRightTips("Leave");
        // The TipEn is handed to newInstance, and the dialog's views take their text from it.
        TipsFragment tips = TipsFragment.newInstance(tip);
        List<String> taken = new ArrayList<>();
        tips.setLeftActionListener(() -> taken.add("left"));
        tips.setRightActionListener(() -> taken.add("right"));
        // show() commits the transaction asynchronously; idling the main looper runs it, so
        // requireView() has a view.
        tips.show(host.getSupportFragmentManager(), "tips");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Leave this page?", text(tips, R.id.tvContent));
        assertEquals("Stay", text(tips, R.id.tvLeftAction));
        tips.requireView().findViewById(R.id.tvRightAction).performClick();
        tips.requireView().findViewById(R.id.tvLeftAction).performClick();
        // The list records order, so it proves each button fired its own listener exactly once,
        // right first.
        assertEquals(List.of("right", "left"), taken);
    }
}
