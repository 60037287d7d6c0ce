package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The key is id, the second field; code is nullable and not unique.
 */
@Entity(tableName = "anomalyClass")
data class AnomalyClass(
    @SerializedName("code")
    val code: String?,

    @PrimaryKey
        @SerializedName("id")
    val id: String,

    /** Ids of the anomaly threats this class applies to. */
    @SerializedName("anomaly_threats")
    val anomalyThreats: List<String>? = null
)
