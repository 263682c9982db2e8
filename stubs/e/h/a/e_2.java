package e.h.a;

import android.content.Context;

import com.chenenyu.router.RouteRequest;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in router: the interceptor chain of one request (minified). b is the request, a() the
 * context, b() passes the request on to the next interceptor, or to the target at the end.
 */
public final class e_2 implements g_2.a {
    public final RouteRequest b;
    private final Context context;
    private final List<g_2> interceptors;
    private final Callable<h_2> target;
    private int index;

    public e_2(Context context, RouteRequest request, List<g_2> interceptors, Callable<h_2> target) {
        this.context = context;
        this.b = request;
        this.interceptors = interceptors;
        this.target = target;
    }

    public Context a() {
        return context;
    }

    public h_2 b() {
        if (index < interceptors.size()) {
            return interceptors.get(index++).a(this);
        }
        try {
            return target.call();
        } catch (Exception e) {
            return h_2.a(com.chenenyu.router.RouteStatus.FAILED, String.valueOf(e));
        }
    }
}
