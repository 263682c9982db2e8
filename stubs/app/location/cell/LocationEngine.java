package app.location.cell;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Stand-in for the location SDK's engine (an SDK internal): hands requests on to the platform's LocationManager. */
public class LocationEngine implements LocationSource {
    public final LocationManager locationManager;

    public LocationEngine(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper) {
        locationManager.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
    }

    public void removeUpdates(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
