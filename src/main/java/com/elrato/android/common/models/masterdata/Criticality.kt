/*
 * Room row for table criticality, parsed from JSON by Gson, with an integer primary key and a
 * nullable name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "criticality")
data class Criticality(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
