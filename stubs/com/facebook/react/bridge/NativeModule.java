package com.facebook.react.bridge;

/** Stand-in for React Native: a native module, known to the script by its name. */
public interface NativeModule {
    String getName();
}
