/*
 * Holds one previous reading per chemical, read from JSON by Gson and cached by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The date and day-tank value stay raw strings, and nothing here parses them.
 */
@Entity(tableName = "chemPrevReading")
data class ChemPrevReading (
    @SerializedName("chemical_id")
    @PrimaryKey
    val chemicalId: Int,
    @SerializedName("retrieval_date")
    val retrievalDate: String?,
    @SerializedName("daytank_current")
    val daytankCurrent: String?,
) : Serializable
