/*
 * Maps JSON id and value onto a Room row in golden_rule, overriding both mutable members of
 * BaseLopc; id is the non-null primary key.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "golden_rule")
data class GoldenRule (
                            @PrimaryKey
                            @SerializedName("id")
                            override var id: String,
                            @SerializedName("value")
                            override var value :String? ):BaseLopc()
