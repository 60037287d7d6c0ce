/*
 * Pairs a question id with its Boolean answer, where the answer stays mutable and the id is fixed.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InspectionQuestion(
    @SerializedName("answer")
    var answer: Boolean?,
    @SerializedName("question_id")
    val questionId: String?
): Serializable
