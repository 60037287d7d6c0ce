/*
 * Stores a skid status in the Room table SkidStatus, keyed by string id, with a non-null name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "SkidStatus")
data class SkidStatus(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String
)
