package app.location.cell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the location SDK's Wi-Fi scanner (an SDK internal; the Wi-Fi radio is not here): a callback registered is told the scanning started, on its looper. */
public class WifiScanner {
    public WifiScanner(LocationSource source, Context context) {
    }

    public void register(ScanCallback callback) {
        registerOn(callback, Looper.getMainLooper());
    }

    public boolean registerOn(ScanCallback callback, Looper looper) {
        return new Handler(looper).post(callback::onStart);
    }
}
