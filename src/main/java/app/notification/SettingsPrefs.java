/*
 * Caches the private "setting_info" SharedPreferences, using double-checked locking on the
 * volatile field so concurrent first calls open it only once.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPrefs {

    public static volatile SharedPreferences cachedPrefs;

    /**
     * 获取应用设置信息的SP
     */
    public static final SharedPreferences getSettingsPrefs(Context context) {
        if (cachedPrefs == null) {
            synchronized (SettingsPrefs.class) {
                if (cachedPrefs == null) {
                    // Only the first caller's context is used to open the preferences, and later
                    // arguments are ignored.
                    cachedPrefs = context.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
                }
            }
        }
        return cachedPrefs;
    }

}
