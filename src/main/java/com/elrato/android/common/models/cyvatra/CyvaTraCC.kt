/*
 * Represents one asset record that is both a Room table row and a Gson-mapped JSON object, with
 * JSON keys given by each SerializedName. Constructor values carry the fetched data, and the
 * mutable body fields (id, syncStatus and the current coordinates) hold key and device-side state.
 * Fields marked Expose with both flags false are excluded from Gson only when the Gson instance
 * honours Expose. toCyvaTraLog turns a row into a CyvaTraCCLog by copying every constructor value
 * and then each body field.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCLog

/**
 * This is one composite index over six columns in this order, so SQLite can use it only for
 * lookups that constrain a leading prefix, starting with updatedAtTs; a query on projectAssetId
 * alone cannot use it.
 */
@Entity(
    tableName = "cyvaTraCC",
    indices = [Index("updatedAtTs","syncStatus", "currentLatitude", "currentLongitude", "subProjectId", "projectAssetId")]
)
/**
 * Pressures and temperatures are stored as nullable strings, with their units in the separate
 * unit* fields, so no numeric parsing happens here. isLocal is the only non-null constructor
 * value, and its column's SQL default of 0 reads back as false.
 */
data class CyvaTraCC(
    @SerializedName("asset_tag_name") val assetTagName: String?,
    @SerializedName("coating") val coating: String?,
    @SerializedName("critical_circuit") val criticalEquipment: String?,
    @SerializedName("criticality") val criticality: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("functional_location") val functionalLocation: String?,
    @SerializedName("impact_test") val impactTest: String?,
    @SerializedName("insulation") val insulation: String?,
    @SerializedName("material") val material: String?,
    @SerializedName("max_design_pressure") val maxDesignPressure: String?,
    @SerializedName("max_design_temperature") val maxDesignTemperature: String?,
    @SerializedName("max_op_pressure") val maxOpPressure: String?,
    @SerializedName("max_op_temp") val maxOpTemp: String?,
    @SerializedName("min_design_pressure") val minDesignPressure: String?,
    @SerializedName("min_design_temperature") val minDesignTemperature: String?,
    @SerializedName("min_op_pressure") val minOpPressure: String?,
    @SerializedName("min_op_temp") val minOpTemp: String?,
    @SerializedName("project_asset_id") val projectAssetId: String?,
    @SerializedName("pwht") val pwht: String?,
    @SerializedName("regulatory") val regulatory: String?,
    @SerializedName("service_id") val serviceId: String?,
    @SerializedName("service_name") val serviceName: String?,
    @SerializedName("sour_service_compliant") val sourServiceCompliant: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("sub_project_id") val subProjectId: String?,
    @SerializedName("sub_project_name") val subProjectName: String?,
    @SerializedName("system_id") val systemId: String?,
    @SerializedName("system_name") val systemName: String?,
    @SerializedName("under_ground") val underGround: String?,
    @SerializedName("unit_design_pressure") val unitDesignPressure: String?,
    @SerializedName("unit_design_temperature") val unitDesignTemperature: String?,
    @SerializedName("unit_op_pressure") val unitOpPressure: String?,
    @SerializedName("unit_op_temp") val unitOpTemp: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("updated_at_ts") val updatedAtTs: String?,
    @SerializedName("location") val locationItem: LocationItem?,

    @Expose(deserialize = false, serialize = false) val assetCategoryId: String?,
    @Expose(deserialize = false, serialize = false) val opTemp: String?,
    @Expose(deserialize = false, serialize = false) val designTemp: String?,
    @Expose(deserialize = false, serialize = false) val opPressure: String?,
    @Expose(deserialize = false, serialize = false) val designPressure: String?,
    @Expose(deserialize = false, serialize = false) val createdAt: String?,
    @ColumnInfo(defaultValue = "0") @Expose(deserialize = false, serialize = false) val isLocal: Boolean,

    @SerializedName("equipment_class") val equipmentClass: String?,
    @SerializedName("equipment_class_id") val equipmentClassId: String?
) {
    // autoGenerate is not set, so the key comes from the JSON "id" or the caller, and any two rows
    // that keep the default 0 share the same key.
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id = 0

    // Both the Kotlin initializer and the column default give "Synced", so a row starts as
    // "Synced" unless the caller changes it.
    @ColumnInfo(defaultValue = "Synced")
    @Expose(deserialize = false, serialize = false)
    var syncStatus = "Synced"

    // The default is an empty string rather than null, but the type still allows null, so readers
    // must handle both.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""

    // This field follows the same empty-or-null rule as currentLatitude, and both are part of the
    // composite index.
    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // Arguments are positional and mostly String?, so a reordered parameter in CyvaTraCCLog
    // would still compile but fill the wrong field. This order must match that constructor.
    fun toCyvaTraLog(): CyvaTraCCLog {
        // id and the three body fields are not constructor parameters, so they are copied in the
        // also block after construction; without that, the log would keep its own defaults.
        return CyvaTraCCLog(assetTagName, coating, criticalEquipment, criticality, description, functionalLocation, impactTest,
            insulation, material, maxDesignPressure, maxDesignTemperature, maxOpPressure, maxOpTemp, minDesignPressure, minDesignTemperature,
            minOpPressure, minOpTemp, projectAssetId, pwht, regulatory, serviceId, serviceName, sourServiceCompliant, status, subProjectId,
            subProjectName, systemId, systemName, underGround, unitDesignPressure, unitDesignTemperature, unitOpPressure, unitOpTemp,
            updatedAt, updatedAtTs, locationItem, assetCategoryId, opTemp, designTemp, opPressure, designPressure, createdAt, isLocal,
            equipmentClass, equipmentClassId
        ).also { assetLog ->
            assetLog.id = id
            // Copying the status keeps the log's pending or synced state the same as this row's at
            // the moment of the call.
            assetLog.syncStatus = syncStatus
            // This value is copied as is, so an empty string or null carries over unchanged.
            assetLog.currentLatitude = currentLatitude
            // This matches the latitude copy above, so the log holds the full pair of coordinates.
            assetLog.currentLongitude = currentLongitude
        }
    }
}
