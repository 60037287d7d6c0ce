/*
 * Holds a typed list of Feature entries, which MapMetaObject keeps under its layers key.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Layers(
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("type")
    val type: String
) : Serializable
