/*
 * Holds one coupon type area entry that Gson parses and Room stores, keyed by the non-null id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * It has the same four fields as the other masterdata entries but is not a CCMDropdownItemBase
 * subtype.
 */
@Entity(tableName = "ccmDatabasePropertiesCouponTypeArea")
data class CCMDatabasePropertiesCouponTypeArea(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("sub_project_id")
    val subProjectId: String?,

    @SerializedName("sub_project_name")
    val subProjectName: String?
)
