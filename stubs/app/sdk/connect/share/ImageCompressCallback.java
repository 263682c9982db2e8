package app.sdk.connect.share;

import android.app.Activity;
import android.os.Bundle;

import app.sdk.api.UiListener;

/** Stand-in for the QQ Open SDK's callback of a compressed share image; it answers as a saved one. */
public class ImageCompressCallback extends ImageSaveCallback {
    public ImageCompressCallback(ShareClient share, Bundle params, String title, String summary,
                                 UiListener listener, Activity activity) {
        super(share, params, title, summary, listener, activity);
    }
}
