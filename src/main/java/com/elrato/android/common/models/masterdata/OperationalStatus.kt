/*
 * Holds one operationalStatus Room row: a required id as primary key and a nullable name, both
 * mapped by Gson.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "operationalStatus")
data class OperationalStatus(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
