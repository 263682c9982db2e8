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

import com.chenenyu.router.matcher.AbsMatcher;

/**
 * Stand-in router: finds the route for a request (a plain route name, else the first matcher that
 * claims the Uri), runs that route's interceptors, then starts the activity, with the request's
 * enter and exit animations when both are set.
 */
final class RealRouter extends AbsRouter {
    RealRouter(RouteRequest request) {
        super(request);
    }

    @Override
    public void go(Context context) {
        String name = findRoute(context);
        if (name == null) {
            Log.w("Router", "no route for " + mRouteRequest.uri);
            return;
        }
        List<RouteInterceptor> interceptors = Router.INTERCEPTORS.get(name);
        RouteResponse response = new RealInterceptorChain(context, mRouteRequest, interceptors == null ? Collections.emptyList() : interceptors,
                () -> start(context, Router.ROUTES.get(name))).process();
        if (response.status != RouteStatus.SUCCEED) {
            Log.i("Router", name + ": " + response.status);
        }
    }

    private String findRoute(Context context) {
        String path = String.valueOf(mRouteRequest.uri);
        if (Router.ROUTES.containsKey(path)) {
            return path;
        }
        // a route name with a query: name?key=value
        if (!mRouteRequest.uri.isAbsolute() && Router.ROUTES.containsKey(mRouteRequest.uri.getPath())) {
            for (String key : mRouteRequest.uri.getQueryParameterNames()) {
                with(key, mRouteRequest.uri.getQueryParameter(key));
            }
            return mRouteRequest.uri.getPath();
        }
        for (AbsMatcher matcher : Router.MATCHERS) {
            for (Map.Entry<String, Class<? extends Activity>> route : Router.ROUTES.entrySet()) {
                if (matcher.match(context, mRouteRequest.uri, route.getKey(), mRouteRequest)) {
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
        if (mRouteRequest.extras != null) {
            intent.putExtras(mRouteRequest.extras);
        }
        intent.setData(mRouteRequest.data);
        intent.addFlags(mRouteRequest.flags);
        return intent;
    }

    private RouteResponse start(Context context, Class<? extends Activity> target) {
        Intent intent = intent(context, target);
        boolean animated = mRouteRequest.enterAnim >= 0 && mRouteRequest.exitAnim >= 0;
        if (!(context instanceof Activity)) {
            // Without an activity, the animations go with the start's options.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, animated ? ActivityOptions.makeCustomAnimation(context, mRouteRequest.enterAnim, mRouteRequest.exitAnim).toBundle() : null);
        } else if (mRouteRequest.requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, mRouteRequest.requestCode);
        } else {
            context.startActivity(intent);
        }
        if (animated && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(mRouteRequest.enterAnim, mRouteRequest.exitAnim);
        }
        return RouteResponse.assemble(RouteStatus.SUCCEED, null);
    }
}
