/*
 * Holds one outerDiameterUnit Room row; Gson fills id, the primary key, and name, which may be
 * null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "outerDiameterUnit")
data class OuterDiameterUnit(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
