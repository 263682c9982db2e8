package com.chenenyu.router;

/** Stand-in router (the chenenyu Router is not served): how a route request ended. */
public enum RouteStatus {
    SUCCEED, INTERCEPTED, FAILED
}
