package com.facebook.react.modules.core;

/** Stand-in for React Native: the host's own back handling, for when the script does not take the back key. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
