/*
 * Holds a finding's comment and its list of result documents, both nullable and null by default,
 * as Serializable Gson data.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable

data class FindingModel(@SerializedName("comment") var comment: String? = null,
                        @SerializedName("documents") var documents: ArrayList<InspectionResultDocument>? = null): Serializable
