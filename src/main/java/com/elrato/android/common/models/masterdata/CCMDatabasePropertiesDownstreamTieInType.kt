/*
 * Holds one downstream tie-in type record, which Gson fills from snake_case JSON keys and Room
 * stores as a row keyed by id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Overrides the base class's four properties, so these rows can be used wherever
 * CCMDropdownItemBase is expected.
 */
@Entity(tableName = "ccmDbPtyDownstreamTieInType")
data class CCMDatabasePropertiesDownstreamTieInType(
    @SerializedName("id")
    @PrimaryKey
    override val id: String,

    @SerializedName("name")
    override val name: String?,

    @SerializedName("sub_project_id")
    override val sub_project_id: String?,

    @SerializedName("sub_project_name")
    override val sub_project_name: String?
) : CCMDropdownItemBase()
