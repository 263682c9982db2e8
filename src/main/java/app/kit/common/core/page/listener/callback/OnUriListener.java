package app.kit.common.core.page.listener.callback;

import android.net.Uri;

/** A screen that goes on from a received link. */
public interface OnUriListener {
    /**
     * Receives the link as a Uri; what follows is up to the implementing screen.
     */
    void onUriReceived(Uri uri);
}
