/*
 * Stores upstream tie-in type choices in their own Room table, filled from JSON whose keys match
 * the SerializedName values.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * It has the same four columns as the other dropdown entities, and only the table name differs.
 */
@Entity(tableName = "ccmDbPtyUpstreamTieInType")
data class CCMDatabasePropertiesUpstreamTieInType(
    @PrimaryKey @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
