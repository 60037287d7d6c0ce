/*
 * Room entity, one row per option, with Gson filling fields from identically named JSON keys.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the primary key, so two rows in this table cannot share an id.
 */
@Entity(tableName = "ccmDbPtyDownstreamSurgeArrester")
data class CCMDatabasePropertiesDownstreamSurgeArrester(
    @PrimaryKey @SerializedName("id")
    override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
