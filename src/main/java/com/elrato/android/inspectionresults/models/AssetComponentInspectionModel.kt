/*
 * Holds one asset component's inspection status, comment, anomaly flag and documents, mapped to
 * snake_case JSON keys by Gson.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable

data class AssetComponentInspectionModel(
    @SerializedName(value = "asset_component_id")
    var assetComponentId: String?,
    @SerializedName(value = "status")
    var status: String?,
    @SerializedName(value = "comment")
    var comment: String?,
    @Expose(deserialize = true, serialize = false)
    var documents: ArrayList<InspectionResultDocument>? = null,
    @SerializedName(value = "is_anomaly")
    var isAnomaly: Boolean?
) : Serializable
