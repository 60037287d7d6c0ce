/*
 * Upstream insulating washers-per-face option, one Room row per id, populated by Gson from
 * snake_case keys.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its property name, and all four constructor values override
 * base class members.
 */
@Entity(tableName = "ccmDbPtyUpstreamInsulatingWashersPerFace")
data class CCMDatabasePropertiesUpstreamInsulatingWashersPerFace(
    @SerializedName("id")
    @PrimaryKey override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
