/*
 * Maps a JSON inspection technique onto a Room row in inspectionTechnique keyed by id, not by the
 * first field; slug and both update timestamps may be null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "inspectionTechnique")
data class InspectionTechnique(
    @SerializedName("asset_category_id")
    val assetCategoryId: String,
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?
)
