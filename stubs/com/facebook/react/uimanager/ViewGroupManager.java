package com.facebook.react.uimanager;

import android.view.ViewGroup;

/** Stand-in for React Native: makes a native view that holds others. */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, ReactShadowNode> {
}
