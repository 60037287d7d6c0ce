/*
 * Holds a task group's id and name read by Gson.
 */
package com.elrato.android.common.models.taskmanagement

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so equals compares references.
 */
class TaskGroupItem(@SerializedName("id") val groupId: String?, @SerializedName("name") val groupName: String?) {}
