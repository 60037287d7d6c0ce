/*
 * Room entity holding one user's access scope, parsed by Gson from snake_case JSON keys and stored
 * as a row.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * userId is the only non-null field and the primary key, so each user has at most one row, and
 * each ID list is kept as a single unsplit string.
 */
@Entity(tableName = "userPermission")
data class UserPermission(

        @SerializedName("asset_category_ids")
        val assetCategoryIds: String?,

        @SerializedName("discipline_id")
        val disciplineId: String?,

        @SerializedName("sub_project_ids")
        val subProjectIds: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("updated_at_ts")
        val updatedAtTs: String?,

        @PrimaryKey
        @SerializedName("user_id")
        val userId: String
)
