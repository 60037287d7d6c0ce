/*
 * Describes a checklist with its id, title, readings and order, mapped to same-named JSON keys.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor.
 */
data class CheckListData(
    @SerializedName("checklist_id")
    var checklist_id: String? = null,
    @SerializedName("checklist_title")
    var checklist_title: String? = null,
    @SerializedName("readings")
    var readings: ArrayList<CheckListItemReading>? = ArrayList(),
    @SerializedName("sr_order")
    var sr_order: String? = ""
) : Serializable
