/*
 * Room row for table DynamicLabels, parsed from JSON by Gson, where every text field is a non-null
 * Kotlin type.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With autoGenerate, Room treats an Int id of 0 as unset and assigns the next row id on insert, so
 * new rows can pass 0.
 */
@Entity(tableName = "DynamicLabels")
data class DynamicLabels(@PrimaryKey(autoGenerate = true) @SerializedName("id") val id: Int,
                         @SerializedName("conc") val conc: String,
                         @SerializedName("mawt") val mawt: String,
                         @SerializedName("nwt") val nwt: String,
                         @SerializedName("unit") val unit: String)
