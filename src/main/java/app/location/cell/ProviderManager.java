/*
 * Multiplexes many location listeners onto one system registration per provider, for the GPS and
 * passive providers only. requestUpdates routes each caller to that provider's ProviderRequests.
 * That aggregate keeps a list of ListenerRequest entries, merges them into the smallest time and
 * distance, and registers itself with the engine under those values. Fixes and provider events
 * from the engine come back to the same aggregate, which fans them out to every entry. Each entry
 * then filters fixes by its own thresholds. A providers-changed receiver is registered while at
 * least one entry exists.
 */
package app.location.cell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresPermission;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager {
    public ProviderRequests gpsProvider;
    public ProviderRequests passiveProvider;

    public static class ProviderRequests implements LocationListener {
        /**
         * The previous fix, used to compute the distance handed to each entry; it is reset to null
         * when the last entry leaves.
         */
        public Location lastLocation;
        public String provider;
        /**
         * Every method that iterates or changes this list locks on it. updateRequests relies on
         * being called inside such a lock.
         */
        public final List<ListenerRequest> requests;
        /**
         * It is cast to LocationEngine wherever updates are requested or removed, so any other
         * implementation would throw ClassCastException there.
         */
        public LocationSource service;

        /**
         * These are the merged thresholds currently registered. MAX_VALUE means nothing is
         * registered, so a first request with any smaller value counts as a change and triggers
         * registration.
         */
        public long minTime = Long.MAX_VALUE;
        public float minDistance = Float.MAX_VALUE;
        /**
         * The receiver is built with this aggregate as its listener, so re-registration reports to
         * the same object that updateRequests registers.
         */
        public ProvidersChangedReceiver receiver = new ProvidersChangedReceiver(this);
        public Context context;

        // Re-registers the merged request when the GPS provider becomes available again
        public class ProvidersChangedReceiver extends BroadcastReceiver {

            public LocationListener listener;

            public ProvidersChangedReceiver(LocationListener locationListener) {
                listener = locationListener;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on any providers-changed broadcast but acts only while GPS is enabled, and
                // does so for both aggregates alike.
                if (LocationService.getInstance(context).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    synchronized (ProviderRequests.this.requests) {
                        if (requests.size() > 0) {
                            // Removing before requesting gives a fresh registration with the
                            // current merged values on the main looper. With no entries, nothing
                            // is done.
                            LocationSource source = ProviderRequests.this.service;
                            ((LocationEngine) source).removeUpdates(listener);
                            LocationSource requestSource = ProviderRequests.this.service;
                            String providerName = ProviderRequests.this.provider;
                            long time = ProviderRequests.this.minTime;
                            float distance = ProviderRequests.this.minDistance;
                            LocationListener locationListener = listener;
                            Looper mainLooper = Looper.getMainLooper();
                            ((LocationEngine) requestSource).requestLocationUpdates(providerName, time, distance, locationListener, mainLooper);
                        }
                    }
                }
            }
        }

        public ProviderRequests(String provider, LocationSource service, Context context) {
            requests = new ArrayList<>();
            this.service = service;
            this.provider = provider;
            this.context = context;
        }

        // Merges all listener requests into one system request using the smallest time and distance
        public final void updateRequests() {
            List<ListenerRequest> list = requests;
            // With no entries, the aggregate unregisters and resets to the MAX_VALUE markers. The
            // next request then re-registers, and the first fix is given the maximum distance.
            if (list.isEmpty()) {
                LocationSource source = service;
                ((LocationEngine) source).removeUpdates(this);
                lastLocation = null;
                minTime = Long.MAX_VALUE;
                minDistance = Float.MAX_VALUE;
                return;
            }
            long time = Long.MAX_VALUE;
            float distance = Float.MAX_VALUE;
            // For example, entries of (1000 ms, 5 m) and (500 ms, 20 m) merge to 500 ms and 5 m,
            // taking each value from a different entry.
            for (ListenerRequest request : list) {
                time = Math.min(time, request.minTime);
                distance = Math.min(distance, request.minDistance);
            }
            // The aggregate re-registers only when a merged value changes. An added entry that
            // lowers neither value leaves the system registration untouched.
            if (minTime != time || minDistance != distance) {
                minTime = time;
                minDistance = distance;
                LocationSource source = service;
                ((LocationEngine) source).removeUpdates(this);
                LocationSource requestSource = service;
                String providerName = provider;
                long currentTime = minTime;
                float currentDistance = minDistance;
                Looper mainLooper = Looper.getMainLooper();
                ((LocationEngine) requestSource).requestLocationUpdates(providerName, currentTime, currentDistance, this, mainLooper);
            }
        }

        public void addRequest(long time, float distance, LocationListener locationListener, Looper looper) {
            synchronized (requests) {
                // Matching is by reference. A listener already present is updated in place and not
                // added twice, and the merge reruns only if its values changed.
                for (ListenerRequest request : requests) {
                    if (request.listener == locationListener) {
                        if (request.minTime != time || request.minDistance != distance) {
                            request.minTime = time;
                            request.minDistance = distance;
                            updateRequests();
                        }
                        return;
                    }
                }
                // The receiver is registered only when the list goes from empty to one entry. A
                // registration failure is swallowed, and the aggregate keeps working without the
                // receiver.
                if (requests.size() == 0) {
                    try {
                        context.registerReceiver(receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
                    } catch (Exception e) {
                    }
                }
                // The looper may be null, in which case ListenerRequest falls back to the main
                // looper.
                requests.add(new ListenerRequest(locationListener, time, distance, looper));
                updateRequests();
            }
        }

        public void removeRequest(LocationListener locationListener) {
            synchronized (requests) {
                boolean removed = false;
                for (ListenerRequest request : requests) {
                    if (request.listener == locationListener) {
                        // Breaking right after the removal stops iteration over the changed list,
                        // which would otherwise throw ConcurrentModificationException.
                        requests.remove(request);
                        updateRequests();
                        removed = true;
                        break;
                    }
                }
                // The receiver is unregistered only when this call emptied the list, pairing with
                // the registration in addRequest. An unknown listener leaves it registered.
                if (requests.size() == 0 && removed) {
                    try {
                        context.unregisterReceiver(receiver);
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // The first fix after a reset gets Float.MAX_VALUE, so it passes an entry's
                // distance test unless that entry's minDistance is also Float.MAX_VALUE.
                float distance = lastLocation == null ? Float.MAX_VALUE : Math.abs(location.distanceTo(lastLocation));
                synchronized (requests) {
                    for (ListenerRequest request : requests) {
                        request.deliverLocation(location, distance);
                    }
                }
                // lastLocation is updated on every non-null fix, including fixes no entry
                // delivered. Distance is therefore measured from the last reported fix, not the
                // last delivered one.
                lastLocation = location;
            }
        }

        @Override
        public void onProviderDisabled(String providerName) {
            synchronized (requests) {
                for (ListenerRequest request : requests) {
                    // The codes 4, 3 and 2 used here match the cases in ListenerRequest's handler.
                    request.handler.obtainMessage(4, providerName).sendToTarget();
                }
            }
        }

        @Override
        public void onProviderEnabled(String providerName) {
            synchronized (requests) {
                for (ListenerRequest request : requests) {
                    request.handler.obtainMessage(3, providerName).sendToTarget();
                }
            }
        }

        @Override
        public void onStatusChanged(String providerName, int status, Bundle bundle) {
            synchronized (requests) {
                for (ListenerRequest request : requests) {
                    Message message = request.handler.obtainMessage(2, providerName);
                    // The status goes in arg1 and the provider name in obj, which is what the
                    // handler's case 2 reads.
                    message.arg1 = status;
                    message.sendToTarget();
                }
            }
        }
    }

    /**
     * Both aggregates share the same engine and context.
     */
    public ProviderManager(LocationSource service, Context context) {
        gpsProvider = new ProviderRequests(LocationManager.GPS_PROVIDER, service, context);
        passiveProvider = new ProviderRequests(LocationManager.PASSIVE_PROVIDER, service, context);
    }

    public void removeUpdates(LocationListener listener) {
        // The listener is removed from both aggregates because no provider is given. A listener
        // with no entry is a no-op there.
        if (listener != null) {
            ProviderRequests gpsRequests = gpsProvider;
            gpsRequests.removeRequest(listener);
            ProviderRequests passiveRequests = passiveProvider;
            passiveRequests.removeRequest(listener);
        }
    }

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public void requestUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper) {
        // Only the GPS and passive provider names are handled. Any other name, or a null listener,
        // is ignored without error.
        if (listener != null) {
            ProviderRequests providerRequests = null;
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                providerRequests = gpsProvider;
            } else if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                providerRequests = passiveProvider;
            }
            if (providerRequests != null) {
                providerRequests.addRequest(minTime, minDistance, listener, looper);
            }
        }
    }
}
