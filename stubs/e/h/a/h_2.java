package e.h.a;

import com.chenenyu.router.RouteStatus;

/** Stand-in router: the response to a route request (minified). */
public final class h_2 {
    public final RouteStatus status;
    public final String message;

    private h_2(RouteStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public static h_2 a(RouteStatus status, String message) {
        return new h_2(status, message);
    }
}
