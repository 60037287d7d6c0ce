/*
 * Holds one inspection reading's type, code and grade ids, notes and attached documents.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable

data class Reading(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("type_id")
        var type_id: String? = null ,
        @SerializedName("code_id")
        var code_id: String? = null,
        @SerializedName("grade_id")
        var grade_id: String? = null,
        @SerializedName("additional_notes")
        var additional_notes: String? = "" ,
        @Expose(serialize = false, deserialize = true)
        var documents: ArrayList<InspectionResultDocument>? = arrayListOf()

):Serializable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString, and
     * starts at 0.
     */
    var isRemoved = 0 // 0 default
}
