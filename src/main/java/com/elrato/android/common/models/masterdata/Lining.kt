/*
 * Room entity for the lining table, filled by Gson from the JSON keys id and name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The id is the primary key, and name may be null.
 */
@Entity(tableName = "lining")
data class Lining(
        @SerializedName("id")
        @PrimaryKey
        val id: String,

        @SerializedName("name")
        val name: String?
)
