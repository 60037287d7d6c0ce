/*
 * Adapts the fragment into a (Location) -> Unit function object for use as a location callback.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.location.Location

/**
 * @see InspectionResultPiplineFragment.listenLocationUpdates(Location)
 */
internal class LocationUpdatesReference(private val receiver :InspectionResultPiplineFragment) : (Location) -> Unit {

    override operator fun invoke(location : Location){
        // Passes each location straight to the fragment.
        receiver.listenLocationUpdates(location)
    }

}
