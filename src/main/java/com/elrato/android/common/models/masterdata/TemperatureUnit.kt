/*
 * Stores an id and nullable name as a row of the Room table temperatureUnit, filled by Gson.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "temperatureUnit")
data class TemperatureUnit(
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?
)
