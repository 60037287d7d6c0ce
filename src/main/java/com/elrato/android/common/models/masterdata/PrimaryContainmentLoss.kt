/*
 * Holds one primary containment loss entry, read by Gson, stored by Room, and readable through its
 * BaseLopc type.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The overridden id is also this table's primary key, and value may be null.
 */
@Entity(tableName = "primary_containmentLoss")
data class PrimaryContainmentLoss(
    @SerializedName("id")
    @PrimaryKey
    override
    var id: String,
    @SerializedName("value")
    override
    var value: String?
): BaseLopc()
