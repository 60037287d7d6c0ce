/*
 * Holds one insulation option as a Room row that Gson reads from snake_case JSON keys into
 * camelCase properties.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * No column names are given, so Room names columns after the properties (subProjectId), not the
 * JSON keys.
 */
@Entity(tableName = "ccmDatabasePropertiesInsulation")
data class CCMDatabasePropertiesInsulation(
    @PrimaryKey @field:SerializedName(value = "id") val id: String,
    @field:SerializedName(value = "name") val name: String?,
    @field:SerializedName(value = "sub_project_id") val subProjectId: String?,
    @field:SerializedName(value = "sub_project_name") val subProjectName: String?
)
