/*
 * Holds a saved copy of a working form as a row in the Room table WorkingFormBackup, which Gson
 * can also read from and write to JSON under the snake_case keys given in SerializedName.
 * Constructor properties carry the form's report, asset, category and project details. Body
 * properties hold extra ids and local state. toWorkingForm rebuilds a WorkingForm from the
 * constructor values and then copies id, syncStatus, jsonFormData and historyList onto it.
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
 * Room stores each constructor property, and each body property not marked Ignore, as a column
 * named after the Kotlin property, since SerializedName affects only Gson; isLocal gets a column
 * default of 0, which Room stores for false.
 */
@Entity(tableName = "WorkingFormBackup")
data class WorkingFormBackup(
    @SerializedName("route_name")
    val route_name: String? = "",
    @SerializedName("asset_category_id")
    var assetCategoryId: String?,
    @SerializedName("asset_category_name")
    val assetCategoryName: String?,
    @SerializedName("asset_category_slug")
    val assetCategorySlug: String?,
    @SerializedName("asset_class_id")
    val assetClassId: String?,
    @SerializedName("asset_class_name")
    val assetClassName: String?,
    @SerializedName("asset_class_slug")
    var assetClassSlug: String?,
    @SerializedName("asset_tag_name")
    var assetTagName: String?,
    @SerializedName("category_name")
    val categoryName: String?,
    @SerializedName("category_slug")
    val categorySlug: String?,
    @SerializedName("client_report_no")
    val clientReportNo: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("report_name")
    var reportName: String?,
    @SerializedName("revision_no")
    val revisionNo: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("updated_at")
    var updatedAt: String?,
    @SerializedName("updated_at_ts")
    var updatedAtTs: String?,
    @SerializedName("rejection_feedback")
    val rejectionFeedback: RejectionFeedback?,
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("form_template_id")
    val formTemplateId: String?,

    @SerializedName("created_at")
    val createdAt: String?,
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,
    @SerializedName("fields")
    var fieldItem: FieldItems? = null,
    @SerializedName("asset_name")
    val assetName: String?,
    @SerializedName("asset_description")
    val assetDescription: String?,
    @SerializedName("project_asset_name")
    var projectAssetName:String?,
) : Serializable {
    // Because they are declared in the body, these and all later properties are left out of the
    // data class's equals, hashCode, toString and copy, so two backups that differ only here
    // compare equal.
    var AutoSaved: String? = null
    var currentlyOpened: String? = null
    var projectAssetId: String? = ""
    var projectAssetIds: String? = ""
    var lineNo: String? = ""
    var features: String? = ""
    var groupId: String? = ""
    var component1Id: String? = ""
    var component2Id: String? = ""
    var couponIds: String? = ""
    var samplingIds: String? = ""
    var cathodicIds: String? = ""
    var chemicalIds: String? = ""

    // An id of 0 lets Room generate a new key on insert, while any other value is written as
    // given; in JSON it maps to the key id.
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // Room does not store this, so it reads back as false after every load.
    @Ignore
    var isExpanded: Boolean = false

    // The Kotlin default and the column default are both Synced, so new objects and rows filled in
    // by a schema change start the same way; Expose with both flags false stops Gson from reading
    // or writing it only when Gson is set to honor Expose.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Defaults to an empty string both in new objects and in the column.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "")
    var jsonFormData: String = ""
    @Expose(serialize = false, deserialize = false)
    var historyList: List<HistoryItem>?=null

    // Values are passed by name, so a change in the order of WorkingForm's parameters does not
    // shift them; AutoSaved through chemicalIds and isExpanded are not carried over.
    fun toWorkingForm(): WorkingForm {
        return WorkingForm(
            route_name = route_name,
            assetCategoryId = assetCategoryId,
            assetCategoryName = assetCategoryName,
            assetCategorySlug = assetCategorySlug,
            assetClassId = assetClassId,
            assetClassName = assetClassName,
            assetClassSlug = assetClassSlug,
            assetTagName = assetTagName,
            categoryName=categoryName,
            categorySlug = categorySlug,
            clientReportNo = clientReportNo,
            description = description,
            reportName = reportName,
            revisionNo=revisionNo,
            status = status,
            subProjectId = subProjectId,
            subProjectName=subProjectName,
            updatedAtTs = updatedAtTs,
            updatedAt = updatedAt,
            rejectionFeedback = rejectionFeedback,
            categoryId = categoryId,
            formTemplateId = formTemplateId,
            createdAt = createdAt,
            isLocal = isLocal,
            fieldItem = fieldItem,
            assetName = assetName,assetDescription=assetDescription,
            projectAssetName = projectAssetName
        ).apply {
            // Inside apply an unqualified name resolves to the new WorkingForm, so the qualified
            // receiver is needed to read this backup's values; without it each line would assign a
            // property to itself.
            this.id = this@WorkingFormBackup.id
            syncStatus = this@WorkingFormBackup.syncStatus
            this.jsonFormData = this@WorkingFormBackup.jsonFormData
            this.historyList = this@WorkingFormBackup.historyList
        }
    }
}
