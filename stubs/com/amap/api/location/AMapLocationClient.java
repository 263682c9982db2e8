package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's client (its positioning needs AMap's servers): a start
 * takes the device's last known fix from the platform's location service and finds its city with
 * the platform's geocoder, then tells the listener on the main thread, with an error code when
 * there is no fix or no city.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private boolean started;
    private boolean once;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        once = option.isOnceLocation();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (fix == null) {
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    fix = null;
                }
            }
        }
        String city = null;
        if (fix != null) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                city = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
            } catch (IOException e) {
                city = null;
            }
        }
        AMapLocation result = new AMapLocation(fix, city,
                city == null ? AMapLocation.ERROR_CODE_FAILURE_LOCATION : AMapLocation.LOCATION_SUCCESS);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                // Even when not set to once, this stub gives one result per start, unlike AMap's
                // client, which keeps sending fixes until stopped.
                started = !once;
                listener.onLocationChanged(result);
            }
        });
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public void stopLocation() {
        started = false;
    }
}
