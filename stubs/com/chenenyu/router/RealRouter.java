package com.chenenyu.router;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import e.h.a.e_2;
import e.h.a.g_2;
import e.h.a.h_2;
import e.h.a.k.a;

/**
 * Stand-in router: finds the route for a request (a plain route name, else the first matcher that
 * claims the Uri), runs that route's interceptors, then starts the activity, with the request's
 * enter and exit animations when both are set.
 */
final class RealRouter extends e.h.a.a {
    RealRouter(RouteRequest request) {
        super(request);
    }

    @Override
    public void go(Context context) {
        String name = findRoute(context);
        if (name == null) {
            Log.w("Router", "no route for " + a_4.uri);
            return;
        }
        List<g_2> interceptors = Router.INTERCEPTORS.get(name);
        h_2 response = new e_2(context, a_4, interceptors == null ? Collections.emptyList() : interceptors,
                () -> start(context, Router.ROUTES.get(name))).b();
        if (response.status != RouteStatus.SUCCEED) {
            Log.i("Router", name + ": " + response.status);
        }
    }

    private String findRoute(Context context) {
        String path = String.valueOf(a_4.uri);
        if (Router.ROUTES.containsKey(path)) {
            return path;
        }
        // a route name with a query: name?key=value
        if (!a_4.uri.isAbsolute() && Router.ROUTES.containsKey(a_4.uri.getPath())) {
            for (String key : a_4.uri.getQueryParameterNames()) {
                a(key, a_4.uri.getQueryParameter(key));
            }
            return a_4.uri.getPath();
        }
        for (a matcher : Router.MATCHERS) {
            for (Map.Entry<String, Class<? extends Activity>> route : Router.ROUTES.entrySet()) {
                if (matcher.a(context, a_4.uri, route.getKey(), a_4)) {
                    return route.getKey();
                }
            }
        }
        return null;
    }

    @Override
    public Intent buildIntent(Fragment fragment) {
        String name = findRoute(fragment.requireContext());
        return name == null ? null : intent(fragment.requireContext(), Router.ROUTES.get(name));
    }

    private Intent intent(Context context, Class<? extends Activity> target) {
        Intent intent = new Intent(context, target);
        if (a_4.extras != null) {
            intent.putExtras(a_4.extras);
        }
        intent.setData(a_4.data);
        intent.addFlags(a_4.flags);
        return intent;
    }

    private h_2 start(Context context, Class<? extends Activity> target) {
        Intent intent = intent(context, target);
        boolean animated = a_4.enterAnim >= 0 && a_4.exitAnim >= 0;
        if (!(context instanceof Activity)) {
            // Without an activity, the animations go with the start's options.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, animated ? ActivityOptions.makeCustomAnimation(context, a_4.enterAnim, a_4.exitAnim).toBundle() : null);
        } else if (a_4.requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, a_4.requestCode);
        } else {
            context.startActivity(intent);
        }
        if (animated && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(a_4.enterAnim, a_4.exitAnim);
        }
        return h_2.a(RouteStatus.SUCCEED, null);
    }
}
