/*
 * A Gson-mapped, Serializable data class for a location feature's display attributes. Every field
 * is nullable, so missing JSON keys become null, and the untyped image field takes whatever shape
 * Gson parses.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Properties(
    @SerializedName("color")
    val color: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("featureType")
    val featureType: String?,
    @SerializedName("image")
    val image: Any?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("radius")
    val radius: String?
):Serializable
