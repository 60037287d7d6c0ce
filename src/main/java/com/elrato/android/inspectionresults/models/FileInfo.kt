/*
 * Carries an attached file's comment, name and path; the property comment maps to the JSON key
 * comments.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileInfo (@SerializedName("comments")
                     var comment: String?,
                     @SerializedName("fileName") var fileName: String?  = "",
                     @SerializedName("filePath") var filePath: String? = "")
                    :Serializable
