// Stand-in for Google Play services location (needs Google Play services, absent here): what the
// device's location settings allow. The device has GPS when it has a location.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gps;

    LocationSettingsStates(boolean gps) {
        this.gps = gps;
    }

    public boolean isGpsPresent() {
        return gps;
    }

    public boolean isGpsUsable() {
        return gps;
    }

    public boolean isLocationPresent() {
        return gps;
    }

    public boolean isLocationUsable() {
        return gps;
    }
}
