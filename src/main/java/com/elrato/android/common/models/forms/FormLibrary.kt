package com.elrato.android.common.models.forms

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Table information: a form library object
 *
 */
@Entity(tableName = "formLibrary", primaryKeys = ["categoryId", "assetCategoryId"])
data class FormLibrary(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("category_name")
    val categoryName: String?,
    @SerializedName("category_slug")
    val categorySlug: String?,
    @SerializedName("asset_class_slug")
    val assetClassSlug: String?,
    @SerializedName("forms")
    val forms: List<Form>?,
    @ColumnInfo(name = "se_project_asset_class_ids")
    @SerializedName("se_project_asset_class_ids")
    val projectAssetClassIds: List<String>?,
    var assetCategoryId: String
):Serializable
