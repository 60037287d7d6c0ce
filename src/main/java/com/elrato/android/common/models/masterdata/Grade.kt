/*
 * Holds a grade read from JSON by Gson; it is not a Room entity, and every field, including both
 * timestamps, is a String.
 */
package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("updated_at_ts")
    val updated_at_ts: String
)
