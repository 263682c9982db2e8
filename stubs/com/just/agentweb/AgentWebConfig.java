package com.just.agentweb;

import android.webkit.CookieManager;

/** Stand-in (AgentWeb is not served): cookies through the platform CookieManager. */
public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager.getInstance().setCookie(url, cookie);
        CookieManager.getInstance().flush();
    }

    public static String getCookiesByUrl(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
