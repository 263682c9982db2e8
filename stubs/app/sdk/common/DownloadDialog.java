package app.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import app.sdk.api.UiListener;
import app.sdk.connect.auth.AuthToken;

/**
 * Stand-in for the QQ Open SDK's dialog shown when QQ is missing or too old: it says so and opens
 * the download page for the app's id in the browser.
 */
public class DownloadDialog extends AlertDialog {
    public DownloadDialog(Activity activity, String title, String url, UiListener listener, AuthToken token) {
        super(activity);
        setTitle(title);
        setMessage("QQ is not installed or too old to share");
        setButton(BUTTON_POSITIVE, "Download QQ",
                (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
