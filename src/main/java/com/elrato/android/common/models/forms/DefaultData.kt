package com.elrato.android.common.models.forms

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A default data entry of a form
 *
 */
data class DefaultData(
    @SerializedName("data")
    val dataItem: String,
    @SerializedName("field")
    val fieldItem: String
) : Serializable
