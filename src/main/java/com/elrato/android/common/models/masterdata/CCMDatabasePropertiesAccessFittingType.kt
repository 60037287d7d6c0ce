/*
 * Same shape as the access entry, in its own Room table: an id key, a nullable name, and the
 * sub-project's id and name, all read by Gson.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ccmDatabasePropertiesAccessFittingType")
data class CCMDatabasePropertiesAccessFittingType(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("sub_project_id")
    val subProjectId: String?,

    @SerializedName("sub_project_name")
    val subProjectName: String?
)
