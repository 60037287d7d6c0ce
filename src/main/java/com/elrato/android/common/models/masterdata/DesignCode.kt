/*
 * Room row for table designCode, parsed by Gson, keyed by a string id with a nullable name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "designCode")
data class DesignCode(
    @PrimaryKey
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?
)
