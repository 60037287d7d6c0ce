/*
 * Describes one Gson-mapped feature inside a layer: its geometry, its properties and a type
 * string. It is Serializable, so the whole object can be passed along.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Feature(
    @SerializedName("geometry")
    val geometry: Geometry,
    @SerializedName("properties")
    val properties: Properties,
    @SerializedName("type")
    val type: String
) : Serializable
