package com.chenenyu.router;

import android.content.Context;
import android.os.Bundle;

/** Stand-in router: a request being built, then sent with go. */
public interface IRouter {
    IRouter with(String key, Object value);

    IRouter with(Bundle extras);

    void go(Context context);
}
