package app.location.cell;

import android.os.SystemClock;

/** Stand-in for the location SDK's channel activity tracker (an SDK internal): when a channel was last active. */
public class ChannelTracker {
    public long lastRefresh;

    public ChannelTracker(ServiceConfig.Channel config) {
    }

    public void refresh() {
        lastRefresh = SystemClock.elapsedRealtime();
    }
}
