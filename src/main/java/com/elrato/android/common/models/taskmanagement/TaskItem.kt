/*
 * Describes one maintenance task, which is both a Gson model for server JSON and a Room row in the
 * "task" table. Constructor properties carry the parsed server fields. Body properties hold the
 * primary key and device-side state such as sync status, visibility, history and current
 * coordinates. Because body properties sit outside the primary constructor, the data class's
 * equals, hashCode, toString and copy ignore them.
 */
package com.elrato.android.common.models.taskmanagement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem

@Entity(tableName = "task")
data class TaskItem(
    @SerializedName("activity_name") val activityName: String?,
    @SerializedName("activity_status") var activityStatus: String?,
    @SerializedName("asset_category_id") val assetCategoryId: String?,
    @SerializedName("asset_category_name") val assetCategoryName: String?,
    @SerializedName("asset_category_slug") val assetCategorySlug: String?,
    @SerializedName("asset_class_id") val assetClassId: String?,
    @SerializedName("asset_class_name") val assetClassName: String?,
    @SerializedName("asset_class_slug") val assetClassSlug: String?,
    @SerializedName("asset_description") val assetDescription: String?,
    @SerializedName("project_asset_id") val projectAssetId: String?,
    @SerializedName("asset_id") val assetId: String?,
    @SerializedName("asset_location") val assetLocation: String?,
    @SerializedName("asset_tag_name") val assetTagName: String?,
    @SerializedName("ccm_activity_id") val ccmActivityId: String?,
    @SerializedName("ccm_location_ids") val ccmLocationIds: String?,
    @SerializedName("ccm_location_names") val ccmLocationNames: String?,
    @SerializedName("component_id") val componentId: String?,
    @SerializedName("component_name") val componentName: String?,
    @SerializedName("cp_name") val cpName: String?,
    @SerializedName("critical_equipment") val criticalEquipment: String?,
    @SerializedName("criticality") val criticality: String?,
    @SerializedName("deferral_count") val deferralCount: String?,
    @SerializedName("deferral_date") val deferralDate: String?,
    @SerializedName("deferral_justification") val deferralJustification: String?,
    @SerializedName("deferral_reason") val deferralReason: String?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("intrusive") val intrusive: String?,
    @SerializedName("line_number") val lineNumber: String?,
    @SerializedName("owner_id") val ownerId: String?,
    @SerializedName("owner_name") val ownerName: String?,
    @SerializedName("piping_id") val pipingId: String?,
    @SerializedName("priority") val priority: String?,
    @SerializedName("regulatory") val regulatory: String?,
    @SerializedName("rejected") val rejected: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("resources") val resourceItems: List<ResourceItem>?,
    @SerializedName("risk") val risk: String?,
    @SerializedName("scheduled_end_date") val scheduledEndDate: String?,
    @SerializedName("scheduled_start_date") val scheduledStartDate: String?,
    @SerializedName("scopes") val scopes: List<Scope>?,
    @SerializedName("service_id") val serviceId: String?,
    @SerializedName("service_name") val serviceName: String?,
    @SerializedName("shutdown") val shutdown: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("sub_project_id") val subProjectId: String?,
    @SerializedName("sub_project_name") val subProjectName: String?,
    @SerializedName("submitted_date") val submittedDate: String?,
    @SerializedName("system_id") val systemId: String?,
    @SerializedName("system_name") val systemName: String?,
    @SerializedName("technical_due_date") val technicalDueDate: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("updated_at_ts") val updatedAtTs: String?,
    @SerializedName("work_order_no") val workOrderNo: String?,
    @SerializedName("work_order_status") val workOrderStatus: String?,
    @SerializedName("location") val locationItem: LocationItem?,
    @Expose(
        deserialize = false,
        serialize = false
    ) val createdAt: String?,
    @SerializedName("misc_asset_ids") val assetIds: String?,
    @SerializedName("group") val group: TaskGroupItem?,
    @SerializedName("is_campaign")
    @ColumnInfo(defaultValue = "0", name = "is_campaign")
    var isCampaign: Boolean = false,
    @SerializedName("campaign_resource_groups")
    @ColumnInfo(name = "campaign_resource_groups")
    val taskGroupsResourceItems: List<TaskGroupsResourceItem>? = ArrayList(),
    @SerializedName("asset_tags")
    @ColumnInfo(name = "asset_tags")
    val assetTags: List<TaskScopeAssetTagItem>? = ArrayList(),
    @SerializedName("resource_groups")
    @ColumnInfo(name = "resource_groups")
    val taskResourceGroupItems: List<TaskGroupsResourceItem>? = ArrayList()
) {
    // Gson uses this no-arg constructor, so the body initializers also run for parsed tasks.
    @Ignore
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null
    )

    // Gson fills id from the JSON "id" key. With autoGenerate, Room treats 0 as unset and assigns
    // a new row id on insert. A nonzero parsed id is kept as the key instead.
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(
        autoGenerate = true
    )
    // copy() does not carry this value over, so a copied task gets id 0 again. The same goes for
    // syncStatus, shouldShow and the other body properties, which return to their initial values
    // in the copy.
    var id: Int = 0

    // This is list-expansion state only. @Ignore keeps it out of the table, so every task loaded
    // from Room starts collapsed.
    @Ignore
    var isExpanded: Boolean = false

    // Gson honours @Expose only when it is built to require the annotation. Otherwise these flags
    // have no effect, and the field is read and written under its own name.
    @Expose(
        deserialize = false,
        serialize = false
    )
    // The Kotlin initializer sets the value for objects built in code or by Gson. The column
    // default applies to rows written by SQL that leaves this column out, for example during a
    // migration.
    @ColumnInfo(
        defaultValue = "Synced"
    )
    var syncStatus: String = "Synced"

    @Expose(
        deserialize = false,
        serialize = false
    )
    // Room stores Boolean as INTEGER, so the column default "1" matches the Kotlin default of
    // true.
    @ColumnInfo(
        defaultValue = "1"
    )
    var shouldShow: Boolean = true

    @Expose(
        deserialize = false,
        serialize = false
    )
    // This property has no @Ignore, so Room persists it as a historyList column through a
    // converter. It starts null rather than empty.
    var historyList: List<HistoryItem>? = null

    @Expose(
        deserialize = false,
        serialize = false
    )
    // Coordinates are kept as text and start as an empty string rather than null. A task with no
    // captured position therefore holds "" unless null is set explicitly.
    var currentLatitude: String? = ""

    @Expose(
        deserialize = false,
        serialize = false
    )
    // Like currentLatitude, this holds text and starts as an empty string.
    var currentLongitude: String? = ""

}
