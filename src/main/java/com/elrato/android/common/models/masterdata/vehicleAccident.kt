/*
 * Room entity with the same id and value shape as WellIntegrity, overriding BaseLopc's members.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * It is stored in its own table, keyed by id.
 */
@Entity(tableName = "vehicle_accident")

data class vehicleAccident(
    @PrimaryKey @SerializedName("id") override var id: String,
    @SerializedName("value") override var value: String?
) : BaseLopc()
