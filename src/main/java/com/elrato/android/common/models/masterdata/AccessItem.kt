/*
 * Access master-data row, read from JSON by Gson and stored by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Stored in table "access" and keyed by a String id, with a name that may be null.
 */
@Entity(tableName = "access")
data class AccessItem(
    @PrimaryKey
        @SerializedName("id")
    val id: String,

        @SerializedName("name")
    val name: String?
)
