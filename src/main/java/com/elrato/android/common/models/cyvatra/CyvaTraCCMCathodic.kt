/*
 * Describes one asset record that is both a Room table row and a Gson JSON object. Constructor
 * properties hold the server fields under snake_case JSON keys. Body properties hold the row id
 * and device-only state: sync status and device coordinates. toCyvaTraLog turns a record into a
 * CyvaTraCCMCathodicLog by passing the constructor values and then copying the four body
 * properties by hand. Those four sit outside the primary constructor, so the generated equals,
 * hashCode, toString and copy ignore them, and copy() of a saved row comes back with id 0 and
 * syncStatus "Synced" unless they are set again.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMCathodicLog
import java.io.Serializable

/**
 * Room keeps one composite index over these seven columns in the listed order, so SQLite can use
 * it only for lookups that constrain a leading prefix starting with updatedAtTs. The foreign key
 * requires each non-null activityId to exist in CCMActivity's activityId column when foreign keys
 * are enforced; SQLite does not check a null activityId. No onDelete action is given, so Room's
 * default NO_ACTION governs deleting a referenced activity.
 */
@Entity(
    tableName = "cyvaTraCCMCathodic",
    indices = [Index(
        value = ["updatedAtTs", "syncStatus", "currentLatitude", "currentLongitude", "activityId","subProjectId","systemName"]
    )],
    foreignKeys = [ForeignKey(
        entity = CCMActivity::class,
        parentColumns = arrayOf("activityId"),
        childColumns = arrayOf("activityId")
    )],
)
data class CyvaTraCCMCathodic(
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("cp_type")
    val cpType: String?,
    @SerializedName("cp_type_id")
    val cpTypeId: String?,
    @SerializedName("anode_type_id")
    val anodeTypeId: String?,
    @SerializedName("anode_type")
    val anodeType: String?,
    @SerializedName("reference_electrode_id")
    val referenceElectrodeId: String?,
    @SerializedName("monitoring_method_id")
    val monitoringMethodId: String?,
    @SerializedName("monitoring_method")
    val monitoringMethod: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("location_description")
    val locationDescription: String?,
    @SerializedName("cp_station_id")
    val cpStationId: String?,
    @SerializedName("cps_station_name")
    val cpsStationName: String?,
    @SerializedName("plant")
    val plant: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("from_location")
    val from_location: String?,
    @SerializedName("to_location")
    val to_location: String?,
    @SerializedName("nominal_diamter_inch")
    val nominal_diamter_inch: String?,
    @SerializedName("length_km")
    val length_km: String?,
    @SerializedName("downstream_flange_stamp")
    val downstream_flange_stamp: String?,
    @SerializedName("upstream_flange_stamp")
    val upstream_flange_stamp: String?,
    @SerializedName("flange_stamp")
    val flange_stamp: String?,
    @SerializedName("asset_location")
    val asset_location: String?,
    @SerializedName("coating")
    val coating: String?,
    @SerializedName("downstream_asset_connected")
    val downstream_asset_connected: String?,
    @SerializedName("downstream_surge_arrester")
    val downstream_surge_arrester: String?,
    @SerializedName("downstream_insulating_gasket")
    val downstream_insulating_gasket: String?,
    @SerializedName("downstream_tie_in_type")
    val downstream_tie_in_type: String?,
    @SerializedName("downstream_insulating_washers_type")
    val downstream_insulating_washers_type: String?,
    @SerializedName("downstream_insulating_washers_per_face")
    val downstream_insulating_washers_per_face: String?,
    @SerializedName("downstream_if_shorted")
    val downstream_if_shorted: String?,
    @SerializedName("upstream_asset_connected")
    val upstream_asset_connected: String?,
    @SerializedName("upstream_surge_arrester")
    val upstream_surge_arrester: String?,
    @SerializedName("upstream_insulating_gasket")
    val upstream_insulating_gasket: String?,
    @SerializedName("upstream_tie_in_type")
    val upstream_tie_in_type: String?,
    @SerializedName("upstream_insulating_washers_type")
    val upstream_insulating_washers_type: String?,
    @SerializedName("upstream_insulating_washers_per_face")
    val upstream_insulating_washers_per_face: String?,
    @SerializedName("upstream_if_shorted")    val upstream_if_shorted: String?,
    @SerializedName("other_if_installed")
    val other_if_installed: String?,
    @SerializedName("surge_arrester_installed")
    val surge_arrester_installed: String?,
    @SerializedName("tie_in_type")
    val tie_in_type: String?,
    @SerializedName("insulating_washers_type")
    val insulating_washers_type: String?,
    @SerializedName("insulating_washers_per_face")
    val insulating_washers_per_face: String?,
    @SerializedName("is_if_shorted")
    val is_if_shorted: String?,
    @SerializedName("reference_electrode")
    val referenceElectrode: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_name")
    val systemName: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("activity_id")
    val activityId: String?,
    @SerializedName("activity_name")
    val activityName: String?,

    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(deserialize = false, serialize = false)
    val createdAt: String?,

    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,

    @SerializedName("system_plant_location")
    var systemPlantLocation: String? = null
) : Serializable {
    // Room generates the key on insert while id is 0, so a new record must keep the default, and a
    // non-zero id is written as given. Being a body property, it is left out of equals, hashCode
    // and copy.
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // Kept out of JSON by @Expose. The Kotlin default and the column default are both "Synced", so
    // a record built from server data starts as synced, and any other state must be assigned after
    // construction. It is the second column of the composite index.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Device coordinates, kept out of JSON by @Expose. They start as an empty string rather than
    // null, so a check for missing coordinates has to test for both.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""

    // Follows the same rules as currentLatitude.
    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""


    // Builds the log field by field with named arguments, so adding a constructor property here
    // means adding it to the log class and to this call as well. systemPlantLocation is the one
    // constructor value that is not passed.
    fun toCyvaTraLog(): CyvaTraCCMCathodicLog {
        // Example: a record with id 12, syncStatus "Pending" and currentLatitude "" yields a log
        // whose constructor fields match this record. The log's id, syncStatus and latitude become
        // 12, "Pending" and "" only after the assignments below.
        val cyvaTraLog = CyvaTraCCMCathodicLog(
            assetTagName = this.assetTagName,
            cpType = this.cpType,
            cpTypeId = this.cpTypeId,
            anodeTypeId  = this.anodeTypeId,
            anodeType  = this.anodeType,
            referenceElectrodeId  = this.referenceElectrodeId,
            monitoringMethodId = this.monitoringMethodId,
            monitoringMethod = this.monitoringMethod,
            serviceId = this.serviceId,
            serviceName = this.serviceName,
            locationDescription = this.locationDescription,
            cpStationId  = this.cpStationId,
            cpsStationName  = this.cpsStationName,
            plant = this.plant,
            pid = this.pid,
            tag = this.tag,
            from_location = this.from_location,
            to_location = this.to_location,
            nominal_diamter_inch   = this.nominal_diamter_inch,
            length_km    = this.length_km,
            downstream_flange_stamp    = this.downstream_flange_stamp,
            upstream_flange_stamp    = this.upstream_flange_stamp,
            flange_stamp    = this.flange_stamp,
            asset_location = this.asset_location,
            coating    = this.coating,
            downstream_asset_connected    = this.downstream_asset_connected,
            downstream_surge_arrester    = this.downstream_surge_arrester,
            downstream_insulating_gasket    = this.downstream_insulating_gasket,
            downstream_tie_in_type    = this.downstream_tie_in_type,
            downstream_insulating_washers_type    = this.downstream_insulating_washers_type,
            downstream_insulating_washers_per_face    = this.downstream_insulating_washers_per_face,
            downstream_if_shorted    = this.downstream_if_shorted,
            upstream_asset_connected    = this.upstream_asset_connected,
            upstream_surge_arrester    = this.upstream_surge_arrester,
            upstream_insulating_gasket    = this.upstream_insulating_gasket,
            upstream_tie_in_type    = this.upstream_tie_in_type,
            upstream_insulating_washers_type    = this.upstream_insulating_washers_type,
            upstream_insulating_washers_per_face    = this.upstream_insulating_washers_per_face,
            upstream_if_shorted    = this.upstream_if_shorted,
            other_if_installed    = this.other_if_installed,
            surge_arrester_installed    = this.surge_arrester_installed,
            tie_in_type    = this.tie_in_type,
            insulating_washers_type    = this.insulating_washers_type,
            insulating_washers_per_face    = this.insulating_washers_per_face,
            is_if_shorted    = this.is_if_shorted,
            referenceElectrode = this.referenceElectrode,
            subProjectId = this.subProjectId,
            subProjectName = this.subProjectName,
            systemId = this.systemId,
            systemName = this.systemName,
            updatedAt = this.updatedAt,
            updatedAtTs = this.updatedAtTs,
            status = this.status,
            activityId = this.activityId,
            activityName = this.activityName,
            locationItem = this.locationItem,
            createdAt= this.createdAt,
            isLocal = this.isLocal
        )
            // The constructor call above passes none of the body properties, so id, sync status
            // and coordinates are assigned after construction. Without these lines the log would
            // keep whatever its own declarations give them. The id is copied unchanged, so the log
            // carries the same key as this row.
            cyvaTraLog.id = this.id
            cyvaTraLog.syncStatus = this.syncStatus
            cyvaTraLog.currentLatitude = this.currentLatitude
            cyvaTraLog.currentLongitude = this.currentLongitude
        return cyvaTraLog
    }

}
