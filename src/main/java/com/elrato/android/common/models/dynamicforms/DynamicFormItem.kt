/*
 * Gson model doubling as a Room entity, used for both parsing and local storage.
 */
package com.elrato.android.common.models.dynamicforms

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Stored in table dynamicForm keyed by categorySlug, so each slug holds at most one row.
 */
@Entity(tableName = "dynamicForm")
data class DynamicFormItem(
    @PrimaryKey
    @SerializedName("category_slug")
    val categorySlug: String,
    @SerializedName("skeleton")
    val skeleton: Skeleton?,
    @SerializedName("html_preview")
    val htmlPreview: HtmlPreview?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?
)
