/*
 * Stores one cause entry, read from JSON, as a Room row keyed by its id string.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Both fields override BaseLopc members.
 */
@Entity(tableName = "Lopc_cause")
data class LopcCause(
        @SerializedName("id")
        @PrimaryKey
        override var id: String,
        @SerializedName("value")
        override var value: String?
)  : BaseLopc()
