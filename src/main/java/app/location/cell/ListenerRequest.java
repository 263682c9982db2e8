/*
 * Holds one listener's subscription and delivers events to it on a chosen looper. The owning
 * aggregate calls deliverLocation with each fix and its distance from the previous fix. Fixes that
 * pass, and status or provider changes, are posted as numbered messages and reach the listener on
 * the handler's thread.
 */
package app.location.cell;

import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class ListenerRequest {
    public LocationListener listener;
    public long lastUpdate;
    public long minTime;
    public float minDistance;
    public Handler handler;

    public ListenerRequest(LocationListener listener, long minTime, float minDistance, Looper looper) {
        this.listener = listener;
        this.minTime = minTime;
        this.minDistance = minDistance;
        // Forwards events to the listener on its own looper, or the main looper if none was given
        handler = new Handler(looper != null ? looper : Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message codes: 1 is a location, 2 is a status with the status in arg1, 3 is
                // provider enabled, and 4 is provider disabled.
                switch (msg.what) {
                    case 1:
                        Location loc = new Location((Location) msg.obj);
                        listener.onLocationChanged(loc);
                        break;
                    case 2:
                        listener.onStatusChanged((String) msg.obj, msg.arg1, msg.getData());
                        break;
                    case 3:
                        listener.onProviderEnabled((String) msg.obj);
                        break;
                    case 4:
                        listener.onProviderDisabled((String) msg.obj);
                        break;
                }
            }
        };
    }

    public void deliverLocation(Location loc, float distance) {
        long ts = SystemClock.elapsedRealtime();

        // Either condition is enough. With minTime 1000 and minDistance 10, a 3 m move 500 ms
        // after the last delivery is dropped, but a 12 m move passes.
        if (distance > minDistance || (ts - lastUpdate) > minTime) {
            lastUpdate = ts;
            handler.obtainMessage(1, loc).sendToTarget();
        }
    }
}
