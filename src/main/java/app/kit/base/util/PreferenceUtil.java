package app.kit.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.notification.SettingsPrefs;

/** The app's preferences: one file ("setting_info", through SettingsPrefs) for every flag. */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    /**
     * Every caller shares one file, so keys must be unique across the whole app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return SettingsPrefs.getSettingsPrefs(context);
    }
}
