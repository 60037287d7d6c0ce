/*
 * Maps JSON id and value onto a Room row in immediate_action, overriding BaseLopc members; id is
 * the non-null primary key.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "immediate_action")
data class Immediateaction(
    @PrimaryKey
    @SerializedName("id")
    override var id:String,
    @SerializedName("value")
    override var  value  :String?): BaseLopc()
