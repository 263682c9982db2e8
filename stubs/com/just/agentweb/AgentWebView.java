package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in (AgentWeb is not served): AgentWeb's WebView for layouts, the platform WebView. */
public class AgentWebView extends WebView {
    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
