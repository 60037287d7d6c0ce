/*
 * Room entity for a logged inspection result document, which Gson also maps to and from JSON
 * through the SerializedName keys. toInspectionDocument copies its fields into an
 * InspectionResultDocument, forcing the sync status to Synced.
 */
package com.elrato.android.dynamicforms.forms.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "inspectionResultDocumentLog")
class InspectionResultDocumentLog(
    @SerializedName("autoSaved")  var autoSaved: String? = "1",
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
)  : Serializable{

    /**
     * While this stays 0, Room generates a new key on insert; the JSON key id maps here, whereas
     * inspection_id maps to the id property.
     */
    @SerializedName("id") @ColumnInfo(name = "documentId") @PrimaryKey(autoGenerate = true) var documentId: Int = 0

    fun toInspectionDocument(): InspectionResultDocument {
        // The arguments are positional, so their order must match the InspectionResultDocument
        // constructor.
        val inspectionDocument = InspectionResultDocument(
            autoSaved,
            formId,
            name,
            description,
            document,
            slug,
            id,
            fileType,
            mimeType,
            "Synced",
            showOnMap
        )
        // documentId is a body property, not a constructor parameter, so it has to be set after
        // construction to keep the row key.
        inspectionDocument.documentId = this.documentId
        return inspectionDocument
    }
}
