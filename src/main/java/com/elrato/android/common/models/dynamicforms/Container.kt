/*
 * Gson model of a form container holding its layout, input kind, title, tags and nested Field
 * list; all properties are nullable.
 */
package com.elrato.android.common.models.dynamicforms

import com.google.gson.annotations.SerializedName

data class Container(
    @SerializedName("data_fields")
    val dataFields: Any?,
    @SerializedName("display_type")
    val displayType: String?,
    @SerializedName("fields")
    val fields: List<Field>?,
    @SerializedName("input_type")
    val inputType: String?,
    @SerializedName("is_expandable")
    val isExpandable: Boolean?,
    @SerializedName("tag")
    val tag: List<String>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
