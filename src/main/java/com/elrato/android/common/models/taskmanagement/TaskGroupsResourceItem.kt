/*
 * Gson model for one task group's resource entry, with id, name, man-hours and dates all kept as
 * nullable strings, plus its mutable user list.
 */
package com.elrato.android.common.models.taskmanagement

import com.google.gson.annotations.SerializedName

data class TaskGroupsResourceItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("man_hours")
    val manHours: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("users")
    val userTasks: MutableList<TaskGroupResourcesUser>?,
    )
