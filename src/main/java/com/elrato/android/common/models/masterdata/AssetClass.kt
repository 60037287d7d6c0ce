package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * An asset class belongs to one asset category; the asset class dropdown filters on it. Its slug
 * is what task forms store for the picked class.
 */
@Entity(tableName = "assetClass")
data class AssetClass(
    @SerializedName("asset_category_id")
    val assetCategoryId: String?,

    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("slug")
    val slug: String?
)
