/*
 * Room row in table cpRemedialActions, filled from JSON by Gson, whose four properties override
 * those declared by CCMDropdownItemBase.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and it is the primary key.
 */
@Entity(tableName = "cpRemedialActions")
data class CpRemedialAction(
    @PrimaryKey
    @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?
) : CCMDropdownItemBase()
