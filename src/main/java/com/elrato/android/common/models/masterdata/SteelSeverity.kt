/*
 * Stores a steel severity level in the Room table steelSeverity, keyed by string id, with a
 * nullable label and description read from JSON.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "steelSeverity")
data class SteelSeverity(
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("label")
    val label: String?
)
