/*
 * Stores rows in the featureunitswk Room table, keyed by id, where the JSON value key fills the
 * name property.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "featureunitswk")
data class FeatureUnitsWk(
        @SerializedName("id")
    @PrimaryKey
    val id: String,
        @SerializedName("value")
    val name: String)
