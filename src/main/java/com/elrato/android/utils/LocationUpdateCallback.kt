/*
 * Passes on location fixes only when the device has moved. The first fix, or any later fix more
 * than 5 metres from the last one passed on, is stored in the shared reference and handed to
 * onLocation. Smaller moves are dropped. Only the first location in each batch is looked at.
 */
package com.elrato.android.utils

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.jvm.internal.Ref

class LocationUpdateCallback(
    private val lastLocation: Ref.ObjectRef<Location?>,
    private val onLocation: (Location) -> Unit
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val lTemp = locationResult.locations[0]
        if (lastLocation.element == null || lTemp.distanceTo(lastLocation.element!!) > 5f) {
            lastLocation.element = locationResult.locations[0]
            UtilsFun.logDebug("checkLoci", "${locationResult.locations[0].latitude}")

            onLocation.invoke(locationResult.locations[0])
        }
    }
}
