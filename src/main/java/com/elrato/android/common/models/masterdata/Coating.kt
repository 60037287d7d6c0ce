/*
 * Maps coating options from JSON into a Room table, one row per unique string id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "coating")
data class Coating(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name") val name: String?,
)
