/*
 * Data holder for one recommendation comment, mapped to JSON by Gson.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RecommendationModel(
    @SerializedName("comment")
    var comment: String?=null
): Serializable
