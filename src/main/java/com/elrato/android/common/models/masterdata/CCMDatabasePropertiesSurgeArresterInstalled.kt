/*
 * Gson reads each surge arrester entry from snake_case JSON, and Room keeps it in
 * ccmDbPtySurgeArresterInstalled with the string id as primary key.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The overrides make each row usable as a CCMDropdownItemBase, and every field except id accepts
 * null.
 */
@Entity(tableName = "ccmDbPtySurgeArresterInstalled")
data class CCMDatabasePropertiesSurgeArresterInstalled(
    @SerializedName("id") @PrimaryKey override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
): CCMDropdownItemBase()
