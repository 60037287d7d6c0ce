/*
 * Describes one checklist entry that Gson parses from JSON through its SerializedName keys and
 * Room stores as a row in the CheckListItem table, keyed by id. Up to three answer options arrive
 * as nested CheckListOption objects. The location and file info lists start out empty. A separate
 * syncStatus field, kept only on the device, starts at Synced.
 */
package com.elrato.android.common.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.inspectionresults.models.FileInfo
import com.elrato.android.inspectionresults.models.Locations

/**
 * The one composite index orders rows by updated_at_ts, then syncStatus, then sub_project_id, so
 * it serves lookups that filter on its leading columns in that order. Because syncStatus sits in
 * the class body, the generated equals, hashCode, copy and toString ignore it, and a copy resets
 * it to Synced.
 */
@Entity(tableName = "CheckListItem", indices = [Index("updated_at_ts", "syncStatus","sub_project_id")] )
 data class CheckListItem(
     @SerializedName("id")
     @PrimaryKey
     @ColumnInfo(name = "id")
     val id: String,
     @SerializedName("sr_order")
     val sr_order: String?,
     @SerializedName("description")
     val description: String?,
     @SerializedName("equipment_checklist_id")
     val equipment_checklist_id: String?,
     @SerializedName("checklist_title")
     val checklist_title: String?,
     @SerializedName("equipment_id")
     val equipment_id: String?,
     @SerializedName("equipment_tag")
     val equipment_tag: String?,
     @SerializedName("route_id")
     val route_id: String?,
     @SerializedName("route_name")
     val route_name: String?,
     @SerializedName("sub_project_id")
     val sub_project_id: String?,
     @SerializedName("sub_project_name")
     val sub_project_name: String?,
     @SerializedName("updated_at")
     val updated_at: String,
     @SerializedName("updated_at_ts")
     val updated_at_ts: String,
     @SerializedName("wk_equipment_checklist_option_id1")
     val wk_equipment_checklist_option_id1: CheckListOption?,
     @SerializedName("wk_equipment_checklist_option_id2")
     val wk_equipment_checklist_option_id2: CheckListOption?,
     @SerializedName("wk_equipment_checklist_option_id3")
     val wk_equipment_checklist_option_id3: CheckListOption?,
     @SerializedName("is_mandatory")
     val is_mandatory: Boolean,
     @SerializedName("location")
     var location: ArrayList<Locations>?= ArrayList(),
     @SerializedName("wk_non_compliant_option")
     val wk_non_compliant_option: String?,
     @SerializedName("file_info")
     @ColumnInfo(name = "file_info")
     var fileInfo: ArrayList<FileInfo>? = ArrayList()
     ) {
    //This field is for local use only
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"
 }
