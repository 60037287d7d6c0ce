/*
 * Defines a feature record that Gson maps to and from JSON by its serialized names and that Room
 * stores as a row in wkFeatures. The constructor fields carry the server data. The id, syncStatus
 * and asset_category_id fields live in the class body and are set after construction. syncStatus
 * and isLocal hold local state alongside the server fields.
 */
package com.elrato.android.common.models

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Column order in this composite index matters, so it serves filters on updated_at_ts, or on
 * updated_at_ts plus syncStatus, or on all three columns. A filter that starts from sub_project_id
 * alone does not match its leading column.
 */
@Entity(
    tableName = "wkFeatures", indices = [Index(
        value = ["updated_at_ts", "syncStatus", "sub_project_id"
        ]
    )
    ]
)
data class WKFeatures(

    @SerializedName("feature_tag")
    @Nullable
    val feature_tag: String?,

    @SerializedName("description")
    @Nullable
    val description: String?,

    @SerializedName("min_op_range")
    @Nullable
    val min_op_range: String?,

    @SerializedName("max_op_range")
    @Nullable
    val max_op_range: String?,

    @SerializedName("unit_op_range")
    @Nullable
    val unit_op_range: String?,

    @SerializedName("equipment_id")
    @Nullable
    val equipment_id: String?,

    @SerializedName("equipment_tag")
    @Nullable
    var equipment_tag: String?,

    @SerializedName("route_id")
    @NonNull
    val route_id: String,

    @SerializedName("route_name")
    @Nullable
    val route_name: String?,

    @SerializedName("sub_project_id")
    @NonNull
    val sub_project_id: String,

    @SerializedName("sub_project_name")
    @NonNull
    val sub_project_name: String,

    @SerializedName("updated_at_ts")
    @Nullable
    val updated_at_ts: String?,

    @SerializedName("updated_at")
    @Nullable
    val updated_at: String?,

    @SerializedName("status")
    @Nullable
    val status: String?,

    @SerializedName("location")
    @Nullable
    val locationItem: LocationItem?,

    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,

) {

    /**
     * The primary key is a string that starts empty, so it must be assigned before insert. Two
     * rows left at "" would share one key.
     */
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    @PrimaryKey
    var id: String = ""

    /**
     * The column default and the field default are both "Synced", so rows inserted without a value
     * agree with newly built objects. Expose keeps this field out of JSON only when Gson is built
     * to honor Expose annotations.
     */
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    @NonNull
    var syncStatus: String = "Synced"

    /**
     * Kotlin's Transient makes this a JVM transient field, so Gson skips it by default and Room
     * does not persist it.
     */
    @Transient
    @Nullable
    var asset_category_id: String? = ""
}
