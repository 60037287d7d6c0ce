/*
 * Gson fills each instance from JSON by the keys named in SerializedName, and Room stores it as
 * one row of ccmDbPtySiteRdxType keyed by the non-null string id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * All four properties override CCMDropdownItemBase, so a row can be passed wherever that base type
 * is expected.
 */
@Entity(tableName = "ccmDbPtySiteRdxType")
data class CCMDatabasePropertiesSiteRdxType (
    @SerializedName("id") @PrimaryKey override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?
): CCMDropdownItemBase()
