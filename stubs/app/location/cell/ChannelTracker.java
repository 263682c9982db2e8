package app.location.cell;

import android.os.SystemClock;

/** Stand-in for the location SDK's channel activity tracker (an SDK internal): when and how often a channel was active. */
public class ChannelTracker {
    public final ServiceConfig.Channel config;
    public int refreshes;
    public long lastRefresh;

    public ChannelTracker(ServiceConfig.Channel config) {
        this.config = config;
    }

    public void refresh() {
        refreshes++;
        lastRefresh = SystemClock.elapsedRealtime();
    }
}
