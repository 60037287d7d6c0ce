/*
 * Gson model of a name-value pair; JSON key "field" fills fieldItem.
 */
package com.elrato.android.common.models.dynamicforms

import com.google.gson.annotations.SerializedName

data class Extra(
    @SerializedName("field")
    val fieldItem: String,
    @SerializedName("value")
    val value: String
)
