/*
 * Holds one notification setting that Gson reads from JSON and Room stores as a row.
 */
package com.elrato.android.common.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the primary key and the only non-null field.
 */
@Entity(tableName = "notificationConfig")
data class NotificationConfigItem(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("event_name") val eventName: String?,
    @SerializedName("event_type") val eventType: String?,
    @PrimaryKey @SerializedName("id") val id: String
)
