/*
 * Gson-mapped holder for the legal settings entry's description text.
 */
package app.settings.bean

import com.google.gson.annotations.SerializedName

data class LegalSettingsBean(
  @SerializedName("description")
  val description: String
)
