/*
 * Exposes the window size and the status and navigation bar heights to React Native, under the
 * name ExtraDimensions, as dp values. getConstants reads the display metrics and divides each
 * pixel size by the density. The bar heights come from the platform's dimension resources, which
 * dimension reads.
 */
package com.ixtevo.shownow.react.component.extradimensions;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/** The display's dimensions, in dp, as constants the script reads at start: the window and the system bars. */
public final class ExtraDimensionsModule extends ReactContextBaseJavaModule {
    public ExtraDimensionsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ExtraDimensions";
    }

    @Override
    public Map<String, Object> getConstants() {
        Resources resources = getReactApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Map<String, Object> constants = new HashMap<>();
        // Dividing pixels by density gives dp: 2400 px at density 3.0 gives 800.0.
        constants.put("REAL_WINDOW_HEIGHT", metrics.heightPixels / metrics.density);
        constants.put("REAL_WINDOW_WIDTH", metrics.widthPixels / metrics.density);
        constants.put("STATUS_BAR_HEIGHT", dimension(resources, "status_bar_height") / metrics.density);
        constants.put("SOFT_MENU_BAR_HEIGHT", dimension(resources, "navigation_bar_height") / metrics.density);
        return constants;
    }

    private static float dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // An id of 0 means the platform has no such resource, so that bar counts as 0 dp.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
