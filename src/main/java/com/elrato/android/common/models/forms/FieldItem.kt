/*
 * Gson-mapped id and name pair; either may be null in the JSON.
 */
package com.elrato.android.common.models.forms

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FieldItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
) : Serializable
