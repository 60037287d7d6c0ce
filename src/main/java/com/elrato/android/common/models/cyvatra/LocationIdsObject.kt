/*
 * Room entity holding one activity's nullable lists of id strings, split under five JSON keys.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * activityId is the primary key, so the table holds at most one row per activity. Room cannot
 * store List<String> columns without a type converter.
 */
@Entity(tableName = "locationIdsObject")
class LocationIdsObject(
    @SerializedName("sampling")
    val sampling: List<String>?,
    @SerializedName("coupon")
    val coupon: List<String>?,
    @SerializedName("chemical")
    val chemical: List<String>?,
    @SerializedName("production")
    val production: List<String>?,
    @SerializedName("cathodic")
    val cathodic: List<String>?,
    @SerializedName("activity_id")
    @PrimaryKey
    val activityId: String
)
