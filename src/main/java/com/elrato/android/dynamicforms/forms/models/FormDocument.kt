/*
 * Room entity and Gson model for a document attached to a form. The same object is stored in the
 * formdocument table and filled from server JSON through the serialized names. It can be turned
 * into a FormDocumentLog row that keeps the same id.
 */
package com.elrato.android.dynamicforms.forms.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "formdocument")
class FormDocument(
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
        var syncStatus: String = "Synced",
        @Expose(serialize = false, deserialize = false)
        var isLopcForImmedaiteAction: Int = 0,
        @SerializedName("original_filename")
        var original_filename: String?="") : Serializable {
    /**
     * While this is 0, Room assigns a new key on insert. For server records, the JSON "id" fills
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * The log copy keeps the sync status and id. It drops isLopcForImmedaiteAction and
     * original_filename, which the log entity has no fields for.
     */
    fun toFormDocumentLog(): FormDocumentLog {
        val formDocumentLog = FormDocumentLog(formId, name, description, document, fileType, mimeType, syncStatus)
        formDocumentLog.id = id
        return formDocumentLog
    }
}
