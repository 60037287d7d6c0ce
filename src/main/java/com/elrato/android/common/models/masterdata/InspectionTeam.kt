/*
 * Room row in inspectionTeam built from JSON id and name; both are non-null Strings and id is the
 * key.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "inspectionTeam")
data class InspectionTeam(
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
