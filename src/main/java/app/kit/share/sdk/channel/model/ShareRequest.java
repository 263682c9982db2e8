package app.kit.share.sdk.channel.model;

/** What is shared: at least a link. */
public interface ShareRequest {
    /**
     * Every request has at least a link; ShareData adds text and images.
     */
    String getUrl();
}
