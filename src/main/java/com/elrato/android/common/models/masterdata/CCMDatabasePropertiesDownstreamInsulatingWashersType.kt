/*
 * One Room row per option, parsed from JSON by Gson and exposed through the overridden
 * CCMDropdownItemBase properties.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A row with a null name still parses and stores; only id is declared non-null.
 */
@Entity(tableName = "ccmDbPtyDownstreamInsulatingWashersType")
data class CCMDatabasePropertiesDownstreamInsulatingWashersType(
    @PrimaryKey @SerializedName("id")
    override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
