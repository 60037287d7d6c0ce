/*
 * Defines a route record that Gson maps to JSON and Room stores in wkRoute, with an index on
 * syncStatus followed by subProjectId. Its id is generated by Room, while isLocal, totalEquipment
 * and syncStatus are local values kept out of Expose-aware JSON.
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

@Entity(
    tableName = "wkRoute", indices = [Index(
        value = ["syncStatus", "subProjectId"]
    )
    ]
)
data class WKRoute(

    @SerializedName("frequency")
    @Nullable
    val frequency: String?,

    @SerializedName("name")
    @Nullable
    val name: String?,

    @SerializedName("updated_at")
    @Nullable
    val updatedAt: String?,

    @SerializedName("updated_at_ts")
    @Nullable
    val updatedAtTs: String?,

    @SerializedName("sub_project_id")
    @Nullable
    val subProjectId: String?,

    @SerializedName("sub_project_name")
    @Nullable
    val subProjectName: String?,

    @SerializedName("location")
    @Nullable
    val locationItem: LocationItem?,

    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,

    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    @Nullable
    var totalEquipment: Int? = 0,

) {

    /**
     * An id left at 0 is treated by Room as unset, so Room assigns the next row id on insert. An
     * id read from JSON is used as given.
     */
    @ColumnInfo(name = "id")
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @Transient
    @Nullable
    var asset_category_id: String? = ""

    /**
     * Starts as "Synced" in both the object and the column default, so rows inserted without a
     * value read as synced.
     */
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    @NonNull
    var syncStatus: String = "Synced"
}
