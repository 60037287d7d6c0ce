/*
 * Stores an id and an optional name from JSON in the formStatus Room table, keyed by id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "formStatus")
data class FormStatus(
        @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
