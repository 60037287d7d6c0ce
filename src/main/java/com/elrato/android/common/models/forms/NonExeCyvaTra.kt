/*
 * Gson-mapped record of feature, piping and plain id lists plus one inspection technique id; JSON
 * keys that are missing leave these fields null.
 */
package com.elrato.android.common.models.forms

import com.google.gson.annotations.SerializedName

data class NonExeCyvaTra(
    @SerializedName("feature_ids")
    val featureIds: List<String>?,
    @SerializedName("inspection_technique_id")
    val inspectionTechniqueId: String?,
    @SerializedName("piping_ids")
    val pipingIds: List<String>?,
    @SerializedName("ids")
    val ids: List<String>?,
)
