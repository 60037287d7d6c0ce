package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The code is the label the threat dropdown shows.
 */
@Entity(tableName = "anomalyThreat")
data class AnomalyThreat(
    @SerializedName("code")
    val code: String?,

    @PrimaryKey
    @SerializedName("id")
    val id: String
)
