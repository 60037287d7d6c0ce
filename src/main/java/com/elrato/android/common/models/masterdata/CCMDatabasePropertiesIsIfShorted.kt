/*
 * Stores one is-if-shorted option as a Room row that Gson fills from JSON, and serves it through
 * CCMDropdownItemBase's overridden members.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * id is the primary key, so each stored row needs a distinct value; the snake_case property names
 * are kept to match the overridden base members.
 */
@Entity(tableName = "ccmDbPtyIsIfShorted")
data class CCMDatabasePropertiesIsIfShorted(
    @PrimaryKey @field:SerializedName(value = "id") override val id: String,
    @field:SerializedName(value = "name") override val name: String?,
    @field:SerializedName(value = "sub_project_id") override val sub_project_id: String?,
    @field:SerializedName(value = "sub_project_name") override val sub_project_name: String?
): CCMDropdownItemBase()
