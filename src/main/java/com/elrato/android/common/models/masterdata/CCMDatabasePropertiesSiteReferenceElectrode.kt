/*
 * Reference electrode entries are read from snake_case JSON through Gson and kept by Room in
 * ccmDbPtySiteReferenceElectrode, one row per distinct id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only id must be present; name and both sub-project fields may be null, and the overrides let
 * instances act as CCMDropdownItemBase values.
 */
@Entity(tableName = "ccmDbPtySiteReferenceElectrode")
data class CCMDatabasePropertiesSiteReferenceElectrode(
    @SerializedName("id") @PrimaryKey  override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?
): CCMDropdownItemBase()
