/*
 * Holds a user's profile as Gson reads it from JSON and Room keeps it in the user table.
 */
package com.elrato.android.common.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by username rather than id, and the JSON key designation fills jobTitle.
 */
@Entity(tableName = "user")
data class User(
    @SerializedName("company") val company: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("profile_pic") val profilePic: String?,
    @SerializedName("designation") val jobTitle: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("updated_at_ts") val updatedAtTs: String?,
    @SerializedName("id") val id: String,
    @SerializedName("username") @PrimaryKey var username: String
)
