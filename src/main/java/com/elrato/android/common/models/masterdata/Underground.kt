/*
 * Stores an id and nullable name in the Room table underground. Unlike the other entities here,
 * its id is an Int.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "underground")
data class Underground(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
