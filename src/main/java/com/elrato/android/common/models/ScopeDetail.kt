/*
 * Pairs two optional scopeDetailObject values that Gson fills from the scopeNotes and
 * inspectionType JSON keys.
 */
package com.elrato.android.common.models

import com.google.gson.annotations.SerializedName

data class ScopeDetail(
    @SerializedName("scopeNotes") val scopeNotes: scopeDetailObject?,
    @SerializedName("inspectionType") val inspectionType: scopeDetailObject?
)
