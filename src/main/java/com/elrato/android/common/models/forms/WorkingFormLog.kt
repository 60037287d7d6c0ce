/*
 * Stores a form record both as a Room row in the workingFormLog table and as a Gson object mapped
 * from snake_case JSON keys. Constructor values carry the form's metadata, while body properties
 * hold the row id, sync status, raw form JSON and history. toWorkingForm copies all of these
 * except isExpanded into a WorkingForm and marks it "Synced".
 */
package com.elrato.android.common.models.forms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.taskmanagement.HistoryItem

@Entity(
    tableName = "workingFormLog",
)
/**
 * Properties declared in the class body are left out of the generated equals, hashCode and copy,
 * so two logs that differ only in id or syncStatus compare equal. A copy also resets those
 * properties to their initializers.
 */
data class WorkingFormLog(
        @SerializedName("asset_category_id")
        val assetCategoryId : String?,

        @SerializedName("asset_category_name")
        val assetCategoryName : String?,

        @SerializedName("asset_category_slug")
        val assetCategorySlug : String?,

        @SerializedName("asset_class_id")
        val assetClassId : String?,

        @SerializedName("asset_class_name")
        val assetClassName : String?,

        @SerializedName("asset_class_slug")
        val assetClassSlug : String?,

        @SerializedName("asset_tag_name")
        val assetTagName : String?,

        @SerializedName("category_name")
        val categoryName : String?,

        @SerializedName("category_slug")
        val categorySlug : String?,

        @SerializedName("client_report_no")
        val clientReportNo : String?,

        @SerializedName("description")
        val description : String?,

        @SerializedName("report_name")
        val reportName : String?,

        @SerializedName("revision_no")
        val revisionNo : String?,

        @SerializedName("status")
        val status : String?,

        @SerializedName("sub_project_id")
        val subProjectId : String?,

        @SerializedName("sub_project_name")
        val subProjectName : String?,

        @SerializedName("updated_at")
        val updatedAt : String?,

        @SerializedName("updated_at_ts")
        val updatedAtTs: String?,

        @SerializedName("rejection_feedback")
        val rejectionFeedback: RejectionFeedback?,

        @SerializedName("category_id")
        val categoryId: String?,

        @SerializedName("form_template_id")
        val formTemplateId: String?,

        @SerializedName("created_at")
        val createdAt: String?,

        @ColumnInfo(defaultValue = "0")
        @Expose(serialize = false, deserialize = false)
        val isLocal : Boolean,

        @SerializedName("fields")
        val fieldItem: FieldItems? = null,

        @SerializedName("asset_name")
        val assetName: String?,

        @SerializedName("asset_description")
        val assetDescription: String?,

        @SerializedName("project_asset_name")
        val projectAssetName: String?,

        ){
        // With autoGenerate, an id of 0 lets Room assign a new rowid on insert, while a nonzero
        // id, such as one read from JSON, is kept as the key.
        @PrimaryKey(autoGenerate = true)
        @SerializedName("id")
        var id : Int = 0

        @ColumnInfo(name = "new_form")
        @SerializedName("new_form")
        var newForm: Boolean = false

        // The SQL default only fills rows written without this column, such as rows added by a
        // migration. New objects get "Synced" from the Kotlin initializer.
        @ColumnInfo(defaultValue = "Synced")
        @Expose(serialize = false, deserialize = false)
        var syncStatus : String = "Synced"

        @ColumnInfo(defaultValue = "")
        @Expose(serialize = false, deserialize = false)
        var jsonFormData: String = ""

        // @Ignore keeps this flag out of the table, so every log read back from Room starts with
        // false.
        @Ignore
        var isExpanded: Boolean = false

        @Expose(serialize = false, deserialize = false)
        var historyList : List<HistoryItem>?= null

        // Arguments are passed by position, so their order must match WorkingForm's constructor.
        // Swapping two neighbouring String values would still compile but would put data in the
        // wrong fields.
        fun toWorkingForm() : WorkingForm {
                val workingForm = WorkingForm(
                        "",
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
                        assetName,
                        assetDescription,
                        projectAssetName,
                )
                // These values are set one by one after the constructor call, because the argument
                // list above does not include them.
                workingForm.id = id
                // This is not copied from the log. The result is marked "Synced" whatever this
                // log's own syncStatus holds.
                workingForm.syncStatus = "Synced"
                workingForm.jsonFormData = jsonFormData
                workingForm.historyList = historyList
                workingForm.newForm = newForm
                return workingForm
        }

}
