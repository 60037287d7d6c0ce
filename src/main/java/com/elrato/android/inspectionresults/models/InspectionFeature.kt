/*
 * Holds one inspected feature as read from JSON, with Gson mapping each snake_case key onto a
 * mutable nullable property. Two Booleans come from different keys, "status" and "is_anomaly", and
 * Any-typed payloads stay as Gson's generic maps, lists or primitives.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON keep these defaults: empty strings for the first six fields and null for the rest. Java
 * serialization needs each non-null value, Any fields included, to be serializable.
 */
data class InspectionFeature(
    @SerializedName("additional_notes")
    var additionalNotes: String? = "",
    @SerializedName("code_id")
    var codeId: String? = "",
    @SerializedName("feature_from_id")
    var featureFromId: String? = "",
    @SerializedName("feature_to_id")
    var featureToId: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("level_id")
    var levelId: String? = "",
    @SerializedName("feature_id")
    var featureId: String? = null,
    @SerializedName("status")
    var isAnomaly: Boolean? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @Expose(deserialize = true, serialize = false)
    var documents: ArrayList<InspectionResultDocument>? = null,
    @SerializedName("is_anomaly")
    var isAnomalyBool: Boolean? = null,
    @SerializedName("common_data")
    var commonData: Any? = null,
    @SerializedName("inspection_answers")
    var inspectionAnswers: List<Any>? = null,
    @SerializedName("inspection_definition_id")
    var inspectionDefinitionId: String? = null,
    @SerializedName("inspection_result_id")
    var inspectionResultId: String? = null,
    @SerializedName("inspection_feature_anomalies")
    var inspectionFeatureAnomalies: List<Any>? = null,
    @SerializedName("inspection_location")
    var inspectionLocation: Any? = null,
    @SerializedName("is_acceptable")
    var isAcceptable: Boolean? = null
): Serializable
