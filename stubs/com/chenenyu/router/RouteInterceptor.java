package com.chenenyu.router;

/** Stand-in router: a route interceptor; it answers a request's chain with a response. */
public interface RouteInterceptor {
    RouteResponse intercept(Chain chain);

    /** The chain of one request. */
    interface Chain {
    }
}
