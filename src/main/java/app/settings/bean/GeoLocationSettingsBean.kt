/*
 * Gson model of the geo-location setting, mapping snake_case JSON keys such as sub_description.
 */
package app.settings.bean

import com.google.gson.annotations.SerializedName

data class GeoLocationSettingsBean(
  @SerializedName("description")
  val description: String,
  @SerializedName("sub_description")
  val subDescription: String,
  @SerializedName("status")
  val status: String
)
