/*
 * Room row in table inspectionTechniqueSeSt built from JSON id and name; id is the String key and
 * neither may be null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "inspectionTechniqueSeSt")
data class InspectionTechniqueStSe(
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
