package app.kit.share.sdk.channel;

import app.kit.share.sdk.channel.model.ShareRequest;

/** A way to share a page; share2Moments picks the public timeline where the channel has one. */
public interface ShareChannel {
    /**
     * Channels without a public timeline ignore share2Moments.
     */
    void share(ShareRequest request, boolean share2Moments);
}
