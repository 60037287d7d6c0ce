/*
 * Room entity holding one option, each field mapped by @SerializedName to the JSON key of the same
 * name.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Columns keep the property names, so sub_project_id is both the JSON key and the column name.
 */
@Entity(tableName = "ccmDbPtyDownstreamInsulatingWashersPerFace")
data class CCMDatabasePropertiesDownstreamInsulatingWashersPerFace(
    @PrimaryKey @SerializedName("id")
    override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
