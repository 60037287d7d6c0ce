/*
 * Surface finish options come from JSON through Gson and are stored by Room in
 * ccmDatabasePropertiesSurfaceFinish, keyed by id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * This class has no base type; its camelCase property names become Room's column names, while
 * SerializedName keeps the snake_case JSON keys.
 */
@Entity(tableName = "ccmDatabasePropertiesSurfaceFinish")
data class CCMDatabasePropertiesSurfaceFinish (
    @SerializedName("id") @PrimaryKey val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("sub_project_id") val subProjectId: String?,
    @SerializedName("sub_project_name") val subProjectName: String?
)
