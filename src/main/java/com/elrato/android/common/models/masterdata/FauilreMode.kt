/*
 * Holds a record decoded from JSON and stored in the FailureMode Room table, and carries a
 * selection flag that exists only in memory.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "FailureMode")
data class FauilreMode(
        @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("updated_at_ts")
    val updated_at_ts: String)
    : Serializable {
    /**
     * Room does not store this flag, so every loaded row starts unselected.
     */
    @Ignore
    var isSelected: Boolean = false
}
