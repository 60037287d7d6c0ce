/*
 * Gson model of the download-on-data settings entry, holding a description, a sub-description and
 * a status, each read as text.
 */
package app.settings.bean

import com.google.gson.annotations.SerializedName

data class DownloadOnDataSettingsBean(
    @SerializedName("description")
    val description: String,
    @SerializedName("sub_description")
    val subDescription: String,
    @SerializedName("status")
    val status: String
)
