package com.facebook.react.uimanager;

import android.view.View;

/** Stand-in for React Native: makes the native view the script names. */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
