/*
 * Gson root of the settings payload. Each of its four JSON objects maps to one nested bean, keyed
 * by the snake_case names below.
 */
package app.settings.bean

import com.google.gson.annotations.SerializedName

data class SettingsBean(
  @SerializedName("data_storage")
  val dataStorageSettingsBean: DataStorageSettingsBean,
  @SerializedName("download_on_data")
  val downloadOnDataSettingsBean: DownloadOnDataSettingsBean,
  @SerializedName("geo_location")
  val geoLocationSettingsBean: GeoLocationSettingsBean,
  @SerializedName("legal")
  val legalSettingsBean: LegalSettingsBean
)
