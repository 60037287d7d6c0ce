/*
 * Maps JSON id, name and sub-project fields onto one Room row that also fits the shared
 * dropdown-item contract.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The non-null id is the primary key, and the other three columns may be null.
 */
@Entity(tableName = "ccmDbPtyUpstreamInsulatingWashersType")
data class CCMDatabasePropertiesUpstreamInsulatingWashersType(
    @PrimaryKey @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
