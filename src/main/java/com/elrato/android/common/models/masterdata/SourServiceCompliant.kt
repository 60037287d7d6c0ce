/*
 * Stores a sour service compliance option in the Room table sourServiceCompliant, keyed by integer
 * id, with a nullable name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "sourServiceCompliant")
data class SourServiceCompliant(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    @SerializedName("name")
    val name: String?
)
