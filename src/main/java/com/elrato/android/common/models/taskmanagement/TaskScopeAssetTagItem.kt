/*
 * Gson model for one asset tag within a task scope, with id, name, tag and dates as nullable
 * strings, plus its inspection technicians.
 */
package com.elrato.android.common.models.taskmanagement

import com.google.gson.annotations.SerializedName

data class TaskScopeAssetTagItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("insp_techs")
    val inspectionTechs: MutableList<TaskAssetTagInspectionTechs>?,
    )
