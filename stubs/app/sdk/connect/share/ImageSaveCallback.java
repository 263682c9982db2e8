package app.sdk.connect.share;

import android.app.Activity;
import android.os.Bundle;

import app.sdk.api.UiError;
import app.sdk.api.UiListener;

/**
 * Stand-in for the QQ Open SDK's callback of a saved share image: result 0 shares with the image's
 * local path; 1 (no address), 2 (no SD card) or a failed save reach the listener as an error.
 */
public class ImageSaveCallback {
    private final ShareClient share;
    private final Bundle params;
    private final UiListener listener;
    private final Activity activity;

    public ImageSaveCallback(ShareClient share, Bundle params, String title, String summary,
                             UiListener listener, Activity activity) {
        this.share = share;
        this.params = params;
        this.listener = listener;
        this.activity = activity;
    }

    public void onResult(int result, String path) {
        activity.runOnUiThread(() -> {
            if (result == 0) {
                params.putString("imageLocalUrl", path);
                share.launchShare(activity, params, listener);
            } else {
                listener.onError(new UiError(-6, "the share image could not be saved (" + result + ")", null));
            }
        });
    }
}
