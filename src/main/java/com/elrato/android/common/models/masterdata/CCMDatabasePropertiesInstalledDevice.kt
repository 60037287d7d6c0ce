/*
 * Holds one installed device record, which Gson fills from JSON and Room saves as a row keyed by
 * id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The camelCase Kotlin names differ from the snake_case JSON keys, which SerializedName bridges.
 */
@Entity(tableName = "ccmDatabasePropertiesInstalledDevice")
data class CCMDatabasePropertiesInstalledDevice(
    @SerializedName("id")
    @PrimaryKey
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("sub_project_id")
    val subProjectId: String?,

    @SerializedName("sub_project_name")
    val subProjectName: String?,
)
