package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The four component groups (fh, ht, st, vessel) share this table; type tells them apart and is
 * set by the sync before the rows go in. isInspectionDone is screen state and is not stored.
 */
@Entity(tableName = "assetComponent")
data class AssetComponent(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    var type: String?
) : Serializable {
    @Ignore
    var isInspectionDone: Boolean = false
}
