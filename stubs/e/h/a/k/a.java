package e.h.a.k;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.chenenyu.router.RouteRequest;

/**
 * Stand-in router: a matcher (minified) that claims a request's Uri for a route name. Higher
 * priorities are asked first.
 */
public abstract class a {
    public final int priority;

    protected a(int priority) {
        this.priority = priority;
    }

    public abstract boolean a(Context context, Uri uri, String routeName, RouteRequest request);

    protected boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Copies the Uri's query parameters into the request's extras. */
    protected void a(Uri uri, RouteRequest request) {
        if (uri.isHierarchical() && !uri.getQueryParameterNames().isEmpty()) {
            Bundle extras = request.f() == null ? new Bundle() : request.f();
            for (String key : uri.getQueryParameterNames()) {
                extras.putString(key, uri.getQueryParameter(key));
            }
            request.a(extras);
        }
    }
}
