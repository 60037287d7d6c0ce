/*
 * Holds upstream surge arrester options as Room rows that Gson fills from snake_case JSON keys,
 * exposed through the dropdown base type.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by the string id alone.
 */
@Entity(tableName = "ccmDbPtyUpstreamSurgeArrester")
data class CCMDatabasePropertiesUpstreamSurgeArrester(
    @PrimaryKey @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
