/*
 * Room entity for a submitted pipeline document that Gson also maps to and from JSON, holding
 * grade, type and code ids plus coordinates as strings. The Expose flags keep syncStatus out of
 * JSON only when Gson is built to honor Expose.
 */
package com.elrato.android.dynamicforms.forms.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "Pipeline_Submitted_Document")
class Pipeline_Submitted_Document(
    @SerializedName("grade_id")  var grade_id: String? = "",
    @SerializedName("type_id")  var type_id: String? = "",
    @SerializedName("code_id")  var code_id: String? = "",
    @SerializedName("coordinates")  var coordinates: String? = "",
    @SerializedName("form_id")  var formId: String? = "",
    @SerializedName("name")  var name: String? = "",
    @SerializedName("description")  var description: String? = "",
    @SerializedName("doc_url")  var document: String? = "",
    @SerializedName("slug")  var slug: String? = "",
    @SerializedName("inspection_id") var id: String? = "",
    @SerializedName("file_type") var fileType: String?,
    @SerializedName("mime_type") var mimeType: String?,
    @Expose(serialize = false, deserialize = false) @ColumnInfo(defaultValue = "Synced") var syncStatus: String = "Synced",
    @SerializedName("show_on_map") var showOnMap: Boolean = false
)  : Serializable {

    /**
     * While this stays 0, Room generates the key on insert; the JSON key id lands here, not on the
     * id property.
     */
    @SerializedName("id") @ColumnInfo(name = "documentId") @PrimaryKey(autoGenerate = true) var documentId: Int = 0

    /**
     * Declared in the body, so the constructor never sets it; with no SerializedName, Gson uses
     * the name assetId.
     */
    var assetId: String? = "";
}
