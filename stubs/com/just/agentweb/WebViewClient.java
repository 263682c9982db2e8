package com.just.agentweb;

/** Stand-in (AgentWeb is not served): the platform WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
