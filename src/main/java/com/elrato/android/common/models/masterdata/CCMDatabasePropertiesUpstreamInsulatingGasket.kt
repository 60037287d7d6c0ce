/*
 * Upstream insulating gasket option, stored by Room and filled by Gson using the same snake_case
 * field names.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Each id is one row, and sub_project_id and sub_project_name are nullable text.
 */
@Entity(tableName = "ccmDbPtyUpstreamInsulatingGasket")
data class CCMDatabasePropertiesUpstreamInsulatingGasket(
    @SerializedName("id")
    @PrimaryKey override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
