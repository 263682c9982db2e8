package com.ext.router;

import android.content.Context;

import com.chenenyu.router.IRouter;

/** Router extensions, as Java callers reach them. */
public final class RouteExt {
    /**
     * No instances; the helpers are static.
     */
    private RouteExt() {
    }

    /** Sends the built request from the context. */
    public static void route(IRouter router, Context context) {
        router.go(context);
    }
}
