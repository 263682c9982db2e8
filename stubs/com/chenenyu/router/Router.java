package com.chenenyu.router;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.chenenyu.router.matcher.AbsMatcher;

/**
 * Stand-in router (the chenenyu Router is not served): a route table of names to activities that
 * the app registers at start (again at each start: a registration replaces its like), interceptors
 * per route, and matchers for Uris that are not a plain route name.
 */
public final class Router {
    static final Map<String, Class<? extends Activity>> ROUTES = new LinkedHashMap<>();
    static final Map<String, List<RouteInterceptor>> INTERCEPTORS = new LinkedHashMap<>();
    static final List<AbsMatcher> MATCHERS = new ArrayList<>();

    private Router() {
    }

    public static IRouter build(String path) {
        return build(Uri.parse(path));
    }

    public static IRouter build(Uri uri) {
        return new RealRouter(new RouteRequest(uri));
    }

    public static void addRoute(String name, Class<? extends Activity> target) {
        ROUTES.put(name, target);
    }

    public static void addInterceptor(RouteInterceptor interceptor, String... routeNames) {
        for (String name : routeNames) {
            List<RouteInterceptor> list = INTERCEPTORS.get(name);
            if (list == null) {
                list = new ArrayList<>();
                INTERCEPTORS.put(name, list);
            }
            list.removeIf(known -> known.getClass() == interceptor.getClass());
            list.add(interceptor);
        }
    }

    public static void registerMatcher(AbsMatcher matcher) {
        MATCHERS.removeIf(known -> known.getClass() == matcher.getClass());
        MATCHERS.add(matcher);
        MATCHERS.sort((first, second) -> second.priority - first.priority);
    }
}
