package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in: AgentWeb's default web creator. */
public final class DefaultWebCreator implements WebCreator {
    private final WebView mWebView;

    /**
     * This stub holds a WebView made elsewhere, where AgentWeb's DefaultWebCreator makes the
     * WebView itself.
     */
    public DefaultWebCreator(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
