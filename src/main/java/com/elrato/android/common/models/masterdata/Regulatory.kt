/*
 * Maps a JSON id and name pair onto a row of the Room table regulatory, keyed by integer id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "regulatory")
data class Regulatory(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("name")
    val name: String?
)
