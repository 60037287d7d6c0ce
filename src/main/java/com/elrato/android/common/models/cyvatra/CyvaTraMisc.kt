/*
 * Defines an asset record that Room stores in the cyvaTraMisc table and Gson maps from snake_case
 * JSON keys. Fields marked with @Expose, with both directions turned off, hold local state such as
 * the sync status and current coordinates. The constructor fields make up the data-class identity.
 * The id, syncStatus and coordinate fields are declared in the body, so they stay outside equals,
 * hashCode and copy. toCyvaTraLog copies an asset into a CyvaTraMiscLog entry.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraMiscLog
import java.io.Serializable

/**
 * The single composite index lists seven columns with updatedAtTs first, so it helps queries that
 * filter on updatedAtTs.
 */
@Suppress("ArrayInDataClass")
@Entity(
    tableName = "cyvaTraMisc",
    indices = [Index(
        value = arrayOf(
            "updatedAtTs",
            "syncStatus",
            "currentLatitude",
            "currentLongitude",
            "subProjectId",
            "groupId",
            "projectAssetId"
        )
    )],
)
data class CyvaTraMisc(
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

    @Expose(deserialize = false, serialize = false)
    val assetCategoryId: String?,

    @Expose(deserialize = false, serialize = false)
    val createdAt: String?,

    /***
     * Used for all local created assets
     */
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean
) : Serializable {

    // Room generates the id on insert while it is still 0.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: Int = 0

    // Defaults to Synced both here and at the column level, so objects and rows created without a
    // status count as synced.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus = "Synced"

    // Starts as an empty string rather than null.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""

    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // Not carried over by toCyvaTraLog.
    var isInspectionDone = false

    // Passes the constructor fields by position, so their order must match CyvaTraMiscLog's
    // constructor. The id, sync status and coordinates are then set afterwards.
    fun toCyvaTraLog(): CyvaTraMiscLog {
        val cyvaTraLog = CyvaTraMiscLog(
            assetTagName,
            description,
            groupName,
            groupId,
            projectAssetId,
            status,
            subProjectId,
            subProjectName,
            updatedAt,
            updatedAtTs,
            locationItem,
            assetCategoryId,
            createdAt,
            isLocal
        )
        cyvaTraLog.id = id
        cyvaTraLog.syncStatus = syncStatus
        cyvaTraLog.currentLatitude = currentLatitude
        cyvaTraLog.currentLongitude = currentLongitude
        return cyvaTraLog
    }
}
