package com.chenenyu.router.matcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.chenenyu.router.RouteRequest;

/**
 * Stand-in router: a matcher that claims a request's Uri for a route name. Higher
 * priorities are asked first.
 */
public abstract class AbsMatcher {
    public final int priority;

    protected AbsMatcher(int priority) {
        this.priority = priority;
    }

    public abstract boolean match(Context context, Uri uri, String routeName, RouteRequest request);

    protected boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Copies the Uri's query parameters into the request's extras. */
    protected void parseParams(Uri uri, RouteRequest request) {
        if (uri.isHierarchical() && !uri.getQueryParameterNames().isEmpty()) {
            Bundle extras = request.getExtras() == null ? new Bundle() : request.getExtras();
            for (String key : uri.getQueryParameterNames()) {
                extras.putString(key, uri.getQueryParameter(key));
            }
            request.setExtras(extras);
        }
    }
}
