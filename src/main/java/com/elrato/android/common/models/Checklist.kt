/*
 * Room entity and Gson model for one checklist row, keyed by its non-null id string. Every other
 * column is nullable, so rows can be stored even when fields are missing. syncStatus is declared
 * in the class body, so data-class equals, hashCode, copy and toString ignore it.
 */
package com.elrato.android.common.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The composite index leads with updated_at_ts, which is a String, so range or ordering queries on
 * it compare text, not numbers.
 */
@Entity(
    tableName = "Checklist",
    indices = [
        Index(value = ["updated_at_ts", "syncStatus", "sub_project_id"])
    ])
data class Checklist(
    @ColumnInfo(name = "id")
    @PrimaryKey
    @SerializedName(value = "id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sr_order")
    val sr_order: String?,

    @SerializedName("equipment_id")
    val equipment_id: String?,

    @SerializedName("equipment_tag")
    val equipment_tag: String?,

    @SerializedName("route_id")
    val route_id: String?,

    @SerializedName("route_name")
    val route_name: String?,

    @SerializedName(value = "sub_project_id")
    val sub_project_id: String?,

    @SerializedName(value = "sub_project_name")
    val sub_project_name: String?,

    @SerializedName(value = "updated_at")
    val updated_at: String?,

    @SerializedName(value = "updated_at_ts")
    val updated_at_ts: String?
) {
    /**
     * Defaults to Synced both here and as the column default, so rows inserted without it count as
     * synced.
     */
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

}
