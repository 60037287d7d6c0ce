/*
 * Stores one insulating-washer type as a Room row that Gson fills from JSON, and exposes it
 * through the members of CCMDropdownItemBase.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The properties keep the base class's snake_case names because they override it; id is the
 * non-null primary key, and the other fields are nullable.
 */
@Entity(tableName = "ccmDbPtyInsulatingWashersType")
data class CCMDatabasePropertiesInsulatingWashersType(
    @PrimaryKey @field:SerializedName(value = "id") override val id: String,
    @field:SerializedName(value = "name") override val name: String?,
    @field:SerializedName(value = "sub_project_id") override val sub_project_id: String?,
    @field:SerializedName(value = "sub_project_name") override val sub_project_name: String?
    ): CCMDropdownItemBase()
