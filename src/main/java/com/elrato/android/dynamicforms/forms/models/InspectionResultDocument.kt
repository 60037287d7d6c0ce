/*
 * Room entity and Gson model for an inspection result document, stored in inspectionresultdocument
 * with documentId as its key. In JSON, "id" fills documentId, while "inspection_id" fills the
 * field named id. The document can be copied into an InspectionResultDocumentLog or cloned with
 * its key kept.
 */
package com.elrato.android.dynamicforms.forms.models

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Main entity to maintain the inspection result document details
 */
@Entity(tableName = "inspectionresultdocument")
class InspectionResultDocument(
	@SerializedName("autoSaved")
	var autoSaved: String?="1",
	@SerializedName("form_id")
	var formId: String?="",
	@SerializedName("name")
	var name: String?="",
	@SerializedName("description")
	var description: String?="",
	@SerializedName("doc_url")
	var document: String?="",
	@SerializedName("slug")
	var slug: String?="",
	@SerializedName("inspection_id")
	var id: String?="",
	@SerializedName("file_type")
	var fileType: String?,
	@SerializedName("mime_type")
	var mimeType: String?,
	@Expose(serialize = false, deserialize = false)
	@ColumnInfo(defaultValue = "Synced")
	var syncStatus: String = "Synced",
	@SerializedName("show_on_map")
	var showOnMap: Boolean=false,
	@SerializedName("original_filename")
	var original_filename: String?="") : Serializable, Cloneable {

	/**
	 * Document id is generated with auto increment and this would be used as the key for the document
	 */
	@PrimaryKey(autoGenerate = true)
	@SerializedName("id")
	@ColumnInfo(name = "documentId")
	var documentId: Int = 0

	/**
	 * With no annotations, Room stores this as a column and Gson reads and writes it under the key
	 * assetId.
	 */
	var assetId: String?=""

	// Sent by the server for ordering; not a stored column.
	@Ignore
	@SerializedName("created_date")
	var createdDate: String? = null

	/**
	 * Passes the first eleven constructor values in order, so original_filename, assetId and
	 * createdDate do not reach the log. documentId is set afterwards because it is not a
	 * constructor parameter.
	 */
	fun toInspectionDocumentLog(): InspectionResultDocumentLog {
		val inspectionResultDocumentLog = InspectionResultDocumentLog(autoSaved, formId, name, description, document, slug, id, fileType, mimeType, syncStatus, showOnMap)
		inspectionResultDocumentLog.documentId = documentId
		return inspectionResultDocumentLog
	}

	/**
	 * Builds a new instance instead of calling super.clone(), so CloneNotSupportedException is
	 * never thrown. The copy shares the same strings and keeps documentId, while assetId starts
	 * empty and createdDate starts null.
	 */
	public override fun clone(): InspectionResultDocument {
		val inspectionResultDocument = InspectionResultDocument(autoSaved, formId, name, description, document, slug, id, fileType, mimeType, syncStatus, showOnMap,original_filename)
		inspectionResultDocument.documentId = documentId
		return inspectionResultDocument
	}
}
