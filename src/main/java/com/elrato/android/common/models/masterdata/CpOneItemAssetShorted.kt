/*
 * Caches short asset records from JSON in Room as CCMDropdownItemBase items.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * All four properties override base members, so code typed on the base can use these rows.
 */
@Entity(tableName = "cpOneItemAssetShorted")
data class CpOneItemAssetShorted(
    @SerializedName("id")
    @PrimaryKey
    override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
