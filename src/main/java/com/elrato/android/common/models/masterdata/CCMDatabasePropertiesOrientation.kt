/*
 * Holds one orientation option as a Room row that Gson fills, mapping snake_case JSON keys onto
 * camelCase Kotlin properties.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances with equal id, name and sub-project values are equal, and id
 * alone is the table key.
 */
@Entity(tableName = "ccmDatabasePropertiesOrientation")
data class CCMDatabasePropertiesOrientation(
    @PrimaryKey @field:SerializedName(value = "id") val id: String,
    @field:SerializedName(value = "name") val name: String?,
    @field:SerializedName(value = "sub_project_id") val subProjectId: String?,
    @field:SerializedName(value = "sub_project_name") val subProjectName: String?
)
