/*
 * Room entity and Gson model for one master-data entry; SerializedName maps the snake_case JSON
 * keys onto the camel-case sub-project properties.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ccmDatabasePropertiesReferenceElectrode")
data class CCMDatabasePropertiesReferenceElectrode(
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
