package app.sdk.connect.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.sdk.api.UiError;
import app.sdk.api.UiListener;
import app.sdk.connect.auth.AuthToken;

/**
 * Stand-in for the QQ Open SDK's share client: launchShare hands the share's parameters to the QQ
 * app as a mqqapi link; QQ's answer would come back to the SDK's AssistActivity.
 */
public class ShareClient {
    public final AuthToken token;
    public String reportType;

    public ShareClient(AuthToken token) {
        this.token = token;
    }

    /** The QQ download page for this app. */
    public String buildUrl(String path) {
        return "https://im.qq.com/" + path + "?appid=" + token.appId;
    }

    public void launchShare(Activity activity, Bundle params, UiListener listener) {
        Uri.Builder link = Uri.parse("mqqapi://share/to_fri").buildUpon()
                .appendQueryParameter("share_id", token.appId)
                .appendQueryParameter("report_type", reportType);
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                link.appendQueryParameter(key, String.valueOf(value));
            }
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, link.build()));
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-6, "QQ cannot be opened", null));
        }
    }
}
