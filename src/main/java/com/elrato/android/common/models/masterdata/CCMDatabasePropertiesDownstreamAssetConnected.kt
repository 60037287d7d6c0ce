/*
 * Holds one downstream asset connected option that Gson parses and Room stores; it overrides
 * CCMDropdownItemBase members and keeps their snake_case names.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Because the overridden names are snake_case, its Room columns match the JSON keys, unlike the
 * entries with camelCase fields.
 */
@Entity(tableName = "ccmDbPtyDownstreamAssetConnected")
data class CCMDatabasePropertiesDownstreamAssetConnected (
    @PrimaryKey
    @SerializedName("id")
    override val id: String,

    @SerializedName("name")
    override val name: String?,

    @SerializedName("sub_project_id")
    override val sub_project_id: String?,

    @SerializedName("sub_project_name")
    override val sub_project_name: String?
) : CCMDropdownItemBase()
