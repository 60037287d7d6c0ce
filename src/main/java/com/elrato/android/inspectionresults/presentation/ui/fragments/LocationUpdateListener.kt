/*
 * Adapts WKMontringResults to a plain (Location) -> Unit callback, passing each location to
 * listenLocationUpdates.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.location.Location

class LocationUpdateListener(private val results: WKMontringResults) : (Location) -> Unit {
    override fun invoke(location: Location) {
        results.listenLocationUpdates(location)
    }
}
