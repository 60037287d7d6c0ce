/*
 * Stores a status indicator lookup in the Room table statusIndicator, keyed by string id, with an
 * optional name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "statusIndicator")
data class StatusIndicator(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
