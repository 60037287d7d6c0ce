/*
 * Stores one form as a row of the Room "form" table and also reads it from JSON with Gson. Each
 * row links to its parent FormLibrary through two columns, which together must match a library's
 * categoryId and assetCategoryId.
 */
package com.elrato.android.common.models.forms

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Table information: a form json object
 *
 */
@Entity(tableName = "form", indices = [
    Index("formLibraryId", "formAssetCategoryId")
], foreignKeys = [
    ForeignKey(entity = FormLibrary::class,
        parentColumns = ["categoryId", "assetCategoryId"],
        childColumns = ["formLibraryId", "formAssetCategoryId"])
])
/**
 * The composite index covers the same two columns as the foreign key, so lookups by parent library
 * avoid a full table scan.
 */
data class Form(
    @SerializedName("default_data")
    val defaultData: List<DefaultData>,
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    var formLibraryId : String,
    var formAssetCategoryId: String
) : Serializable
