/*
 * Process-wide singleton that builds one location engine from the application context and passes
 * it to the Wi-Fi scanner, the network and API 24 providers, the cell scanner and the provider
 * manager. The public methods forward listener and update requests to those parts after turning
 * away null listeners. isProviderEnabled asks the engine's LocationManager directly.
 */
package app.location.cell;

import android.Manifest;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import device.log.LogWriter;

/**
 * Singleton entry point that wires the location providers and scanners.
 */
public class LocationService {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile LocationService instance;

    public LocationSource locationSource;
    public WifiScanner wifiScanner;
    public CellScanner cellScanner;
    public ProviderManager gnssProvider;

    public LocationService(Context context) {
        // The application context is used so that the engine does not hold the caller's context.
        locationSource = new LocationEngine(context.getApplicationContext());
        wifiScanner = new WifiScanner(locationSource, context);

        // Api24Provider is created only on API 24 (N) and above. It and NetworkProvider are given
        // the engine but are not kept in a field here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new Api24Provider(locationSource, context);
        }

        new NetworkProvider(locationSource, context);
        cellScanner = new CellScanner(locationSource);
        gnssProvider = new ProviderManager(locationSource, context.getApplicationContext());
    }

    /**
     * Only the first call uses context to build the instance; later calls ignore their argument.
     */
    public static LocationService getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (LocationService.class) {
                if (instance == null) {
                    instance = new LocationService(context);
                }
            }
        }
        return instance;
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void requestLocationUpdates(String provider, long minTime, float minDistance,
                                       LocationListener listener, Looper looper) {
        if (listener == null) {
            return;
        }
        gnssProvider.requestUpdates(provider, minTime, minDistance, listener, looper);
    }

    public void removeUpdates(LocationListener listener) {
        if (listener == null) {
            return;
        }
        gnssProvider.removeUpdates(listener);
    }

    public boolean isProviderEnabled(String provider) {
        if (locationSource == null) {
            return false;
        }
        // Casts locationSource to LocationEngine, which is the type the constructor creates.
        LocationManager manager = ((LocationEngine) locationSource).locationManager;
        if (manager != null) {
            try {
                return manager.isProviderEnabled(provider);
            } catch (Exception e) {
                // Any exception from the query is logged and the method returns false.
                LogWriter.logError("", "", e);
            }
        }
        return false;
    }

    public void registerCellListener(CellListener listener) {
        if (listener == null) {
            return;
        }
        cellScanner.register(listener);
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void registerWifiListener(ScanCallback callback) {
        // A null callback, or a missing Wi-Fi scanner, means nothing is registered.
        if (callback != null && wifiScanner != null) {
            wifiScanner.register(callback);
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public boolean registerCellListenerOn(CellListener listener, Looper looper) {
        if (listener == null) {
            return false;
        }
        return cellScanner.registerOn(listener, looper);
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public boolean registerWifiListenerOn(ScanCallback callback, Looper looper) {
        if (callback == null) {
            return false;
        }
        // Returns false when there is no Wi-Fi scanner or when registerOn refuses the callback.
        boolean wifiRegistered = wifiScanner != null && wifiScanner.registerOn(callback, looper);
        return wifiRegistered;
    }
}
