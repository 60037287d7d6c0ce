package models

import com.google.gson.annotations.SerializedName

/**
 * Latest released app version from the dashboard call; the first entry drives the update prompt.
 * forceUpdate "1" leaves Update as the only way out of the prompt.
 */
data class AppVersion(
    @SerializedName("version") val version: String?,
    @SerializedName("store_url") val storeUrl: String?,
    @SerializedName("force_update") val forceUpdate: String?
)
