package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in: AgentWeb's web creator; it holds the page's WebView. */
public interface WebCreator {
    WebView getWebView();
}
