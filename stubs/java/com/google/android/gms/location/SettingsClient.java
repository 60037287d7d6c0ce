// Stand-in for Google Play services location (needs Google Play services, absent here): checks the device's location settings. They are satisfied when
// the device has a location (see FusedLocationProviderClient); otherwise the check fails with an
// ApiException of status SETTINGS_CHANGE_UNAVAILABLE (no dialog can turn a location on here).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    SettingsClient(Context context) {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (FusedLocationProviderClient.currentLocation() != null) {
            return Tasks.forResult(new LocationSettingsResponse(request));
        }
        return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Location is off")));
    }
}
