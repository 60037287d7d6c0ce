/*
 * Holds one piping operation status, an id and a name, which Gson reads from JSON and Room stores.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by the string id; name may be null.
 */
@Entity(tableName = "pipingOperationStatus")
data class PipingOperationStatus(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
