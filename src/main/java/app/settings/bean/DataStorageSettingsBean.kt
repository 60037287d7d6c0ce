/*
 * Gson-mapped holder for the data storage settings entry's description text.
 */
package app.settings.bean

import com.google.gson.annotations.SerializedName

data class DataStorageSettingsBean(
  @SerializedName("description")
  val description: String
)
