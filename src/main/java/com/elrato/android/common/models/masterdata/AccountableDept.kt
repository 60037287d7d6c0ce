/*
 * Accountable department row that fills in the id and value declared by BaseLopc, read from JSON
 * and stored by Room.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id and value are overriding vars, so code holding it as a BaseLopc reads them and can change
 * them after load.
 */
@Entity(tableName = "accountable_dept")
data class AccountableDept(
        @PrimaryKey
        @SerializedName("id")
        override var id: String,

        @SerializedName("value")
        override var value: String?

) : BaseLopc()
