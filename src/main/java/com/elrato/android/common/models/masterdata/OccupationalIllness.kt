/*
 * Holds one occupational_illness Room row keyed by id; Gson fills id and the nullable value, which
 * override BaseLopc's members.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "occupational_illness")
data class OccupationalIllness(
    @SerializedName("id")
    @PrimaryKey
    override var id: String,
    @SerializedName("value")
    override var value: String?
) : BaseLopc()
