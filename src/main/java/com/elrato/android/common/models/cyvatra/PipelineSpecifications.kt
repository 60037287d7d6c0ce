/*
 * Room entity for pipeline_specifications, filled from JSON by Gson. Each row describes one
 * parameter with its slug and allowed units, plus required, is_double and is_date flags kept as
 * strings.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor field except the two timestamps has a default, so callers may omit them.
 */
@Entity(tableName = "pipeline_specifications")
data class PipelineSpecifications(
    @SerializedName("parameter")
    var parameter: String? = "",
    @SerializedName("slug")
    var slug: String? = "",
    @SerializedName("unit")
    var unit: List<String>? = null,
    @SerializedName("required")
    var required: String = "",
    @SerializedName("is_double")
    var is_double: String = "",
    @SerializedName("is_date")
    var is_date: String = "",

    @SerializedName("updated_at_ts")
    val updated_at_ts: String?,
    @SerializedName("updated_at")
    val updated_at: String?

) {
    /**
     * id is declared in the body, so the data class equals(), hashCode() and copy() ignore it.
     * autoGenerate lets Room assign it when it is 0 at insert.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id = 0

    // Local-only sync state, never sent to or read from the API
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"
}
