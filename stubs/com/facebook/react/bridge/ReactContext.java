package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for React Native: the app's context with the activity that hosts the screen now. */
public class ReactContext extends ContextWrapper {
    /**
     * A strong reference here, while React Native holds the current activity weakly.
     */
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }
}
