package com.ixtevo.shownow;

import com.ixtevo.shownow.user.Settings;
import com.ixtevo.shownow.user.User;

import apistub.ApiServer;
import app.network.ApiClient;
import app.notification.SettingsPrefs;

/**
 * Robolectric makes a new app for each test but keeps static fields; this points the app's cached
 * preferences and user at the new app, and the app's API at the stand-in server.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        ApiServer.start();
        // Cleared so they are built again for this test's app, not kept from an earlier test's
        // app.
        SettingsPrefs.cachedPrefs = null;
        Settings.defaultInstance = null;
        ApiClient.Companion.getInstance().retrofit = null;
        ApiClient.Companion.getInstance().okHttpClient = null;
        // A new User each test, so a token or client id never carries over.
        User.Companion.setCurrentUser(new User());
    }
}
