/*
 * Holds one monitoring-method option as a Room row built by Gson from JSON keys, and it stands
 * alone without a dropdown base class.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; name and the sub-project fields may be null for rows without them, and Room
 * stores them as nullable columns.
 */
@Entity(tableName = "ccmDatabasePropertiesMonitoringMethod")
data class CCMDatabasePropertiesMonitoringMethod(
    @PrimaryKey @field:SerializedName(value = "id") val id: String,
    @field:SerializedName(value = "name") val name: String?,
    @field:SerializedName(value = "sub_project_id") val subProjectId: String?,
    @field:SerializedName(value = "sub_project_name") val subProjectName: String?
)
