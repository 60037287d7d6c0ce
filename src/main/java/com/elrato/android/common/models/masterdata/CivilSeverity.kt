/*
 * Maps severity options from JSON into a Room table, where the string id is the primary key, so
 * ids must be unique.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "civilSeverity")
data class CivilSeverity(
    @SerializedName("description") val description: String?,
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("label") val label: String?,
)
