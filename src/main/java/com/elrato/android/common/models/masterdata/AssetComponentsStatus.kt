package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * isAnomaly marks the statuses that raise an anomaly when chosen for a component.
 */
@Entity(tableName = "assetComponentsStatus")
data class AssetComponentsStatus(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("is_anomaly")
    val isAnomaly: Boolean?
)
