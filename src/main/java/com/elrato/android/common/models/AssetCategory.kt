package com.elrato.android.common.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The slug picks the asset screens (piping, staticEquipment, wk, ...); the list travels between
 * screens as a Serializable extra.
 */
@Entity(tableName = "assetCategory")
data class AssetCategory(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("icon")
    val icon: String?
) : Serializable
