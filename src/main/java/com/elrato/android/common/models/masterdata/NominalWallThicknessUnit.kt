/*
 * Holds one nominalWallThicknessUnit Room row, with id as primary key and an optional name, both
 * read-only and Gson-mapped.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "nominalWallThicknessUnit")
data class NominalWallThicknessUnit(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
