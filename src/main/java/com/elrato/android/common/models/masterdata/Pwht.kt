/*
 * Holds one pwht entry, an integer id and an optional name, read by Gson and stored by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Unlike the sibling lookup tables, which use string keys, this primary key is an Int.
 */
@Entity(tableName = "pwht")
data class Pwht(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("name")
    val name: String?
)
