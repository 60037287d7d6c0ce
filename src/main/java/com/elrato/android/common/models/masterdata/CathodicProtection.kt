/*
 * Room entity parsed from JSON with only an id and an optional name, and it is not a dropdown item
 * subtype.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "cathodicProtection")
data class CathodicProtection(
    @PrimaryKey @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?
)
