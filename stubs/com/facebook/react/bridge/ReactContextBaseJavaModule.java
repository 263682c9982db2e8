package com.facebook.react.bridge;

import android.app.Activity;

/** Stand-in for React Native: a native module over the React context and the activity it hosts. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    public final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }

    public void onCatalystInstanceDestroy() {
    }
}
