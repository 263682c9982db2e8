package com.just.agentweb;

/** Stand-in (AgentWeb is not served): the platform WebChromeClient. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
