/*
 * Holds one pipeline_types Room row keyed by id; its nullable type field is read from the JSON key
 * type.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "pipeline_types")
data class PipelineType(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("type")
    val type: String?
)
