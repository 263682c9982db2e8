package com.chenenyu.router;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in router: the interceptor chain of one request. process() passes the request on to the
 * next interceptor, or to the target at the end.
 */
public final class RealInterceptorChain implements RouteInterceptor.Chain {
    private final RouteRequest request;
    private final Context context;
    private final List<RouteInterceptor> interceptors;
    private final Callable<RouteResponse> target;
    private int index;

    public RealInterceptorChain(Context context, RouteRequest request, List<RouteInterceptor> interceptors, Callable<RouteResponse> target) {
        this.context = context;
        this.request = request;
        this.interceptors = interceptors;
        this.target = target;
    }

    public RouteRequest getRequest() {
        return request;
    }

    public Context getContext() {
        return context;
    }

    public RouteResponse process() {
        if (index < interceptors.size()) {
            return interceptors.get(index++).intercept(this);
        }
        try {
            return target.call();
        } catch (Exception e) {
            return RouteResponse.assemble(RouteStatus.FAILED, String.valueOf(e));
        }
    }
}
