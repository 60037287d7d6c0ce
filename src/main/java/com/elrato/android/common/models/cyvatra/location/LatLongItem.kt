/*
 * Holds one coordinate as mutable latitude and longitude strings, mapped to the JSON keys lat and
 * long.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LatLongItem (
    @SerializedName("lat")
    var lat: String,
    @SerializedName("long")
    var long: String
) : Serializable
