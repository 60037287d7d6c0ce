package app.maps.markers

import android.app.Activity
import com.google.android.gms.maps.model.LatLng
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.maps.presentation.ui.fragments.MapsFragment
import com.elrato.android.utils.AppUtils

class MapItemSelector {

    companion object {
        /**
         * Adds a marker for item at its current coordinates, but only when activity is a
         * MapsActivity currently showing a MapsFragment. Otherwise nothing happens. position is
         * passed unchanged to addMarker.
         */
        fun focusItemOnMap(activity: Activity, item: Any, position: Int) {

            try {
                if (activity is MapsActivity) {
                    if (activity.currentFragment is MapsFragment) {
                        // Only TaskItem changes this, so every other matched type keeps "asset".
                        var type = "asset"
                        // Stays null when the item matches none of the types below, and that null
                        // suppresses the marker at the end.
                        var currentMark: LatLng? = null
                        // Example: a TaskItem with latitude 24.5 and longitude 46.7 yields
                        // LatLng(24.5, 46.7) with type "task".
                        if (item is TaskItem) {
                            type = "task"
                            // The !! turns a null coordinate into a NullPointerException, which
                            // the catch below logs, so no marker is added for that item.
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCC) {
                            // Each remaining branch reads the same two fields. The smart cast
                            // after its own is check is what gives access to that type's fields.
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCPiping) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCFeatures) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraSE) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraSEFeatures) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraMisc) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCMChemical) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCMSampling) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCMCoupon) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCMCathodic) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        } else if (item is CyvaTraCCMProduction) {
                            currentMark = LatLng(
                                item.currentLatitude?.toDouble()!!,
                                item.currentLongitude?.toDouble()!!
                            )
                        }

                        // currentFragment is read again for the cast. If it is no longer a
                        // MapsFragment, the resulting ClassCastException ends up in the catch
                        // below.
                        if (currentMark != null)
                            (activity.currentFragment as MapsFragment).addMarker(
                                currentMark,
                                type,
                                item,
                                position
                            )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the coordinate conversion, the cast or addMarker all end here.
                // They are logged and the method returns normally.
                AppUtils.logException(e)
            }

        }
    }
}
