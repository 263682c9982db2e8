package app.location.cell;

import android.content.Context;

/** Stand-in for the location SDK's network watcher (an SDK internal); nothing here reads what it would watch. */
public class NetworkProvider {
    public NetworkProvider(LocationSource source, Context context) {
    }
}
