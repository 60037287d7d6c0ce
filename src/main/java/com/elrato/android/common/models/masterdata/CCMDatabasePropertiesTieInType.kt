/*
 * Tie-in type option that Gson fills from JSON and Room stores as a dropdown item.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The non-null id is the row key; name and sub-project fields may be null.
 */
@Entity(tableName = "ccmDbPtyTieInType")
data class CCMDatabasePropertiesTieInType(
    @SerializedName("id")
    @PrimaryKey override val id: String,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("sub_project_id")
    override val sub_project_id: String?,
    @SerializedName("sub_project_name")
    override val sub_project_name: String?
): CCMDropdownItemBase()
