/*
 * Stores an id and an optional name from JSON in the formula Room table, keyed by id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "formula")
data class Formula(
        @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
