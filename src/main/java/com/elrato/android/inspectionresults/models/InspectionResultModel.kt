/*
 * Holds one inspection result as a Gson-mapped model and turns it into other shapes. Each
 * constructor parameter is a nullable var whose JSON key is set by @SerializedName, so the key can
 * differ from the Kotlin name, as "nwt" maps to featureNwt. getCloneCopy and getInspectionJosnData
 * both pass this object through Gson's JSON output. getHashMap instead builds a map by hand from a
 * subset of those keys. No call order is needed; each method reads the fields as they are at the
 * time of the call.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable
import org.json.JSONObject

/**
 * Every parameter defaults to null, so Kotlin also provides a no-argument constructor that Gson
 * can use; keys missing from the input stay null. As a data class, equals and hashCode compare
 * every constructor parameter, nested lists and objects included, so two results are equal only if
 * all those values are equal.
 */
data class InspectionResultModel(
        @SerializedName("feature_id") var featureId: String? = null,
        @SerializedName("piping_id") var pipingId: String? = null,
        @SerializedName("project_asset_id") var projectAssetId: String? = null,
        @SerializedName("row_requirement_id") var rowRequirementId: String? = null,
        @SerializedName("severity_id") var severityId: String? = null,
        @SerializedName("min_wt") var minWt: String? = null,
        @SerializedName("max_wt") var maxWt: String? = null,
        @SerializedName("avg_wt") var avgWt: String? = null,

        @SerializedName("feature_type_name") var featureTypeName: String? = null,
        @SerializedName("feature_name") var featureName: String? = null,
        @SerializedName("base_date") var baseDate: String? = null,
        @SerializedName("base_min") var baseMin: String? = null,
        @SerializedName("nwt") var featureNwt: String? = null,
        @SerializedName("conc") var conc: String? = null,
        @SerializedName("size") var featureSize: String? = null,
        @SerializedName("prev_min") var preMin: String? = null,
        @SerializedName("prev_max") var preMax: String? = null,
        @SerializedName("prev_avg") var preAv: String? = null,
        @SerializedName("prev_date") var preDate: String? = null,
        @SerializedName("mawt") var mAwt: String? = null,
        @SerializedName("t1") var t1: String? = null,
        @SerializedName("t2") var t2: String? = null,
        @SerializedName("t3") var t3: String? = null,
        @SerializedName("t4") var t4: String? = null,
        @SerializedName("is_anomaly") var isAnomaly: Boolean? = null,
        @SerializedName("location") var location: LocationItem? = null,
        @SerializedName("features") var inspectionFeatures: ArrayList<InspectionFeature>? = null,
        @SerializedName("questions") var questions: List<InspectionQuestion>? = null,
        @SerializedName("additional_notes") var additionalNotes: String? = null,
        @SerializedName("asset_component") var assetComponents: ArrayList<AssetComponentInspectionModel>? = null,
        @SerializedName("finding") var finding: FindingModel? = null,
        @SerializedName("recommendation") var recommendation: RecommendationModel? = null,
        @Expose(serialize = false, deserialize = true)
        var documents: ArrayList<InspectionResultDocument>? = null,

        @SerializedName("anomaly_id")
        var anomalyId: String? = null,
        @SerializedName("raised_on")
        var raisedOn: String? = null,
        @SerializedName("inspection_date")
        var inspectionDate: String? = null,
        @SerializedName("defect_description")
        var defectDescription: String? = null,
        @SerializedName("anomaly_threat_id")
        var anomalyThreatId: String? = null,
        @SerializedName("anomaly_class_id")
        var anomalyClassId: String? = null,
        @SerializedName("test_point")
        var testPoint: String? = null,
        @SerializedName("defect_orientation")
        var defectOrientation: String? = null,
        @SerializedName("anomaly_length")
        var anomalyLength: String? = null,
        @SerializedName("anomaly_width")
        var anomalyWidth: String? = null,

        @SerializedName("failure_details")
        var failureDetails: String? = null,
        @SerializedName("recommendations")
        var recommendations: String? = null

) : Serializable, IInsectionResult {
    // Returns a separate instance built from this one's JSON, so changes to it do not show here.
    override fun getCloneCopy(): IInsectionResult {
        // Gson's default settings skip null fields on write, so null properties come back as the
        // null defaults. Nested lists and objects are rebuilt as new instances rather than shared
        // with this model.
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), InspectionResultModel::class.java)
    }

    override fun getInspectionJosnData(jsonFormData: String): Any {
        // The form string must parse as a JSON object, otherwise the JSONObject constructor throws
        // a JSONException and nothing is returned.
        val jsonObj = JSONObject(jsonFormData)
        // put replaces any inspection_results key the form data already has. The nested object
        // holds only this model's non-null fields, because Gson drops nulls by default, so a
        // cleared field disappears instead of being sent as null.
        jsonObj.put("inspection_results", JSONObject(Gson().toJson(this)))
        // The declared return type is Any, so callers receive a JSONObject and must cast it before
        // reading keys.
        return jsonObj
    }

    // Unlike the Gson-based methods, this map keeps null values as entries. It also stores
    // location, the lists, finding and recommendation by reference, so later changes to those
    // objects show through the map and the model alike. The keys match the @SerializedName names,
    // but the map leaves out feature_type_name, feature_name, base_date, base_min, nwt, conc,
    // size, the prev_ keys, mawt and documents.
    fun getHashMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["feature_id"] = featureId
        map["piping_id"] = pipingId
        map["project_asset_id"] = projectAssetId
        map["row_requirement_id"] = rowRequirementId
        map["severity_id"] = severityId
        map["min_wt"] = minWt
        map["max_wt"] = maxWt
        map["avg_wt"] = avgWt
        map["t1"] = t1
        map["t2"] = t2
        map["t3"] = t3
        map["t4"] = t4
        map["is_anomaly"] = isAnomaly
        map["location"] = location
        map["features"] = inspectionFeatures
        map["questions"] = questions
        map["additional_notes"] = additionalNotes
        map["asset_component"] = assetComponents
        map["finding"] = finding
        map["recommendation"] = recommendation
        map["anomaly_id"] = anomalyId
        map["raised_on"] = raisedOn
        map["inspection_date"] = inspectionDate
        map["defect_description"] = defectDescription
        map["anomaly_threat_id"] = anomalyThreatId
        map["anomaly_class_id"] = anomalyClassId
        map["test_point"] = testPoint
        map["defect_orientation"] = defectOrientation
        map["anomaly_length"] = anomalyLength
        map["anomaly_width"] = anomalyWidth

        map["failure_details"] = failureDetails
        map["recommendations"] = recommendations

        return map
    }


}
