// Stand-in for Google Play services location (needs Google Play services, absent here): the device's location.
// The device here is this machine: its location is the one the system property
// "elrato.device.location" ("lat,lng") gives; without it the device has no fix (last location null,
// no updates). Updates come on the given looper, the first at once, then every request interval.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    public static final String LOCATION_PROPERTY = "elrato.device.location";

    // The updates are the device's: a callback is removed through any client, as with the real service.
    private static final Map<LocationCallback, Runnable> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
    }

    static Location currentLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || !value.contains(",")) return null;
        String[] parts = value.split(",");
        try {
            Location location = new Location(LocationManager.FUSED_PROVIDER);
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(currentLocation());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (updates.get(callback) != this) return;
                Location location = currentLocation();
                if (location != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                if (updates.get(callback) == this) handler.postDelayed(this, Math.max(1000L, request.getInterval()));
            }
        };
        updates.put(callback, tick);
        handler.post(tick);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        updates.remove(callback);
        return Tasks.forResult(null);
    }
}
