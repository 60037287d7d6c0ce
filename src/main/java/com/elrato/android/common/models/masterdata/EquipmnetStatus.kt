/*
 * Maps an id and value pair from JSON into a Room table whose primary key is the integer id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "EquipmnetStatus")
data class EquipmnetStatus(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("value")
    val value: String
)
