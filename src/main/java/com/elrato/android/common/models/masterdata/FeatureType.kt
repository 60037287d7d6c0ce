/*
 * Keeps decoded JSON rows in the featureType Room table under a string primary key; category, name
 * and timestamp fields may all be null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "featureType")
data class FeatureType(
        @SerializedName("asset_category_id")
    val assetCategoryId: String?,
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?
)
