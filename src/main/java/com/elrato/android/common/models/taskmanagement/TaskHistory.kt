/*
 * Maps one task-history record between snake_case JSON keys, read and written by Gson through
 * @SerializedName, and a row of the Room table taskHistory. The constructor holds the fields that
 * come from JSON, while the class body holds the generated row id, an unstored isExpanded flag and
 * the syncStatus column.
 */
package com.elrato.android.common.models.taskmanagement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Every constructor field is nullable, so a JSON object without a key deserializes and stores null
 * instead of failing. The list-typed columns (resources, scopes, resource groups, asset tags) and
 * locationItem are not SQLite types, so Room can store them only through type converters
 * registered on the database.
 */
@Entity(tableName = "taskHistory")
data class TaskHistory(
    @SerializedName("activity_name")
    val activityName: String?,
    @SerializedName("activity_status")
    val activityStatus: String?,
    @SerializedName("asset_category_id")
    val assetCategoryId: String?,
    @SerializedName("asset_category_name")
    val assetCategoryName: String?,
    @SerializedName("asset_category_slug")
    val assetCategorySlug: String?,
    @SerializedName("asset_class_id")
    val assetClassId: String?,
    @SerializedName("asset_class_name")
    val assetClassName: String?,
    @SerializedName("asset_class_slug")
    val assetClassSlug: String?,
    @SerializedName("asset_description")
    val assetDescription: String?,
    @SerializedName("asset_id")
    val assetId: String?,
    @SerializedName("asset_location")
    val assetLocation: String?,
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("ccm_activity_id")
    val ccmActivityId: String?,
    @SerializedName("ccm_location_ids")
    val ccmLocationIds: String?,
    @SerializedName("ccm_location_names")
    val ccmLocationNames: String?,
    @SerializedName("component_id")
    val componentId: String?,
    @SerializedName("component_name")
    val componentName: String?,
    @SerializedName("cp_name")
    val cpName: String?,
    @SerializedName("critical_equipment")
    val criticalEquipment: String?,
    @SerializedName("criticality")
    val criticality: String?,
    @SerializedName("deferral_count")
    val deferralCount: String?,
    @SerializedName("deferral_date")
    val deferralDate: String?,
    @SerializedName("deferral_justification")
    val deferralJustification: String?,
    @SerializedName("deferral_reason")
    val deferralReason: String?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("intrusive")
    val intrusive: String?,
    @SerializedName("line_number")
    val lineNumber: String?,
    @SerializedName("owner_id")
    val ownerId: String?,
    @SerializedName("owner_name")
    val ownerName: String?,
    @SerializedName("piping_id")
    val pipingId: String?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("regulatory")
    val regulatory: String?,
    @SerializedName("rejected")
    val rejected: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("resources")
    val resourceItems: List<ResourceItem>?,
    @SerializedName("risk")
    val risk: String?,
    @SerializedName("scheduled_end_date")
    val scheduledEndDate: String?,
    @SerializedName("scheduled_start_date")
    val scheduledStartDate: String?,
    @SerializedName("scopes")
    val scopes: List<Scope>?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("shutdown")
    val shutdown: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("submitted_date")
    val submittedDate: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("technical_due_date")
    val technicalDueDate: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("work_order_no")
    val workOrderNo: String?,
    @SerializedName("work_order_status")
    val workOrderStatus: String?,
    @SerializedName("location")
    val locationItem: LocationItem?,

    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,

    @SerializedName("campaign_resource_groups")
    @ColumnInfo(name = "campaign_resource_groups")
    val taskGroupsResourceItems: List<TaskGroupsResourceItem>? = arrayListOf(),

    @SerializedName("asset_tags")
    @ColumnInfo(name = "asset_tags")
    val assetTags: List<TaskScopeAssetTagItem>? = arrayListOf(),

    @SerializedName("is_campaign")
    @ColumnInfo(name = "is_campaign", defaultValue = "0")
    var isCampaign: Boolean = false,

    @SerializedName("resource_groups")
    @ColumnInfo(name = "resource_groups")
    val taskResourceGroupItems: List<TaskGroupsResourceItem>? = arrayListOf()

) {

    // Declared in the body rather than the constructor, so data-class equals, hashCode, toString
    // and copy ignore it: two records differing only in id compare equal, and copy() yields id 0.
    // On insert, Room treats 0 as unset and assigns a new row id; a nonzero "id" read from JSON is
    // inserted as given.
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: Int = 0

    // Room neither creates a column for nor loads this flag, so every object read from the table
    // starts false. It has no @Expose or @SerializedName, so Gson writes and reads it under its
    // field name unless @Expose filtering is enabled.
    @Ignore
    var isExpanded: Boolean = false

    // Gson honours @Expose only when built with excludeFieldsWithoutExposeAnnotation, and under
    // that setting every field lacking @Expose is skipped too. The Kotlin initializer covers
    // objects built in code, while the column default covers rows inserted without this column, as
    // a migration adding it would.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"
}
