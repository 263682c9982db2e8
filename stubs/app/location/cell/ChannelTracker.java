package app.location.cell;

/** Stand-in for the location SDK's channel activity tracker (an SDK internal): nothing here reads when a channel was last active. */
public class ChannelTracker {
    public ChannelTracker(ServiceConfig.Channel config) {
    }

    public void refresh() {
    }
}
