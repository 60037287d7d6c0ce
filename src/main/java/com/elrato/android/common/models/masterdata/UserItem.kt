/*
 * Room entity for one user record, filled by Gson from the JSON keys named in each
 * @SerializedName, so the parsed response and the stored row share one class.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by the non-null id, and both update times stay unparsed strings.
 */
@Entity(tableName = "userItem")
data class UserItem(

        @SerializedName("company")
        val company: String?,

        @PrimaryKey
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String?,

        @SerializedName("position")
        val position: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("updated_at_ts")
        val updatedAtTs: String?
)
