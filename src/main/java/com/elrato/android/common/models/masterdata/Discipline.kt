/*
 * Room row for table discipline, filled from JSON by Gson.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Snake-case JSON keys map to camelCase properties, and with no column-name annotation Room stores
 * them in columns named updatedAt and updatedAtTs.
 */
@Entity(tableName = "discipline")
data class Discipline(
        @PrimaryKey
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("updated_at_ts") val updatedAtTs: String?
)
