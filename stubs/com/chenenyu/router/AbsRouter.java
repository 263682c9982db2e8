package com.chenenyu.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in router: the request builder. with(key, value) and with(Bundle) add extras, go(Context)
 * sends it; mRouteRequest is the request itself.
 */
public abstract class AbsRouter implements IRouter {
    public final RouteRequest mRouteRequest;

    protected AbsRouter(RouteRequest request) {
        this.mRouteRequest = request;
    }

    @Override
    public IRouter with(String key, Object value) {
        Bundle extras = mRouteRequest.extras == null ? new Bundle() : mRouteRequest.extras;
        if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof java.io.Serializable) {
            extras.putSerializable(key, (java.io.Serializable) value);
        } else {
            // Other values become strings in this stub, unlike Router, which keeps a Parcelable as
            // a Parcelable.
            extras.putString(key, value == null ? null : String.valueOf(value));
        }
        mRouteRequest.extras = extras;
        return this;
    }

    @Override
    public IRouter with(Bundle bundle) {
        if (bundle != null) {
            if (mRouteRequest.extras == null) {
                mRouteRequest.extras = new Bundle();
            }
            mRouteRequest.extras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest getRequest() {
        return mRouteRequest;
    }

    /** The intent that starts the request's route from the fragment, or null with no route for it. */
    public abstract Intent buildIntent(Fragment fragment);

    @Override
    public IRouter setRequestCode(int requestCode) {
        mRouteRequest.setRequestCode(requestCode);
        return this;
    }

    @Override
    public IRouter addStringData(String key, Object value) {
        return with(key, value);
    }

    @Override
    public void navigation(Context context) {
        go(context);
    }

    @Override
    public IRouter withParams(Bundle extras) {
        return with(extras);
    }

    @Override
    public IRouter withParam(String key, Object value) {
        return with(key, value);
    }

    @Override
    public IRouter addFlags(int flags) {
        mRouteRequest.addFlags(flags);
        return this;
    }

    @Override
    public void launch(Context context) {
        go(context);
    }
}
