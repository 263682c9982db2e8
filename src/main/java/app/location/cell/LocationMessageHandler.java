/*
 * Receives messages whose arg1 names a channel (1 scan, 2 cell, 3 GPS, 4 state, 5 Wi-Fi) and hands
 * arg2 and the payload to that channel's worker. initialize must run first. It stores the context
 * and executor and creates a worker only for each channel whose config is present, so messages for
 * a missing channel are dropped. dispatchCommand refreshes the GPS or state tracker for command
 * types 3 and 4, then runs each accepted command on its own new thread.
 */
package app.location.cell;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import device.task.TaskExecutor;

import java.nio.charset.Charset;

/**
 * Routes messages by {@code arg1} to the channel workers and starts command tasks.
 */
public class LocationMessageHandler {

    /**
     * Used to turn the String payload of state messages into bytes before they reach the state
     * worker.
     */
    public static Charset CHARSET = Charset.forName("UTF-8");

    public LocationContext config;
    public ScanHandler scanHandler;
    public ChannelWorker cellHandler;
    public ChannelWorker stateHandler;
    public ChannelWorker gpsHandler;
    public TaskExecutor executor;
    public ChannelWorker wifiHandler;

    public void handleMessage(Message msg) {
        // arg1 picks the channel and arg2 is passed through as that channel's id. An arg1 outside
        // 1 to 5 is ignored.
        switch (msg.arg1) {
            case 0x01:
                if (scanHandler != null) {
                    int channelId = msg.arg2;
                    // Counts one more message for this channel id in scanHandler.counts, then
                    // refreshes the scan tracker.
                    int count = scanHandler.counts.get(channelId);
                    scanHandler.counts.put(channelId, count + 1);
                    scanHandler.tracker.refresh();
                    scanHandler.dispatcher.post(((ScanHandler.Item) null).value);
                }
                break;
            case 0x02:
                if (cellHandler != null) {
                    // Cell, GPS and Wi-Fi messages must carry a byte[] in obj; the cast fails for
                    // any other type.
                    cellHandler.handle(msg.arg2, (byte[]) msg.obj);
                }
                break;
            case 0x03:
                if (gpsHandler != null) {
                    gpsHandler.handle(msg.arg2, (byte[]) msg.obj);
                }
                break;
            case 0x04:
                if (stateHandler != null) {
                    // State messages carry a String instead, which is encoded as UTF-8 so that
                    // every worker receives bytes.
                    stateHandler.handle(msg.arg2, ((String) msg.obj).getBytes(CHARSET));
                }
                break;
            case 0x05:
                if (wifiHandler != null) {
                    wifiHandler.handle(msg.arg2, (byte[]) msg.obj);
                }
                break;
        }
    }

    public void dispatchCommand(@NonNull LocationCommand command) {
        // Only CommandMessage instances are handled. config must already be set by initialize,
        // because its status is checked next, and a status of -1 drops the command.
        if (!(command instanceof CommandMessage)) {
            return;
        }

        if (config.getStatus() == -1) {
            return;
        }

        CommandMessage cmd = (CommandMessage) command;

        int type = cmd.type;
        // Types 3 and 4 refresh the GPS or state tracker before the task starts. Other types go
        // straight to the task.
        switch (type) {
            case 3:
                if (gpsHandler != null) {
                    gpsHandler.tracker.refresh();
                }
                break;
            case 4:
                if (stateHandler != null) {
                    stateHandler.tracker.refresh();
                }
                break;
            default:
                break;
        }
        // Each accepted command gets a fresh thread named "command_thread"; no thread is reused.
        new Thread(new CommandTask(config, cmd, executor), "command_thread").start();
    }

    /**
     * The executor is stored first because every worker and the scan handler receive it. The
     * channel numbers given to init match the arg1 cases in handleMessage.
     */
    public void initialize(@NonNull LocationContext config,
            @NonNull ServiceConfig init,
            @NonNull Looper looper) {
        this.config = config;
        executor = init.executor;

        // The scan handler is wired field by field rather than through init. Its dispatcher and
        // timer run on the given looper, and the timer is scheduled with 20000.
        if (init.scanConfig != null) {
            scanHandler = new ScanHandler();
            scanHandler.locationContext = config;
            scanHandler.channelType = 1;
            scanHandler.tracker = new ChannelTracker(init.scanConfig);
            scanHandler.executor = executor;
            scanHandler.options = config.getOptions();
            scanHandler.channel = LocationContext.channelOf(scanHandler.channelType);
            scanHandler.dispatcher = new EventDispatcher<>();
            scanHandler.dispatcher.init(scanHandler.new DispatchCallback(), looper);
            scanHandler.timer = new RepeatTimer();
            scanHandler.timer.init(config.getContext(), scanHandler.new TimerCallback(), looper);
            scanHandler.timer.schedule(20000L);
        }

        if (init.cellConfig != null) {
            cellHandler = new ChannelWorker();
            cellHandler.init(config, init.cellConfig, executor, 2, looper);
        }

        if (init.wifiConfig != null) {
            wifiHandler = new ChannelWorker();
            wifiHandler.init(config, init.wifiConfig, executor, 5, looper);
        }

        if (init.gpsConfig != null) {
            gpsHandler = new ChannelWorker();
            gpsHandler.init(config, init.gpsConfig, executor, 3, looper);
        }

        if (init.stateConfig != null) {
            stateHandler = new ChannelWorker();
            stateHandler.init(config, init.stateConfig, executor, 4, looper);
        }
    }
}
