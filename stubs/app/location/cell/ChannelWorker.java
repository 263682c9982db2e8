package app.location.cell;

import android.os.Looper;

import device.task.TaskExecutor;

/**
 * Stand-in for the location SDK's collection channel (an SDK internal): the records it is handed
 * are for an upload to AMap's collection server, which is not here; each marks the channel active.
 */
public class ChannelWorker {
    public ChannelTracker tracker;

    public void init(LocationContext context, ServiceConfig.Channel config, TaskExecutor executor, int channel, Looper looper) {
        this.tracker = new ChannelTracker(config);
    }

    public void handle(int kind, byte[] record) {
        tracker.refresh();
    }
}
