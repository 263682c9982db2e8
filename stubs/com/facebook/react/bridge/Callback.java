package com.facebook.react.bridge;

/** Stand-in for React Native: a function of the script that a module answers through. */
public interface Callback {
    void invoke(Object... args);
}
