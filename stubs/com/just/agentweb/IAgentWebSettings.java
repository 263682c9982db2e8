package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in (AgentWeb is not served): applies settings to a WebView. */
public interface IAgentWebSettings<T> {
    T toSetting(WebView webView);
}
