/*
 * Holds one equipment record that Room stores in the wkEquipment table and Gson maps to and from
 * JSON under the serialized names. The id, syncStatus and asset_category_id properties sit in the
 * class body, so the data class's equals, hashCode, copy and toString leave them out.
 */
package com.elrato.android.common.models.equipments

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import java.io.Serializable

/**
 * The composite index helps queries that filter on updated_at_ts, alone or together with the
 * columns after it.
 */
@Entity(
    tableName = "wkEquipment",
    indices = [Index(value = ["updated_at_ts", "syncStatus", "sub_project_id"])]
)

data class WkEquipments(

    @SerializedName("equipment_tag")
    val equipment_tag: String,

    @SerializedName("sr_order")
    val sr_order: String?,

    @SerializedName("description")
    val description: String,

    @SerializedName("route_name")
    val route_name: String,

    @SerializedName("route_id")
    val route_id: String,

    @SerializedName("sub_project_id")
    val sub_project_id: String,

    @SerializedName("sub_project_name")
    val sub_project_name: String,

    @SerializedName("updated_at_ts")
    val updated_at_ts: String?,

    @SerializedName("updated_at")
    val updated_at: String?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("equipment_type_id")
    var equipment_type_id: String?,

    @SerializedName("equipment_type_name")
    val equipment_type_name: String?,

    @SerializedName("additional_inspection_comments")
    val additional_inspection_comments: String?,

    @Expose(deserialize = false, serialize = false)
      @ColumnInfo(defaultValue = "0")
     val isLocal: Boolean,

    @SerializedName("location")
    val locationItem: LocationItem?

) : Serializable {

    /**
     * The field target puts the JSON name on the backing field, where Gson reads it; the primary
     * key stays empty until it is assigned.
     */
    @field:SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id: String = ""

    /**
     * New objects and rows missing this column both start as Synced.
     */
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    /**
     * Transient keeps this value out of Java serialization and default Gson output, and Room does
     * not store it.
     */
    @Transient
    var asset_category_id: String? = ""
}
