/*
 * Gson model with a source field name plus nullable lists of Extra and Inscope entries.
 */
package com.elrato.android.common.models.dynamicforms

import com.google.gson.annotations.SerializedName

data class DynamicDefault(
    @SerializedName("extra")
    val extra: List<Extra>?,
    @SerializedName("from_field")
    val fromField: String?,
    @SerializedName("inscope")
    val inscope: List<Inscope>?
)
