/*
 * Activity status option, read from JSON and stored by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A plain class, so two equal rows do not compare equal and there is no copy().
 */
@Entity(tableName = "activityStatus")

class ActivityStatus(
    @PrimaryKey
        @SerializedName("id")
    val id: String,

        @SerializedName("name")
    val name: String?
)
