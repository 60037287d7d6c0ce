package com.elrato.android.common.models.masterdata

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * subProjectId has a column default, so inserts that omit it still satisfy NOT NULL.
 */
@Entity(tableName = "serviceItem")
data class ServiceItem(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sub_project_id")
    @ColumnInfo(defaultValue = "")
    val subProjectId: String
)
