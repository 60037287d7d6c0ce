// Stand-in for Google Play services location (needs Google Play services, absent here): a successful settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final LocationSettingsRequest request;

    LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return new LocationSettingsStates(FusedLocationProviderClient.currentLocation() != null);
    }

    public LocationSettingsRequest getRequest() {
        return request;
    }
}
