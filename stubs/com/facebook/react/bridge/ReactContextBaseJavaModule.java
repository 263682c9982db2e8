package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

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

    /** Values the script reads once, at start; none unless the module gives some. */
    public Map<String, Object> getConstants() {
        return null;
    }

    public void onCatalystInstanceDestroy() {
    }
}
