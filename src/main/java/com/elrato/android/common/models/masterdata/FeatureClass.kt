/*
 * Stores a JSON record in the featureClass Room table, keyed by a string id; every other field is
 * nullable, so missing keys leave null columns.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "featureClass")
data class FeatureClass(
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
