/*
 * Describes one feature: its id, an operating range held as min, max and unit strings, its
 * readings, a status and display text, all Serializable for Gson.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeatureWK (
        @SerializedName("feature_id")
        var feature_id : String? = "",
        @SerializedName("min_op_range")
        var min_op_range : String? = "",
        @SerializedName("max_op_range")
        var max_op_range: String? = "",
        @SerializedName("unit_op_range")
        var unit_op_range: String? = "",
        @SerializedName("readings")
        var readings: ArrayList<FeatrureReading>? = ArrayList(),
        @SerializedName("status")
        var status: String?,
        @Expose
        var featureTag : String? = "",
        @Expose
        var description : String? ="" ): Serializable
