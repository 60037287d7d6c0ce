package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * An asset type belongs to one asset class; the asset type dropdown filters on it.
 */
@Entity(tableName = "assetType")
data class AssetType(
    @SerializedName("asset_class_id")
    val assetClassId: String?,

    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?
)
