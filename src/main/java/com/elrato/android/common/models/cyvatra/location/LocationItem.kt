/*
 * Describes a location as Gson-mapped data: coordinate points, nested word lists, notes, optional
 * map metadata and attached documents.
 */
package com.elrato.android.common.models.cyvatra.location

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.Document
import java.io.Serializable

/**
 * Every field is nullable, so a payload with a key missing can leave that field null; only
 * locationType has a default, an empty string.
 */
data class LocationItem(
    @SerializedName("coordinates")
    var coordinates: List<LatLongItem>?,
    @SerializedName("what_3_words")
    var elnevia: List<List<String>>?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("map_meta")
    val mapMetaObject: MapMetaObject?,
    @SerializedName("documents")
    val documents: List<Document>?,
    @SerializedName("location_type")
    var locationType: String? = ""
): Serializable
