/*
 * Holds one location's id, comment, type, coordinates, word-based address, map metadata, notes and
 * documents under the JSON names given by SerializedName.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable

/**
 * location_type starts as an empty string and coordinates as a new empty list when omitted, while
 * documents has no default and must always be passed.
 */
data class Locations(
        @SerializedName("id")
        var id: String?,
        @SerializedName("comment")
        var comment: String?,
        @SerializedName("location_type")
        var location_type: String? = "" ,
        @SerializedName("coordinates")
        var coordinates: ArrayList<LatLongItem> = arrayListOf<LatLongItem>(),
        @SerializedName("what_3_words")
        var what_3_words: List<List<String?>?>?,
        @SerializedName("map_meta")
        var map_meta: MapMetaObject?,
        @SerializedName("notes")
        var notes: String?,
        @SerializedName("documents")
        val documents: ArrayList<InspectionResultDocument>

): Serializable
