/*
 * Holds a geometry's type and its coordinates as nested lists of strings, so callers must parse
 * the values into numbers themselves.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Geometry(
    @SerializedName("coordinates")
    val coordinates: List<List<String>>,
    @SerializedName("type")
    val type: String
) : Serializable
