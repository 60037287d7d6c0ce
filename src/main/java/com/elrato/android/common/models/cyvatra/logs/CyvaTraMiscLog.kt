/*
 * A logged CyvaTra misc record, stored as a Room row and mapped to JSON through its Gson names.
 * Constructor properties hold the server fields plus local-only ones, while id, syncStatus and the
 * coordinates live in the class body, outside data-class equality and copy. toCyvaTra builds a
 * CyvaTraMisc by passing the constructor values by position and then copying the body fields onto
 * it.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Stored in the Room table cyvaTraMiscLog; isLocal and syncStatus have SQL defaults, so rows
 * inserted without them read as 0 and Synced.
 */
@Entity(tableName = "cyvaTraMiscLog")
data class CyvaTraMiscLog(
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("group_id")
    val groupId: String?,
    @SerializedName("project_asset_id")
    val projectAssetId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(serialize = false, deserialize = false)
    val assetCategoryId: String?,
    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean


) {
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * The Kotlin default and the SQL column default agree on "Synced". The Expose flags keep this
     * field out of JSON only when Gson is built to honour Expose.
     */
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    /**
     * Both coordinates start as an empty string, not null, until they are set.
     */
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    /**
     * Builds the matching CyvaTraMisc, carrying over the same id and current coordinates.
     */
    fun toCyvaTra(): CyvaTraMisc {
        // Arguments are matched by position, so their order must follow CyvaTraMisc's constructor.
        // Swapping two of the String fields would still compile.
        return CyvaTraMisc(assetTagName, description, groupName, groupId, projectAssetId,
            status, subProjectId, subProjectName, updatedAt, updatedAtTs, locationItem, assetCategoryId, createdAt, isLocal
        ).apply {
            id = this@CyvaTraMiscLog.id
            // The result is always "Synced", whatever this log's own syncStatus holds.
            syncStatus = "Synced"
            currentLatitude = this@CyvaTraMiscLog.currentLatitude
            currentLongitude = this@CyvaTraMiscLog.currentLongitude
        }
    }
}
