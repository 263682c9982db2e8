/*
 * Routes taps on the home screen menu to the home fragment's animation helper, which shows or
 * hides the menu according to the mode fixed at construction. Each handled tap is also reported to
 * the Sensors Data SDK. Only mode 1 also sends a custom "click_home_menu" event, and it does so
 * before the menu opens.
 */
package com.ixtevo.shownow.home.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

public final class HomeMenuClickListener implements View.OnClickListener {
    // 1 opens the home menu, 0 and 2 close it
    public final int mode;
    /**
     * This field is cast to HomeFragment on every handled click, so any other object fails with a
     * ClassCastException in modes 0 to 2.
     */
    public final Object fragment;

    public HomeMenuClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int currentMode = this.mode;
        if (currentMode == 0) {
            HomeFragment.getAnimHelperFrom((HomeFragment) this.fragment).hideMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (currentMode == 1) {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance().track("click_home_menu", properties);
            HomeFragment.getAnimHelperFrom((HomeFragment) this.fragment).showMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (currentMode == 2) {
            HomeFragment.getAnimHelperFrom((HomeFragment) this.fragment).hideMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Any mode other than 0, 1 or 2 throws a NullPointerException, so neither the menu
            // call nor the tracking call runs.
            throw null;
        }
    }
}
