package com.facebook.react.common;

/** Stand-in for React Native: where the host activity is in its life. */
public enum LifecycleState { RESUMED }
