package app.location.cell;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import device.task.TaskExecutor;

/**
 * Stand-in for the location SDK's collection channel (an SDK internal): keeps the newest records
 * it is handed for an upload to AMap's collection server, which is not here.
 */
public class ChannelWorker {
    public final List<byte[]> records = new ArrayList<>();
    public ChannelTracker tracker;
    private ServiceConfig.Channel config;

    public void init(LocationContext context, ServiceConfig.Channel config, TaskExecutor executor, int channel, Looper looper) {
        this.config = config;
        this.tracker = new ChannelTracker(config);
    }

    public void handle(int kind, byte[] record) {
        records.add(record);
        if (records.size() > config.maxRecords) {
            records.remove(0);
        }
        tracker.refresh();
    }
}
