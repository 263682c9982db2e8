/*
 * Starts HomeActivity and checks that an update dialog appears and cannot be dismissed from
 * outside. It also checks that the dialog's update button starts one download and shows a toast.
 * Location permissions are granted before each test.
 */
package com.ixtevo.shownow.vupdate;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.home.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void setUp() {
        AppState.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadStarts() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UpdateDialog dialog = null;
        // Polls up to 1000 times, about five seconds of sleeps, and idles the main looper each
        // time so posted work can add the dialog under UpdateHelper.TAG.
        for (int tries = 0; dialog == null && tries < 1000; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (UpdateDialog) home.getSupportFragmentManager().findFragmentByTag(UpdateHelper.TAG);
            Thread.sleep(5);
        }
        // One more idle runs anything the dialog posted once it was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.tvCancel).getVisibility());
        // Only its own buttons close it: neither a tap outside nor the back key does.
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());

        dialog.requireView().findViewById(R.id.tvUpdateAction).performClick();
        // idle() runs the pending tasks, then idleFor advances 300 ms so delayed tasks run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request reaches the shadow DownloadManager for the one tap.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("Downloading the new version…", ((TextView) ToastHelper.handler.toast.getView()).getText().toString());
    }
}
