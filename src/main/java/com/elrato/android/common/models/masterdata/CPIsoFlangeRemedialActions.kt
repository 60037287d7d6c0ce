/*
 * Persists remedial action options for iso flanges as Room rows that Gson deserializes, carrying
 * the shared dropdown base fields.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The primary key is id, while name and the sub-project fields are nullable.
 */
@Entity(tableName = "cpIsoFlangeRemedialActions")
data class CPIsoFlangeRemedialActions(
    @PrimaryKey @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String?,
    @SerializedName("sub_project_id") override val sub_project_id: String?,
    @SerializedName("sub_project_name") override val sub_project_name: String?,
) : CCMDropdownItemBase()
