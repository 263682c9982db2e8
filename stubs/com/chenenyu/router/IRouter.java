package com.chenenyu.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in router: a request being built, then sent with go; with the fluent names the app's
 * React Native callers give the same request: its request code, an extra, and sending it.
 */
public interface IRouter {
    IRouter with(String key, Object value);

    IRouter with(Bundle extras);

    void go(Context context);

    IRouter setRequestCode(int requestCode);

    IRouter addStringData(String key, Object value);

    void navigation(Context context);

    IRouter withParams(Bundle extras);

    IRouter withParam(String key, Object value);

    IRouter addFlags(int flags);

    void launch(Context context);
}
