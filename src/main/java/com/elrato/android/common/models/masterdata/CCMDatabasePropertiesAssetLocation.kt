/*
 * Room entity for table ccmDbPtyAssetLocation, read from JSON by Gson, that overrides four members
 * of CCMDropdownItemBase. Unlike the anode and chemical type entities, its columns carry the
 * snake_case property names, such as sub_project_id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ccmDbPtyAssetLocation")
data class CCMDatabasePropertiesAssetLocation (
    @PrimaryKey
    @SerializedName("id")
    override val id: String,

    @SerializedName("name")
    override val name: String?,

    @SerializedName("sub_project_id")
    override val sub_project_id: String?,

    @SerializedName("sub_project_name")
    override val sub_project_name: String?
) : CCMDropdownItemBase()
