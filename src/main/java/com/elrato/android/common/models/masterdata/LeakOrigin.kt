/*
 * Room entity for the leak_origin table, filled by Gson from the JSON keys id and value.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Both properties override members declared by BaseLopc, and id is the primary key.
 */
@Entity(tableName = "leak_origin")
data class LeakOrigin(
        @PrimaryKey
        @SerializedName("id")
        override var id: String,

        @SerializedName("value")
        override var value: String?
) : BaseLopc()
