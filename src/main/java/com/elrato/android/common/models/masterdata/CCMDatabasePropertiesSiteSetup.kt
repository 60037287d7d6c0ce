/*
 * Site setup options are parsed from JSON by Gson and saved by Room in ccmDbPtySiteSetup, where
 * the string id is the primary key.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Overriding the base properties lets lists of these rows be handled as CCMDropdownItemBase, while
 * data class equality compares all four fields.
 */
@Entity(tableName = "ccmDbPtySiteSetup")
data class CCMDatabasePropertiesSiteSetup (
    @SerializedName("id") @PrimaryKey override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?
): CCMDropdownItemBase()
