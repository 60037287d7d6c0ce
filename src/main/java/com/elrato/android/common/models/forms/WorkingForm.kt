/*
 * WorkingForm is both a Room row in the workingForm table and the Gson shape of a form record,
 * with JSON keys set by SerializedName and Room columns taken from the property names unless
 * ColumnInfo names them. Constructor properties carry the server's form data, while body
 * properties hold local state such as sync status, saved JSON and expansion. toWorkingFormLog
 * copies most of that state into a WorkingFormLog.
 */
package com.elrato.android.common.models.forms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.taskmanagement.HistoryItem
import java.io.Serializable

/**
 * Every constructor property becomes a column; isLocal gets a column default of 0 so rows that
 * already exist read back as false.
 */
@Entity(tableName = "workingForm")
data class WorkingForm(
        @SerializedName("route_name") val route_name: String?="",
        @SerializedName("asset_category_id") var assetCategoryId: String?,
        @SerializedName("asset_category_name") val assetCategoryName: String?,
        @SerializedName("asset_category_slug") val assetCategorySlug: String?,
        @SerializedName("asset_class_id") val assetClassId: String?,
        @SerializedName("asset_class_name") val assetClassName: String?,
        @SerializedName("asset_class_slug") var assetClassSlug: String?,
        @SerializedName("asset_tag_name") var assetTagName: String?,
        @SerializedName("category_name") val categoryName: String?,
        @SerializedName("category_slug") val categorySlug: String?,
        @SerializedName("client_report_no") val clientReportNo: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("report_name") var reportName: String?,
        @SerializedName("revision_no") val revisionNo: String?,
        @SerializedName("status") var status: String?,
        @SerializedName("sub_project_id") val subProjectId: String?,
        @SerializedName("sub_project_name") val subProjectName: String?,
        @SerializedName("updated_at") var updatedAt: String?,
        @SerializedName("updated_at_ts") var updatedAtTs: String?,
        @SerializedName("rejection_feedback") val rejectionFeedback: RejectionFeedback?,
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("form_template_id") val formTemplateId: String?,
        @SerializedName("created_at") val createdAt: String?,
        @Expose(deserialize = false, serialize = false)
        @ColumnInfo(defaultValue = "0") var isLocal: Boolean,
        @SerializedName("fields")
        var fieldItem: FieldItems?=null,
        @SerializedName("asset_name") val assetName:String?,
        @SerializedName("asset_description") val assetDescription:String?,
        @SerializedName("project_asset_name") var projectAssetName : String?


) : Serializable {
    // for local db item useful
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id : Int = 0

    @SerializedName("new_form")
    @ColumnInfo(name = "new_form", defaultValue = "0")
    var newForm : Boolean = false

    // Room does not store this, so every object loaded from the database starts collapsed.
    @Ignore
    var isExpanded = false
    // The Kotlin default and the column default are both Synced, so new objects and existing rows
    // agree. Expose with both flags false keeps the field out of Gson only when Gson is built to
    // exclude fields without Expose.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"
    // Defaults to an empty string rather than null.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "")
    var jsonFormData : String = ""

    // Without SerializedName, Gson uses the property name as the JSON key.
    var currentlyOpened : String? = null
    // The same name, AutoSaved, is used for both the JSON key and the column.
    @ColumnInfo(name = "AutoSaved")
    @SerializedName("AutoSaved")
    var autoSaved : String? = null
    // These ids default to an empty string but are nullable, so readers must handle both empty and
    // null.
    var projectAssetId : String? = ""
    var projectAssetIds : String? = ""
    var lineNo : String? = ""
    var features : String? = ""
    var groupId : String? = ""
    var component1Id : String? = ""
    var component2Id : String? = ""
    var couponIds: String? = ""
    var samplingIds: String? = ""
    var cathodicIds: String? = ""
    var chemicalIds: String? = ""
    // The users who created and last changed the form, as the server names them.
    @SerializedName("created_by")
    var createdBy : String? = null
    @SerializedName("modified_by")
    var modifiedBy : String? = null
    @Expose(deserialize = false, serialize = false)
    var historyList : List<HistoryItem>?= null

    fun toWorkingFormLog() : WorkingFormLog{
        // Arguments are positional and must follow the WorkingFormLog constructor order; since
        // most are String?, a swap would still compile and put values in the wrong fields.
        // route_name is not passed.
        val logItem = WorkingFormLog(
            assetCategoryId,
            assetCategoryName,
            assetCategorySlug,
            assetClassId,
            assetClassName,
            assetClassSlug,
            assetTagName,
            categoryName,
            categorySlug,
            clientReportNo,
            description,
            reportName,
            revisionNo,
            status,
            subProjectId,
            subProjectName,
            updatedAt,
            updatedAtTs,
            rejectionFeedback,
            categoryId,
            formTemplateId,
            createdAt,
            isLocal,
            fieldItem,
            assetName, assetDescription, projectAssetName
        )
        // These body properties are not constructor parameters, so they are set after
        // construction. currentlyOpened, autoSaved, createdBy, modifiedBy and the id string fields
        // are not copied.
        logItem.id = id
        logItem.syncStatus = syncStatus
        logItem.jsonFormData = jsonFormData
        // Only the reference is assigned, so both objects share the same list.
        logItem.historyList = historyList
        logItem.newForm = newForm
        return logItem
    }
}
