/*
 * Room entity for the logEvents table that Gson can also read and write, with jsonData kept as a
 * single string.
 */
package com.elrato.android.common.models.dynamicforms

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * formID is the primary key, so the table holds at most one row per formID, and two events with
 * the same formID cannot both be stored.
 */
@Entity(tableName = "logEvents")
data class LogEvents(
    @SerializedName("eventName")
    val eventName: String?,
    @SerializedName("formID")
    @PrimaryKey
    val formID : String,
    @SerializedName("email")
    val email : String?,
    @SerializedName("mode")
    val mode : String?,
    @SerializedName("flow")
    val flow : String?,
    @SerializedName("jsonData")
    val jsonData : String?

)
