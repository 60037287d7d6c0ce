/*
 * Holds one location row, keyed by its location id, as Room stores it and Gson maps it from
 * snake_case JSON.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A second row with the same locationId hits the primary key, and what happens then depends on the
 * DAO's conflict strategy.
 */
@Entity(tableName = "ccmLocation")
data class CCMLocation(
        @SerializedName("database_slug")
        val databaseSlug: String?,
        @PrimaryKey
        @SerializedName("location_id")
        val locationId: String,
        @SerializedName("location_name")
        val locationName: String?,
        @SerializedName("sub_project_id")
        val subProjectId: String?,
        @SerializedName("sub_project_name")
        val subProjectName: String?
) {
}
