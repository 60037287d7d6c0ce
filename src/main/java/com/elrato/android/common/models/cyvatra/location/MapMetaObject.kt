/*
 * Holds a saved map view: the feature layers, a center point and a zoom level. All three are
 * mutable and read from the JSON keys shown.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapMetaObject(
    @SerializedName("layers")
    var layers: Layers,
    @SerializedName("mapCenter")
    var mapCenter: MapCenter,
    @SerializedName("mapZoom")
    var mapZoom: Float
) : Serializable
