package app.location.cell;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for the location SDK's context (an SDK internal): the app, the collection status (-1 is stopped) and its options. */
public class LocationContext {
    private static final String[] CHANNELS = {"", "scan", "cell", "gps", "state", "wifi"};
    private final Context context;
    private final Bundle options;
    private int status;

    public LocationContext(Context context, Bundle options) {
        this.context = context;
        this.options = options;
    }

    public int getStatus() {
        return status;
    }

    public Bundle getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    /** The name of a message channel, as LocationMessageHandler numbers them. */
    public static String channelOf(int channel) {
        return CHANNELS[channel];
    }
}
