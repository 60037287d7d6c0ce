/*
 * Room entity for id and value pairs, filled by Gson and overriding both members of BaseLopc.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The id column is the primary key.
 */
@Entity(tableName = "well_integrity")

data class WellIntegrity(
    @PrimaryKey @SerializedName("id") override var id: String,
    @SerializedName("value") override var value: String?
) : BaseLopc()
