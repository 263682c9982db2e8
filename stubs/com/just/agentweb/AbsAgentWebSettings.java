package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Stand-in (AgentWeb is not served): turns on JavaScript and DOM storage, then binds the AgentWeb. */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    @Override
    public WebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return settings;
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
