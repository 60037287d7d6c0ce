/*
 * Holds a map center as numeric latitude and longitude, unlike LatLongItem, which keeps its values
 * as strings.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapCenter(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
) : Serializable
