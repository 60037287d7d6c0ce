/*
 * Gson model for a level, read from four JSON keys, with no Room entity annotation.
 */
package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

/**
 * Only priority is declared nullable.
 */
data class Level(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("priority")
    val priority: String?
)
