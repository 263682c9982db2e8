package e.k.a;

import android.webkit.WebView;

/** Stand-in: AgentWeb's default web creator under its minified name; k is its WebView. */
public final class w implements x0 {
    public final WebView k;

    public w(WebView webView) {
        this.k = webView;
    }
}
