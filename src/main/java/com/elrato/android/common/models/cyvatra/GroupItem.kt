/*
 * Room entity for the groupItem table. Gson also maps JSON keys such as sub_project_id onto it,
 * and every column except the id primary key may be null.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Both timestamp forms are kept as strings, so any date parsing or comparison happens elsewhere.
 */
@Entity(tableName = "groupItem")
data class GroupItem (
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?
)
