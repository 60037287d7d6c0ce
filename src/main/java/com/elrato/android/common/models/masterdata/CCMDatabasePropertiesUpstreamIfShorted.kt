/*
 * Upstream-if-shorted choice: each Gson-mapped JSON record becomes one Room row, exposed through
 * the dropdown base.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality compares all four fields, not just the id.
 */
@Entity(tableName = "ccmDbPtyUpstreamIfShorted")
data class CCMDatabasePropertiesUpstreamIfShorted(
    @SerializedName("id")
    @PrimaryKey override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
