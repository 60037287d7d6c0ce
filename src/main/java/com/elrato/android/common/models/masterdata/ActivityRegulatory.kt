/*
 * Regulatory-activity option, read from JSON and stored by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Keyed by a String id; name may be null when the JSON omits it.
 */
@Entity(tableName = "activityRegulatory")

data class ActivityRegulatory(
    @PrimaryKey
        @SerializedName("id")
    val id: String,

        @SerializedName("name")
    val name: String?
)
