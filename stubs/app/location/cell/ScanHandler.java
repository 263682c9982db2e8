package app.location.cell;

import android.os.Bundle;
import android.util.SparseIntArray;

import device.task.TaskExecutor;

/**
 * Stand-in for the location SDK's scan channel (an SDK internal): counts the scans of each channel
 * in the current period, and the timer starts a new period; the scan events it is sent go to
 * AMap's collection, which is not here.
 */
public class ScanHandler {
    public final SparseIntArray counts = new SparseIntArray();
    public ChannelTracker tracker;
    public EventDispatcher<Integer> dispatcher;
    public RepeatTimer timer;
    public LocationContext locationContext;
    public TaskExecutor executor;
    public Bundle options;
    public String channel;
    public int channelType;

    public static class Item {
        /** The event of one scan. */
        public static final int value = 1;
    }

    public class DispatchCallback implements EventDispatcher.Callback<Integer> {
        @Override
        public void onEvent(Integer event) {
        }
    }

    public class TimerCallback implements Runnable {
        @Override
        public void run() {
            counts.clear();
        }
    }
}
