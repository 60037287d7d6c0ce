/*
 * Holds one normalCapacityUnit Room row whose id is the primary key and whose name may be null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "normalCapacityUnit")
data class NormalCapacityUnit(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?
)
