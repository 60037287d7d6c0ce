/*
 * Holds one lopc_orientation Room row keyed by id, with Gson-mapped id and value overriding those
 * declared in BaseLopc.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "lopc_orientation")
data class LopcOrientation(
    @SerializedName("id")
    @PrimaryKey
    override var id: String,
    @SerializedName("value")
    override var value: String?
) : BaseLopc()
