package e.k.a;

import com.just.agentweb.AgentWebConfig;

/** Stand-in: AgentWebConfig under its minified name; a is syncCookie. */
public final class d {

    private d() {
    }

    public static void a(String url, String cookie) {
        AgentWebConfig.syncCookie(url, cookie);
    }
}
