/*
 * Pairs an optional id and value that Gson reads from same-named JSON keys.
 */
package com.elrato.android.common.models

import com.google.gson.annotations.SerializedName

data class WKEquiomnetDocumentID(
    @SerializedName("id") val id: String?,
    @SerializedName("value") val value: String?
)
