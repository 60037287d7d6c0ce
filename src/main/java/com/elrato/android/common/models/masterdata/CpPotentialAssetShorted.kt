/*
 * Caches a second set of short asset records in its own Room table, with the same fields as
 * CpOneItemAssetShorted.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * As a CCMDropdownItemBase, these rows can go through the same code as other subtypes, and id is
 * the unique key.
 */
@Entity(tableName = "cpPotentialAssetShorted")
data class CpPotentialAssetShorted(
    @SerializedName("id")
    @PrimaryKey
    override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
