/*
 * Room row for table dropped_object, parsed by Gson; its mutable id and value override properties
 * declared by BaseLopc.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "dropped_object")
data class Droppedobject (
        @PrimaryKey
        @SerializedName("id")override var id: String,
        @SerializedName("value")override var value: String?

): BaseLopc()
