/*
 * Room entity for the formDocumentLog table that mirrors FormDocument without two of its fields,
 * and converts back to one with the same id.
 */
package com.elrato.android.dynamicforms.forms.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "formDocumentLog")
class FormDocumentLog(
        @SerializedName("form_id")
        var formId: String?="",
        @SerializedName("name")
        var name: String?="",
        @SerializedName("description")
        var description: String?="",
        @SerializedName("doc_url")
        var document: String?="",
        @SerializedName("file_type")
        var fileType: String?,
        @SerializedName("mime_type")
        var mimeType: String?,
        @Expose(serialize = false, deserialize = false)
        @ColumnInfo(defaultValue = "Synced")
        var syncStatus: String = "Synced") : Serializable {
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * The rebuilt document always gets syncStatus "Synced", whatever this log holds, along with
     * isLopcForImmedaiteAction 0 and an empty original_filename. The id is copied after
     * construction because it is not a constructor parameter.
     */
    fun toFormDocument(): FormDocument {
        val formDocument = FormDocument(formId, name, description, document, fileType, mimeType, "Synced")
        formDocument.id = id
        return formDocument
    }
}
