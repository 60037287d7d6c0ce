/*
 * Anomaly code row with its code, description, short name and list of levels, read from JSON by
 * Gson and stored by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "values" fills levels, and shortName is the only field that can be changed after
 * load.
 */
@Entity(tableName = "anomalyCode")
data class AnomalyCode(

    @SerializedName("code")
    val code: String?,

    @SerializedName("description")
    val description: String?,

    @PrimaryKey
        @SerializedName("id")
    val id: String,

    @SerializedName("shortName")
    var shortName: String?,


    @SerializedName("values")
    val levels: List<Level>?
)
