/*
 * Stores one system as a row of the Room table systemItem. Gson fills it from snake_case JSON
 * keys. Besides id and name, it keeps its sub-project's id and name, two update timestamps and the
 * rbi and cms selections, all as nullable strings.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "systemItem")
data class SystemItem(
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("rbi_selected")
    val rbiSelected: String?,
    @SerializedName("cms_selected")
    val cmsSelected: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?
)
