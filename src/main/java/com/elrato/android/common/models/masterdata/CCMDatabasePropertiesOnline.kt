/*
 * Holds one online option as a Room row that Gson fills, mapping snake_case JSON keys onto
 * camelCase Kotlin properties.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Room takes column names from the properties, so its columns use subProjectId and subProjectName
 * instead of the JSON spelling.
 */
@Entity(tableName = "ccmDatabasePropertiesOnline")
data class CCMDatabasePropertiesOnline(
    @PrimaryKey @field:SerializedName(value = "id") val id: String,
    @field:SerializedName(value = "name") val name: String?,
    @field:SerializedName(value = "sub_project_id") val subProjectId: String?,
    @field:SerializedName(value = "sub_project_name") val subProjectName: String?
)
