package app.kit.share.sdk.channel.model;

import android.graphics.Bitmap;

/** A page to share: its title, text, link, the image it is shown with and a thumbnail of it. */
public class ShareData implements ShareRequest {
    /**
     * Text fields start empty, not null, so unset ones join into the share text as nothing.
     */
    public String title = "";
    public String description = "";
    public String url = "";
    public String imageUrl = "";
    public Bitmap thumb;

    @Override
    public String getUrl() {
        return url;
    }
}
