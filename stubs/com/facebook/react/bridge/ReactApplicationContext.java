package com.facebook.react.bridge;

import android.content.Context;

/** Stand-in for React Native: the context the native modules are made with. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
