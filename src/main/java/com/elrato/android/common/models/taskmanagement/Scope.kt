/*
 * Describes one scope entry read through Gson: its type, id, category and document fields are
 * nullable Strings, plus a multi-tag workpack flag.
 */
package com.elrato.android.common.models.taskmanagement

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * The flag is the only var; its Room column gets a SQL default of 0, matching the Kotlin default
 * of false, and a missing JSON key leaves it false.
 */
data class Scope(
        @SerializedName("type") val type : String?,
        @SerializedName("id") val id : String?,
        @SerializedName("category_id") val categoryId : String?,
        @SerializedName("document_name") val documentName : String?,
        @SerializedName("parent_category_slug") val parentCategorySlug: String?,
        @SerializedName("document_number") val documentNumber: String?,
        @SerializedName("category_slug") val categorySlug: String?,
        @ColumnInfo(name = "multi_tag_workpack", defaultValue = "0")
        @SerializedName("multi_tag_workpack") var isMultiTagwWrkpack : Boolean = (false)
)
