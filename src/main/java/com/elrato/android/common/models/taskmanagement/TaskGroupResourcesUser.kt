/*
 * Holds a user's id, name and discipline id, mapped by Gson from JSON keys.
 */
package com.elrato.android.common.models.taskmanagement

import com.google.gson.annotations.SerializedName

data class TaskGroupResourcesUser(@SerializedName("id") val id: String?, @SerializedName("name") val name: String?, @SerializedName("discipline_id") val disciplineId: String?)
