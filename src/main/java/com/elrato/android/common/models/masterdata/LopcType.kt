/*
 * Holds one lopc_type Room row keyed by id; its mutable id and nullable value override BaseLopc's
 * members.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "lopc_type")
data class LopcType(
    @SerializedName("id")
    @PrimaryKey
    override var id: String,
    @SerializedName("value")
    override var value: String?
) : BaseLopc()
