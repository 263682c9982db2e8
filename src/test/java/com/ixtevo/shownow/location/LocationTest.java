/*
 * Drives LocationActivity through three paths. A typed search lists a city, saves it and shows it
 * again in history. The my-location button reads the last known fix and a geocoder to pick a city.
 * Refusing permission, or leaving the screen, must not queue the location error toast. Each test
 * resets AppState and clears every ShowNowDb table, so search history from one test does not show
 * up in another. A picked city is saved as JSON under "cityName", which savedCity reads back.
 */
package com.ixtevo.shownow.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.location.ui.LocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;


import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.kit.base.util.PreferenceUtil;
import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Before
    public void setUp() throws Exception {
        AppState.reset();
        // Room refuses clearAllTables on the main thread, so it runs on another thread. get()
        // blocks until the tables are cleared and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(ShowNowDb.Companion.getInstance()::clearAllTables).get();
    }

    private static String savedCity() {
        String json = PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication()).getString("cityName", "");
        // An empty string means no city was saved; otherwise only the name field is returned.
        return json.isEmpty() ? "" : new Gson().fromJson(json, ProvinceEn.class).name;
    }

    @Test
    public void typedCityIsFoundPickedSavedAndRemembered() throws InterruptedException {
        LocationActivity chooser = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ((EditText) chooser.findViewById(R.id.etSearch)).setText("tai");
        RecyclerView results = chooser.findViewById(R.id.rvCity);
        Await.until(() -> results.getChildCount() == 1);
        assertEquals("Taipei,Taiwan", ((TextView) results.getChildAt(0).findViewById(R.id.tvCity)).getText().toString());

        // Tapping the result saves the city, sets RESULT_OK and finishes the chooser.
        results.getChildAt(0).performClick();

        assertEquals("Taipei", savedCity());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        // A new chooser reads history from the database, which the clear in setUp keeps down to
        // this one city.
        LocationActivity again = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rvHistoryCity);
        Await.until(() -> history.getChildCount() == 1);
        assertEquals("Taipei,Taiwan", ((TextView) history.getChildAt(0)).getText().toString());
    }

    /** The device's geocoder, which places every fix in Macau. */
    @Implements(Geocoder.class)
    public static class MacauGeocoder {
        /**
         * Replaces Geocoder.getFromLocation in tests configured with this class. It ignores the
         * coordinates and maxResults and returns a single English address whose locality the
         * chooser saves as the city name.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLocality("Macau");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = MacauGeocoder.class)
    public void myLocationIsLookedUpAndPicked() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Set as the last known network location before the chooser starts, so the lookup has a
        // fix to use.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.19);
        fix.setLongitude(113.54);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        LocationActivity chooser = Robolectric.buildActivity(LocationActivity.class).setup().get();

        chooser.findViewById(R.id.vStartLocation).performClick();
        // The chooser finishes once it has saved a city, so waiting for finishing waits for the
        // whole lookup.
        Await.until(() -> chooser.isFinishing());

        assertEquals("Macau", savedCity());
    }

    @Test
    public void noLocationIsAskedForWhenDeniedNorToldToAScreenThatIsGone() {
        Application app = RuntimeEnvironment.getApplication();
        // The error text is read from resources so the toast queue can be searched for it.
        String failed = app.getString(R.string.search_location_error);
        LocationActivity chooser = Robolectric.buildActivity(LocationActivity.class).setup().get();

        chooser.findViewById(R.id.vStartLocation).performClick();
        // No permission is granted yet, so the click asks through the RxPermissions fragment; its
        // answer is delivered here by hand as denied.
        chooser.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Refusing permission must not show the location error.
        assertFalse(ToastHelper.handler.queue.contains(failed));

        // Left before a failed fix is told: the screen that is gone shows nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<LocationActivity> left = Robolectric.buildActivity(LocationActivity.class).setup();
        left.get().findViewById(R.id.vStartLocation).performClick();
        // No last known location is set here, and the screen is torn down before the looper runs,
        // so the lookup's outcome arrives only after destroy.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ToastHelper.handler.queue.contains(failed));
    }
}
