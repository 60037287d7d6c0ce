/*
 * Room row for table EquipmentType, parsed by Gson; its name is non-null, so Room makes that
 * column NOT NULL.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "EquipmentType")
data class EquipmentType(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String
)
