package com.just.agentweb;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in (AgentWeb is not served): the platform WebViewClient. Once AgentWeb is told to
 * intercept unknown links the ASK way, a link to another app (tel:, weixin:, alipays:) is not
 * loaded: the user is asked, then it goes to the app on the device that takes it.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    boolean askForOtherApps;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri link = request.getUrl();
        if (!askForOtherApps || "http".equals(link.getScheme()) || "https".equals(link.getScheme())) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage("Leave for another app to open this link?")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> view.getContext().startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }
}
