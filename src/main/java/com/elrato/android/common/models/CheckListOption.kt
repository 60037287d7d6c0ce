/*
 * Holds one answer option for a checklist item, an id paired with its value, and is Serializable.
 */
package com.elrato.android.common.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckListOption(
    @SerializedName("id")
    val id:String,
    @SerializedName("value")
    val value:String
):Serializable
