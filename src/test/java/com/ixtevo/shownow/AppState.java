package com.ixtevo.shownow;

import com.ixtevo.shownow.user.Settings;
import com.ixtevo.shownow.user.User;

import app.notification.SettingsPrefs;

/**
 * Robolectric makes a new app for each test but keeps static fields; this points the app's cached
 * preferences and user at the new app.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        SettingsPrefs.cachedPrefs = null;
        Settings.defaultInstance = null;
        User.Companion.setCurrentUser(new User());
    }
}
