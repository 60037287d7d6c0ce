/*
 * Room row for table criticalEquipement, read from JSON by Gson and keyed by an integer id with a
 * nullable name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "criticalEquipement")
data class CriticalEquipement(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?
)
