package com.chenenyu.router;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import e.h.a.c;
import e.h.a.g_2;
import e.h.a.k.a;

/**
 * Stand-in router (the chenenyu Router is not served): a route table of names to activities that
 * the app registers at start (again at each start: a registration replaces its like), interceptors
 * per route, and matchers for Uris that are not a plain route name.
 */
public final class Router {
    static final Map<String, Class<? extends Activity>> ROUTES = new LinkedHashMap<>();
    static final Map<String, List<g_2>> INTERCEPTORS = new LinkedHashMap<>();
    static final List<a> MATCHERS = new ArrayList<>();

    private Router() {
    }

    public static c build(String path) {
        return build(Uri.parse(path));
    }

    public static c build(Uri uri) {
        return new RealRouter(new RouteRequest(uri));
    }

    public static void addRoute(String name, Class<? extends Activity> target) {
        ROUTES.put(name, target);
    }

    public static void addInterceptor(g_2 interceptor, String... routeNames) {
        for (String name : routeNames) {
            List<g_2> list = INTERCEPTORS.get(name);
            if (list == null) {
                list = new ArrayList<>();
                INTERCEPTORS.put(name, list);
            }
            list.removeIf(known -> known.getClass() == interceptor.getClass());
            list.add(interceptor);
        }
    }

    public static void registerMatcher(a matcher) {
        MATCHERS.removeIf(known -> known.getClass() == matcher.getClass());
        MATCHERS.add(matcher);
        MATCHERS.sort((first, second) -> second.priority - first.priority);
    }
}
