/*
 * Defines one coupon record that Room stores as a row of the cyvaTraCCMCoupon table and that Gson
 * maps to and from snake_case JSON keys through @SerializedName. Constructor properties hold the
 * descriptive values, nearly all as nullable strings. Body properties hold the row id and
 * device-side state: sync status and current coordinates. Apart from id, the body properties are
 * marked with @Expose flags that exclude them from JSON. toCyvaTraLog turns a record into a
 * CyvaTraCCMCouponLog by passing constructor values positionally and then assigning the body
 * properties one by one.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMCouponLog

import java.io.Serializable

/**
 * The single composite index lists six columns in this order. SQLite can use it for filters on a
 * leading prefix of those columns, starting with updatedAtTs. A query that filters only on
 * systemName or subProjectId gains nothing from it.
 */
@Entity(
    tableName = "cyvaTraCCMCoupon",
    indices = [
        Index(value = ["updatedAtTs", "syncStatus", "currentLatitude", "currentLongitude","subProjectId","systemName"],
        )
    ]
)

/**
 * As a data class, its equals, hashCode, toString and copy use only constructor properties. Two
 * rows that differ only in id, syncStatus or coordinates compare equal, and copy() resets those
 * body properties to their defaults. Java serialization of an instance also needs LocationItem and
 * ApprovedInstalledCoupons to be serializable.
 */
