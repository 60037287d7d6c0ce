/*
 * Holds one CpType option that Gson parses from JSON and Room stores under its id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Name and both sub-project fields are nullable, and id is the only field Room uses as the primary
 * key.
 */
@Entity(tableName = "ccmDatabasePropertiesCpType")
data class CCMDatabasePropertiesCpType(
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
