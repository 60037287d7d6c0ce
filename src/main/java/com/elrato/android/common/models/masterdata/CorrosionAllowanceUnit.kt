/*
 * Maps corrosion allowance units from JSON into a Room table, one row per unique string id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "corrosionAllowanceUnit")
data class CorrosionAllowanceUnit(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name") val name: String?,
)