data class CyvaTraCCMCoupon(
    @SerializedName("asset_tag_name") val assetTagName: String?,
    @SerializedName("coupon_tag_holder")val couponTagHolder: String?,
    @SerializedName("data_logger")val dataLogger: String?,
    @SerializedName("line_number")val lineNumber: String?,
    @SerializedName("location_description")val locationDescription: String?,
    @SerializedName("probe_technology")val probeTechnology: String?,
    @SerializedName("sub_project_id")val subProjectId: String?,
    @SerializedName("sub_project_name")val subProjectName: String?,
    @SerializedName("system_id")val systemId: String?,
    @SerializedName("system_name")val systemName: String?,
    @SerializedName("updated_at")val updatedAt: String?,
    @SerializedName("updated_at_ts")val updatedAtTs: String?,
    @SerializedName("stand_off_inches")val standoffInches: String?,
    @SerializedName("line_material")val lineMaterial: String?,
    @SerializedName("operating_pressure")val operatingPressure: String?,
    @SerializedName("operating_temperature")val operatingTemperature: String?,
    @SerializedName("installed_cap")val installedCap: String?,
    @SerializedName("installed_plug")val installedPlug: String?,
    @SerializedName("instrumentation")val instrumentation: String?,
    @SerializedName("probe_extension_adapter")val probeExtensionAdapter: String?,
    @SerializedName("logging_interval")val loggingInterval: String?,
    @SerializedName("probe_installation_date")val probeInstallationDate: String?,
    @SerializedName("tool")val tool: String?,
    @SerializedName("status")val status: String?,
    @SerializedName("pid")val pid: String?,
    @SerializedName("plant")val plant: String?,
    @SerializedName("line_diameter")val lineDiameter: String?,
    @SerializedName("service_id")val serviceId: String?,
    @SerializedName("device_type_id")val deviceTypeId: String?,
    @SerializedName("orientation_id")val orientationId: String?,
    @SerializedName("access_fitting_type_id")val accessFittingTypeId: String?,
    @SerializedName("holder_plug_id")val holderPlugId: String?,
    @SerializedName("tee_fitting_id")val teeFittingId: String?,
    @SerializedName("probe_technology_data_logger_id")val probeTechnologyDataLoggerId: String?,
    @SerializedName("probe_type_model")val probeTypeModel: String?,
    @SerializedName("coupon_holder_tag_no")val couponHolderTagNo: String?,
    @SerializedName("coupon_material_density_id")val couponMaterialDensityId: String?,
    @SerializedName("coupon_type_area_id")val couponTypeAreaId: String?,
    @SerializedName("insulation_id")val insulationId: String?,
    @SerializedName("surface_finish_id")val surfaceFinishId: String?,
    @SerializedName("online_id")val onlineId: String?,
    @SerializedName("scaffold_id")val scaffoldId: String?,
    @SerializedName("access_id")val accessId: String?,
    @SerializedName("access")val access: String?,
    @SerializedName("holder_plug")val holderPlug: String?,
    @SerializedName("tee_fitting")val teeFitting: String?,
    @SerializedName("scaffold")val scaffold: String?,
    @SerializedName("device_type")val deviceType: String?,
    @SerializedName("orientation")val orientation: String?,
    @SerializedName("access_fitting_type")val accessFittingType: String?,
    @SerializedName("insulation")val insulation: String?,
    @SerializedName("surface_finish")val surfaceFinish: String?,
    @SerializedName("online")val online: String?,
    @SerializedName("coupon_material_density")val couponMaterialDensity: String?,
    @SerializedName("coupon_type_area")val couponTypeArea: String?,
    @SerializedName("probe_technology_data_logger")val probeTechnologyDataLogger: String?,
    @SerializedName("service_name")val serviceName: String?,
    @SerializedName("activity_id")val activityId: String?,
    @SerializedName("activity_name")val activityName: String?,
    @SerializedName("coupon_type_and_material")val couponTypeAndMaterial: String?,
    @SerializedName("location")val locationItem: LocationItem? ,
    @Expose(deserialize = false,serialize = false)val createdAt: String?,
    @Expose(deserialize = false,serialize = false) @ColumnInfo(defaultValue = "0")val isLocal:Boolean,
    @SerializedName("system_plant_location") var systemPlantLocation: String ? = null,
    @SerializedName("access_fitting_utilized")  var access_fitting_utilized: String? = null,
    @SerializedName("access_fitting_material")var access_fitting_material: String? = null,
    @SerializedName("carrier_plug_material")var carrier_plug_material: String? = null,
    @SerializedName("plug_seal_material") var plug_seal_material: String? = null,
    @SerializedName("wall_thickness_pipeschedule") var wall_thickness_pipeschedule: String? = null,
    @SerializedName("monitoring_location") var monitoring_location: String? = null,
    @SerializedName("flow_rate")  var flow_rate: String? = null ,
    @SerializedName("type_of_cover_fitted") var type_of_cover_fitted: String? = null ,
    @SerializedName("prc_cover_material")  var prc_cover_material: String? = null ,
    @SerializedName("prc_seal_material") var prc_seal_material: String? = null,
    @SerializedName("cover_condition_BVPG") var cover_condition_BVPG: String? = null,
    @SerializedName("total_assembly_length") var total_assembly_length: String? = null ,
    @SerializedName("latest_reading")var latest_reading: String? = null ,
    @SerializedName("known_service_history") var known_service_history: String? = null,
    @SerializedName("additional_comments") var additional_comments: String? = null,
    @SerializedName("tool_id") var tool_id: String? = null ,
    @SerializedName("device_part_serial_no")  var device_part_serial_no: String? = null ,
    @SerializedName("approvedInstalledCoupons") @ColumnInfo(name = "approvedInstalledCoupons") var approvedInstalledCoupons: ApprovedInstalledCoupons?,
    @SerializedName("no_of_coupons") @ColumnInfo(name = "no_of_coupons")  var noOfCoupons:Int = 2
) :  Serializable {
    // With autoGenerate, Room treats 0 as unset and assigns a new rowid on insert. A nonzero
    // value, including one read from the JSON "id" key, targets that exact row and can conflict
    // with an existing one.
    @SerializedName("id") @ColumnInfo(name = "id") @PrimaryKey(
        autoGenerate = true
    ) var id: Int = 0

    // The Kotlin default covers objects built in code. The column default fills rows inserted by
    // SQL that omits this column, for example rows that already existed when the column was added.
    // isLocal's column default of 0 works the same way and reads back as false.
    @Expose(deserialize = false,serialize = false) @ColumnInfo(defaultValue = "Synced")var syncStatus: String = "Synced"
    // The coordinates start as empty strings rather than null, so code reading them sees "" until
    // a location is assigned. Both are stored as text columns alongside the indexed fields.
    @Expose(deserialize = false,serialize = false)var currentLatitude: String? = ""
    @Expose(deserialize = false,serialize = false)var currentLongitude: String? = ""


    // Produces a log entry carrying this coupon's values and device-side state. The coupon itself
    // is not modified.
    fun toCyvaTraLog(): CyvaTraCCMCouponLog {
        // Arguments are positional, so their order must match the CyvaTraCCMCouponLog constructor
        // exactly. Most are String?, so swapping two of them would still compile and would
        // silently store values under the wrong fields.
        val log = CyvaTraCCMCouponLog(
            assetTagName, couponTagHolder, dataLogger, lineNumber, locationDescription,
            probeTechnology, subProjectId, subProjectName, systemId, systemName,
            updatedAt, updatedAtTs, standoffInches, lineMaterial, operatingPressure,
            operatingTemperature, installedCap, installedPlug, instrumentation,
            probeExtensionAdapter, loggingInterval, probeInstallationDate, tool,
            status, pid, plant, lineDiameter, serviceId, deviceTypeId, orientationId,
            accessFittingTypeId, holderPlugId, teeFittingId, probeTechnologyDataLoggerId,
            probeTypeModel, couponHolderTagNo, couponMaterialDensityId, couponTypeAreaId,
            insulationId, surfaceFinishId, onlineId, scaffoldId, accessId, access,
            holderPlug, teeFitting, scaffold, deviceType, orientation, accessFittingType,
            insulation, surfaceFinish, online, couponMaterialDensity, couponTypeArea,
            probeTechnologyDataLogger, serviceName, activityId, activityName, couponTypeAndMaterial,
            locationItem, createdAt, isLocal, approvedInstalledCoupons)
        // id, syncStatus and the coordinates are body properties, not constructor parameters, so
        // they have to be assigned after construction. Without these lines the log would hold
        // whatever defaults its own class sets for them.
        log.id = id
        // The status is copied as it is at call time, so a later change to the coupon's syncStatus
        // does not reach an existing log object.
        log.syncStatus = syncStatus
        log.currentLatitude = currentLatitude
        log.currentLongitude = currentLongitude
        // Each call returns a separate log instance, so repeated calls yield independent objects
        // with equal field values.
        return log
    }
}
