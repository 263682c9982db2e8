package e.h.a;

/** Stand-in router: a route interceptor (minified); it answers a request's chain with a response. */
public interface g_2 {
    h_2 a(g_2.a chain);

    /** The chain of one request. */
    interface a {
    }
}
