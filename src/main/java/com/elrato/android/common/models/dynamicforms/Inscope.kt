/*
 * Gson model of one condition with three nullable strings; any key missing from the JSON leaves
 * its property null.
 */
package com.elrato.android.common.models.dynamicforms

import com.google.gson.annotations.SerializedName

data class Inscope(
    @SerializedName("field")
    val fieldItem: String?,
    @SerializedName("relation")
    val relation: String?,
    @SerializedName("value")
    val value: String?
)
