package app.location.cell;

import android.content.Context;

/** Stand-in for the location SDK's GNSS status watcher of Android 7 and later (an SDK internal); nothing here reads what it would watch. */
public class Api24Provider {
    public Api24Provider(LocationSource source, Context context) {
    }
}
