/*
 * A CP station row kept in Room and read by Gson; id is the primary key and the name may be null.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ccmCpStation")
data class CCMCpStation(
    @SerializedName("cp_station_name")
    val cpStationName: String?,

    @PrimaryKey
    @SerializedName("id")
    val id: String
)
