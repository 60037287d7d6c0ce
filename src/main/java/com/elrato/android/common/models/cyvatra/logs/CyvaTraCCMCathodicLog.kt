/*
 * Holds one log record that is both a Room row and a Gson-mapped object, and converts it into a
 * CyvaTraCCMCathodic through toCyvaTra. The constructor carries the mapped values. The primary
 * key, the sync state and the current coordinates are mutable properties in the class body,
 * assigned after construction. Because they sit in the body, the data-class equals, hashCode,
 * toString and copy use only the constructor values, so two logs that differ only in id or
 * syncStatus compare equal. toCyvaTra reads both groups: it passes every constructor value by
 * name, then copies the body properties onto the result.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Room stores each log as its own row in cyvaTraCCMCathodicLog, and Gson maps the same
 * fields by their SerializedName keys. Most values are kept as nullable strings, numbers such as
 * length_km included.
 */
@Entity(tableName = "cyvaTraCCMCathodicLog")
data class CyvaTraCCMCathodicLog(
    @field:SerializedName("asset_tag_name") val assetTagName: String?,

    @field:SerializedName("cp_type") val cpType: String?,
    @field:SerializedName("cp_type_id") val cpTypeId: String?,
    @field:SerializedName("anode_type_id") val anodeTypeId: String?,
    @field:SerializedName("anode_type") val anodeType: String?,

    @field:SerializedName("reference_electrode_id") val referenceElectrodeId: String?,
    @field:SerializedName("monitoring_method_id") val monitoringMethodId: String?,
    @field:SerializedName("monitoring_method") val monitoringMethod: String?,
    @field:SerializedName("service_id") val serviceId: String?,
    @field:SerializedName("service_name") val serviceName: String?,
    @field:SerializedName("location_description") val locationDescription: String?,
    @field:SerializedName("cp_station_id") val cpStationId: String?,
    @field:SerializedName("cps_station_name") val cpsStationName: String?,
    @field:SerializedName("plant") val plant: String?,
    @field:SerializedName("pid") val pid: String?,
    @field:SerializedName("tag") val tag: String?,
    @field:SerializedName("from_location") val from_location: String?,
    @field:SerializedName("to_location") val to_location: String?,
    @field:SerializedName("nominal_diamter_inch") val nominal_diamter_inch: String?,
    @field:SerializedName("length_km") val length_km: String?,
    @field:SerializedName("downstream_flange_stamp") val downstream_flange_stamp: String?,
    @field:SerializedName("upstream_flange_stamp") val upstream_flange_stamp: String?,
    @field:SerializedName("flange_stamp") val flange_stamp: String?,
    @field:SerializedName("asset_location") val asset_location: String?,
    @field:SerializedName("coating") val coating: String?,

    @field:SerializedName("downstream_asset_connected") val downstream_asset_connected: String?,
    @field:SerializedName("downstream_surge_arrester") val downstream_surge_arrester: String?,
    @field:SerializedName("downstream_insulating_gasket") val downstream_insulating_gasket: String?,
    @field:SerializedName("downstream_tie_in_type") val downstream_tie_in_type: String?,
    @field:SerializedName("downstream_insulating_washers_type") val downstream_insulating_washers_type: String?,
    @field:SerializedName("downstream_insulating_washers_per_face") val downstream_insulating_washers_per_face: String?,
    @field:SerializedName("downstream_if_shorted") val downstream_if_shorted: String?,

    @field:SerializedName("upstream_asset_connected") val upstream_asset_connected: String?,
    @field:SerializedName("upstream_surge_arrester") val upstream_surge_arrester: String?,
    @field:SerializedName("upstream_insulating_gasket") val upstream_insulating_gasket: String?,
    @field:SerializedName("upstream_tie_in_type") val upstream_tie_in_type: String?,
    @field:SerializedName("upstream_insulating_washers_type") val upstream_insulating_washers_type: String?,
    @field:SerializedName("upstream_insulating_washers_per_face") val upstream_insulating_washers_per_face: String?,
    @field:SerializedName("upstream_if_shorted") val upstream_if_shorted: String?,

    @field:SerializedName("other_if_installed") val other_if_installed: String?,
    @field:SerializedName("surge_arrester_installed") val surge_arrester_installed: String?,
    @field:SerializedName("tie_in_type") val tie_in_type: String?,
    @field:SerializedName("insulating_washers_type") val insulating_washers_type: String?,
    @field:SerializedName("insulating_washers_per_face") val insulating_washers_per_face: String?,
    @field:SerializedName("is_if_shorted") val is_if_shorted: String?,

    @field:SerializedName("reference_electrode") val referenceElectrode: String?,

    @field:SerializedName("sub_project_id") val subProjectId: String?,
    @field:SerializedName("sub_project_name") val subProjectName: String?,
    @field:SerializedName("system_id") val systemId: String?,
    @field:SerializedName("system_name") val systemName: String?,
    @field:SerializedName("updated_at") val updatedAt: String?,
    @field:SerializedName("updated_at_ts") val updatedAtTs: String?,
    @field:SerializedName("status") val status: String?,

    @field:SerializedName("activity_id") val activityId: String?,
    @field:SerializedName("activity_name") val activityName: String?,

    @field:SerializedName("location") val locationItem: LocationItem?,
    @field:Expose(serialize = false, deserialize = false) val createdAt: String?,

    @field:Expose(serialize = false, deserialize = false) @field:ColumnInfo(defaultValue = "0") val isLocal: Boolean
) {

    // Room treats the default 0 as unset on insert and stores a generated key in its place. Since
    // id is outside the constructor, copy() builds an object whose id is back at 0. A copied log
    // inserted unchanged therefore gets a new generated key instead of the source log's key.
    @field:SerializedName("id") @field:ColumnInfo(name = "id") @field:PrimaryKey(autoGenerate = true) var id: Int = 0

    // The column default applies only to rows that SQL writes without this column, such as rows
    // already present when a migration adds it. Inserts through Room always write the field's
    // value, which starts as Synced. The Expose marks here and on the other local-only fields keep
    // them out of JSON only when Gson is built to honor Expose; a default Gson ignores the marks.
    @field:Expose(serialize = false, deserialize = false) @field:ColumnInfo(defaultValue = "Synced") var syncStatus: String = "Synced"
    // Both coordinates start as an empty string rather than null, so a fresh log holds empty text
    // until a caller assigns a position.
    @field:Expose(serialize = false, deserialize = false) var currentLatitude: String? = ""
    @field:Expose(serialize = false, deserialize = false) var currentLongitude: String? = ""

    // Builds a CyvaTraCCMCathodic from this log's data, so the result carries the same id, values,
    // location item and coordinates.
    fun toCyvaTra() : CyvaTraCCMCathodic {
        // Every constructor value is passed as a named argument, so parameter order in
        // CyvaTraCCMCathodic does not matter here. A field added to this class reaches the result
        // only if it is also added to this call.
        return CyvaTraCCMCathodic(
            cpType = cpType,
            cpTypeId = cpTypeId,
            anodeTypeId = anodeTypeId,
            anodeType = anodeType,

            referenceElectrodeId = referenceElectrodeId,
            monitoringMethodId = monitoringMethodId,
            monitoringMethod = monitoringMethod,
            serviceId = serviceId,
            serviceName = serviceName,
            locationDescription = locationDescription,
            cpStationId = cpStationId,
            cpsStationName = cpsStationName,
            plant = plant,
            pid = pid,
            tag = tag,
            from_location = from_location,
            to_location = to_location,
            nominal_diamter_inch = nominal_diamter_inch,
            length_km = length_km,
            downstream_flange_stamp = downstream_flange_stamp,
            upstream_flange_stamp = upstream_flange_stamp,
            flange_stamp = flange_stamp,
            asset_location = asset_location,
            coating = coating,
            downstream_asset_connected = downstream_asset_connected,
            downstream_surge_arrester = downstream_surge_arrester,
            downstream_insulating_gasket = downstream_insulating_gasket,
            downstream_tie_in_type = downstream_tie_in_type,
            downstream_insulating_washers_type = downstream_insulating_washers_type,
            downstream_insulating_washers_per_face = downstream_insulating_washers_per_face,
            downstream_if_shorted = downstream_if_shorted,
            upstream_asset_connected = upstream_asset_connected,
            upstream_surge_arrester = upstream_surge_arrester,
            upstream_insulating_gasket = upstream_insulating_gasket,
            upstream_tie_in_type = upstream_tie_in_type,
            upstream_insulating_washers_type = upstream_insulating_washers_type,
            upstream_insulating_washers_per_face = upstream_insulating_washers_per_face,
            upstream_if_shorted = upstream_if_shorted,
            other_if_installed = other_if_installed,
            surge_arrester_installed = surge_arrester_installed,
            tie_in_type = tie_in_type,
            insulating_washers_type = insulating_washers_type,
            insulating_washers_per_face = insulating_washers_per_face,
            is_if_shorted = is_if_shorted,
            referenceElectrode = referenceElectrode,
            subProjectId = subProjectId,
            subProjectName = subProjectName,
            systemId = systemId,
            systemName = systemName,
            updatedAt = updatedAt,
            updatedAtTs = updatedAtTs,
            status = status,
            activityId = activityId,
            activityName = activityName,
            locationItem = locationItem,
            createdAt = createdAt,
            isLocal = isLocal,
            assetTagName = assetTagName
        ).apply {
            // These properties are assigned in apply after the result is built. Copying the id
            // keeps the result keyed like this log; for example, a log with id 42 yields a result
            // with id 42, and an unsaved log yields id 0.
            this.id = this@CyvaTraCCMCathodicLog.id
            // The result's sync status is always Synced, whatever this log holds. A log whose
            // syncStatus is Pending still converts to a record marked Synced, because only the id
            // and the coordinates follow the source.
            this.syncStatus = "Synced"
            // The coordinates pass through unchanged. The empty-string defaults stay empty, and a
            // null assigned on the log stays null on the result.
            this.currentLatitude = this@CyvaTraCCMCathodicLog.currentLatitude
            this.currentLongitude = this@CyvaTraCCMCathodicLog.currentLongitude
        }
    }
}
