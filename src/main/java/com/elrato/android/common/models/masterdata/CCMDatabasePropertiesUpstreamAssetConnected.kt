/*
 * Upstream asset connected option, parsed by Gson and kept by Room in its own table.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Overrides the base members so dropdown code can handle it like the sibling option types; id keys
 * each row.
 */
@Entity(tableName = "ccmDbPtyUpstreamAssetConnected")
data class CCMDatabasePropertiesUpstreamAssetConnected(
    @SerializedName("id")
    @PrimaryKey override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
