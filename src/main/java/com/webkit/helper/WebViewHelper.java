package com.webkit.helper;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets up a WebView for the app's own pages: scripts and their storage. */
public final class WebViewHelper {
    private static final WebViewHelper INSTANCE = new WebViewHelper();

    private WebViewHelper() {
    }

    public static WebViewHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Turns on scripts and DOM storage for the given view. The helper holds no state, so the one
     * instance serves every WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
