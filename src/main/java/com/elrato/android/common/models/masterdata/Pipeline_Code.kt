/*
 * Holds one pipeline code record that Gson reads from JSON and Room stores in the Pipeline_Code
 * table, keyed by the string id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name; type_id is a plain string, both update times stay
 * strings, and grades may be null.
 */
@Entity(tableName = "Pipeline_Code")
data class Pipeline_Code(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("type_id")
    val type_id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("updated_at_ts")
    val updated_at_ts: String,
    @SerializedName("grades")
    val grades: List<Grade>?
)
