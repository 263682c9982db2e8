package com.facebook.react.bridge;

/** Stand-in for React Native: a module of the script that native code may call. */
public interface JavaScriptModule {
}
