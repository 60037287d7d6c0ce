/*
 * Caches coupon tools from JSON in Room, each linked to a sub-project.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties are mutable, and Serializable lets an instance go into an Intent or Bundle.
 */
@Entity(tableName = "CouponTool")
data class CouponTool (
    @SerializedName("name")
    var name: String?,
    @SerializedName("sub_project_id")
    var sub_project_id: String?,
    @SerializedName("sub_project_name")
    var sub_project_name: String?,
    @SerializedName("id")
    @PrimaryKey
    var id: String
) : Serializable
