/*
 * Gson-mapped pair of id and type strings, read from matching JSON keys.
 */
package com.elrato.android.common.models.allevo

import com.google.gson.annotations.SerializedName

data class DeletedDocument(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String
)
