/*
 * Opens PosterActivity with an order bundle and a list of share channels. It checks that the
 * poster shows the order, and that the save channel renders the poster and confirms with a toast.
 * Each test gets a fresh, resumed activity whose main looper has been run idle.
 */
package com.ixtevo.shownow.share;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.share.poster.ui.PosterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    private PosterActivity poster;

    @Before
    public void setUp() {
        AppState.reset();
        Bundle order = new Bundle();
        order.putString("showName", "Harbour Lights Concert");
        order.putString("sessionTime", "2027-01-15 20:00");
        order.putString("zoneInfo", "Zone A, row 1");
        // The quantity is passed as the text "2" and shown as "2 tickets".
        order.putString("qtyInfo", "2");
        order.putString("receiver", "Mei Chan");
        order.putString("shareUrl", "https://mainsite.example/orders/o1");
        // Three channels are given, and the poster screen lists all three; the save channel is the
        // third.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterActivity.class)
                .putExtra("orderShareInfo", order)
                .putStringArrayListExtra("shareChannels", new ArrayList<>(Arrays.asList("WEXIN_BUDDY", "WEIBO", "SAVE_LOCALLY")));
        poster = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
        // Idling runs work the activity posted while starting, so the views are filled before the
        // tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    @Test
    public void posterIsFilledFromTheOrder() {
        assertEquals("Harbour Lights Concert", text(R.id.tvShowName));
        assertEquals("2 tickets", text(R.id.tvQty));
        assertEquals("https://mainsite.example/orders/o1", poster.getShareUrl());
        assertEquals(3, ((RecyclerView) poster.findViewById(R.id.rvChannels)).getAdapter().getItemCount());
    }

    @Test
    public void posterIsSavedToTheGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView channels = poster.findViewById(R.id.rvChannels);

        // Position 2 is the save channel, the third in the order given.
        channels.getChildAt(2).performClick();
        // Advancing the clock 300 ms runs work posted with a delay as well as the pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertNotNull(poster.getPosterBitmap());
        // The latest toast's view is read as a TextView to check its message.
        assertEquals("The poster is saved to the gallery", ((TextView) ToastHelper.handler.toast.getView()).getText().toString());
    }
}
