/*
 * Carries one resource assignment that Gson maps from snake_case JSON keys; hours, dates and ids
 * all stay nullable Strings.
 */
package com.elrato.android.common.models.taskmanagement

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and hashing cover all eight fields.
 */
data class ResourceItem(
        @SerializedName("actual_man_hours") val actualManHours :String?,
        @SerializedName("discipline_id") val  disciplineId :String?,
        @SerializedName("end_date") val endDate :String?,
        @SerializedName("inspection_technique_ids") val inspectionTechniqueIds :String?,
        @SerializedName("man_hours") val manHours :String?,
        @SerializedName("start_date") val startDate :String?,
        @SerializedName("user_id") val userId : String?,
        @SerializedName("user_name") val userName :String?
)
