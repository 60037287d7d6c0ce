/*
 * Stops a fused location stream when its lifecycle owner pauses. requestLocationUpdates registers
 * this observer with the same client and callback it started, so ON_PAUSE removes exactly that
 * registration.
 */
package com.elrato.android.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.FusedLocationProviderClient

class LocationObserver(
    private val client: FusedLocationProviderClient,
    private val callback: LocationUpdateCallback
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopLocationUpdates() {
        client.removeLocationUpdates(callback)
    }
}
