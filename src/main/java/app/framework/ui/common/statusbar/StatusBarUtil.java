/*
 * Turns the status bar's light mode on or off by changing one flag on the activity window's decor
 * view and leaving its other system UI flags as they were.
 */
package app.framework.ui.common.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/** Light status bar (dark icons) on or off for the activity of a context. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setLightStatusBar(Context context, boolean light) {
        // Does nothing for a context that is not an Activity, or below M, where the light flag
        // does not exist.
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
