/*
 * Aboveground master-data row, read from JSON by Gson and stored by Room, keyed by an integer id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Unlike the String-keyed entities nearby, its primary key is an Int.
 */
@Entity(tableName = "aboveground")

data class Aboveground(
    @PrimaryKey
        @SerializedName("id")
    val id: Int,

        @SerializedName("name")
    val name: String?
)
