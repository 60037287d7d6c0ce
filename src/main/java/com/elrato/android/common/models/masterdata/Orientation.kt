/*
 * Holds one orientation Room row keyed by id with a nullable name; unlike LopcOrientation it
 * extends no base class.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "orientation")
data class Orientation(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
