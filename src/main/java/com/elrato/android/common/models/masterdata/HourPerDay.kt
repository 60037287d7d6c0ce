/*
 * Room row in hourPerDay keyed by an Int id; value may be null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hourPerDay")
data class HourPerDay(
    @PrimaryKey
    val id: Int,
    val value: Int?,
)
