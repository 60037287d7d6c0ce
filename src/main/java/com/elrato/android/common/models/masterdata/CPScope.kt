/*
 * Keeps scope options in a Room table, with each row parsed from JSON and typed as a dropdown item
 * with sub-project fields.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The string id alone is the primary key.
 */
@Entity(tableName = "cpScope")
data class CPScope(
    @PrimaryKey @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
