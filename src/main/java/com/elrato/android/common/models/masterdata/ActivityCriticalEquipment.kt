/*
 * Critical-equipment option for activities, read from JSON and stored by Room in its own table.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Keyed by a String id, with a name that may be null.
 */
@Entity(tableName = "activityCriticalEquipment")

data class ActivityCriticalEquipment(
    @PrimaryKey
        @SerializedName("id")
    val id: String,

        @SerializedName("name")
    val name: String?
)
