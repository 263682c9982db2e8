package com.chenenyu.router;

/** Stand-in router: the response to a route request. */
public final class RouteResponse {
    public final RouteStatus status;
    public final String message;

    private RouteResponse(RouteStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public static RouteResponse assemble(RouteStatus status, String message) {
        return new RouteResponse(status, message);
    }
}
