/*
 * Pairs a data string with a comments string under matching JSON keys.
 */
package com.elrato.android.common.models

import com.google.gson.annotations.SerializedName

data class scopeDetailObject(
    @SerializedName("data")
    val data: String,
    @SerializedName("comments")
    val comments: String
)
