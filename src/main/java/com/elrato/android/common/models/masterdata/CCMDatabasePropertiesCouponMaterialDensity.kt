/*
 * Holds one coupon material density entry that Gson reads from JSON and Room saves as a row keyed
 * by id.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ccmDatabasePropertiesCouponMaterialDensity")
data class CCMDatabasePropertiesCouponMaterialDensity(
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
