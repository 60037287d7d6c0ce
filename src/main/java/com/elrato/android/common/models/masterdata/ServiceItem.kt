/*
 * Stores a service item's id, name and subProjectId in the Room table serviceItem, while Gson also
 * fills the Ignore fields below, which never reach the table.
 */
package com.elrato.android.common.models.masterdata

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * subProjectId is non-null in Kotlin, and its column has an empty-string default in the schema
 * Room generates.
 */
@Entity(tableName = "serviceItem")
data class ServiceItem(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sub_project_id")
    @ColumnInfo(defaultValue = "")
    val subProjectId: String
) {
    /** Sent with the master data; not kept in the serviceItem table. */
    @Ignore @SerializedName("service_type") var service_type: String? = null
    /**
     * Read from JSON only; an item loaded back from Room has data null.
     */
    @Ignore @SerializedName("data") var data: ServiceItemData? = null
    /**
     * The minimum and current corrosion allowances share the ServiceValue type and are likewise
     * dropped when the item is saved.
     */
    @Ignore @SerializedName("minimum_corrosion_allowances") var minimum_corrosion_allowances: ServiceValue? = null
    @Ignore @SerializedName("current_corrosion_allowances") var current_corrosion_allowances: ServiceValue? = null
}
