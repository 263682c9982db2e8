package com.chenenyu.router;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in router: one navigation request. */
public final class RouteRequest {
    public final Uri uri;
    public Bundle extras;
    public int flags;
    /** The Uri handed to the target as its intent data. */
    public Uri data;
    public int requestCode = -1;
    public Bundle activityOptions;
    /** Transition animations of the start; -1 leaves the default. */
    public int enterAnim = -1;
    public int exitAnim = -1;

    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    /** The route's Uri. */
    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setData(Uri data) {
        this.data = data;
    }

    /** Sets the request code: the route starts for a result. */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }
}
