/*
 * Defines a record that Gson reads from and writes to JSON under snake_case keys, that Room
 * persists as a table row, and that turns into a CyvaTraCCMCoupon for use elsewhere. Nearly every
 * value is a nullable string, so a JSON object missing a key leaves that property null. The four
 * body properties (id, syncStatus and the two coordinates) are not constructor parameters. They
 * are set after construction, and toCyvaTra has to copy them in a separate apply block. Properties
 * marked @Expose with both flags false hold local-only state, which a Gson instance that honours
 * @Expose leaves out of JSON in both directions.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.ApprovedInstalledCoupons
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Log rows for CCM coupons, stored in their own table and mapped to CyvaTraCCMCoupon by
 * toCyvaTra. Only constructor properties take part in data-class equality. The isLocal
 * column defaults to 0, which is false.
 */
@Entity(tableName = "cyvaTraCCMCouponLog")
data class CyvaTraCCMCouponLog(

    @SerializedName("asset_tag_name") val assetTagName: String?,
    @SerializedName("coupon_tag_holder") val couponTagHolder: String?,
    @SerializedName("data_logger") val dataLogger: String?,
    @SerializedName("line_number") val lineNumber: String?,
    @SerializedName("location_description") val locationDescription: String?,
    @SerializedName("probe_technology") val probeTechnology: String?,
    @SerializedName("sub_project_id") val subProjectId: String?,
    @SerializedName("sub_project_name") val subProjectName: String?,
    @SerializedName("system_id") val systemId: String?,
    @SerializedName("system_name") val systemName: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("updated_at_ts") val updatedAtTs: String?,
    @SerializedName("stand_off_inches") val standoffInches: String?,
    @SerializedName("line_material") val lineMaterial: String?,
    @SerializedName("operating_pressure") val operatingPressure: String?,
    @SerializedName("operating_temperature") val operatingTemperature: String?,
    @SerializedName("installed_cap") val installedCap: String?,
    @SerializedName("installed_plug") val installedPlug: String?,
    @SerializedName("instrumentation") val instrumentation: String?,
    @SerializedName("probe_extension_adapter") val probeExtensionAdapter: String?,
    @SerializedName("logging_interval") val loggingInterval: String?,
    @SerializedName("probe_installation_date") val probeInstallationDate: String?,
    @SerializedName("tool") val tool: String?,
    @SerializedName("status") val status: String?,

    @SerializedName("pid") val pid: String?,
    @SerializedName("plant") val plant: String?,
    @SerializedName("line_diameter") val lineDiameter: String?,
    @SerializedName("service_id") val serviceId: String?,
    @SerializedName("device_type_id") val deviceTypeId: String?,
    @SerializedName("orientation_id") val orientationId: String?,
    @SerializedName("access_fitting_type_id") val accessFittingTypeId: String?,
    @SerializedName("holder_plug_id") val holderPlugId: String?,
    @SerializedName("tee_fitting_id") val teeFittingId: String?,
    @SerializedName("probe_technology_data_logger_id") val probeTechnologyDataLoggerId: String?,

    @SerializedName("probe_type_model") val probeTypeModel: String?,
    @SerializedName("coupon_holder_tag_no") val couponHolderTagNo: String?,
    @SerializedName("coupon_material_density_id") val couponMaterialDensityId: String?,
    @SerializedName("coupon_type_area_id") val couponTypeAreaId: String?,
    @SerializedName("insulation_id") val insulationId: String?,
    @SerializedName("surface_finish_id") val surfaceFinishId: String?,
    @SerializedName("online_id") val onlineId: String?,
    @SerializedName("scaffold_id") val scaffoldId: String?,
    @SerializedName("access_id") val accessId: String?,
    @SerializedName("access") val access: String?,
    @SerializedName("holder_plug") val holderPlug: String?,
    @SerializedName("tee_fitting") val teeFitting: String?,
    @SerializedName("scaffold") val scaffold: String?,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("orientation") val orientation: String?,
    @SerializedName("access_fitting_type") val accessFittingType: String?,
    @SerializedName("insulation") val insulation: String?,
    @SerializedName("surface_finish") val surfaceFinish: String?,
    @SerializedName("online") val online: String?,
    @SerializedName("coupon_material_density") val couponMaterialDensity: String?,
    @SerializedName("coupon_type_area") val couponTypeArea: String?,
    @SerializedName("probe_technology_data_logger") val probeTechnologyDataLogger: String?,
    @SerializedName("service_name") val serviceName: String?,
    @SerializedName("activity_id") val activityId: String?,
    @SerializedName("activity_name") val activityName: String?,
    @SerializedName("coupon_type_and_material") val couponTypeAndMaterial: String?,

    @SerializedName("location") val locationItem: LocationItem?,
    @Expose(deserialize = false, serialize = false) val createdAt: String?,

    @Expose(deserialize = false, serialize = false) @ColumnInfo(defaultValue = "0") val isLocal: Boolean,
    @SerializedName("approvedInstalledCoupons") var approvedInstalledCoupons: ApprovedInstalledCoupons?
) {
    // Room treats an id of 0 as unset and generates a new key on insert, so a freshly built log
    // gets its id from the database. Because id lives outside the constructor, copy() does not
    // carry it. A copied log reads 0, and inserting it adds a new row with a new key instead of
    // touching this one.
    @SerializedName("id") @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // The Kotlin initializer and the SQL column default are both "Synced". Objects built in code
    // and rows inserted without a value for this column therefore start out the same.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Room stores this body property as an ordinary column even though it is not a constructor
    // parameter. It starts as an empty string rather than null, so code reading it must handle
    // both the empty and the null case.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""
    // This is set separately from currentLatitude, and nothing in this class keeps the two in
    // step.
    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // Builds an CyvaTraCCMCoupon carrying every constructor field under the same name. A
    // field added to this class needs its own line here, or it is silently dropped.
    fun toCyvaTra(): CyvaTraCCMCoupon {
        // Every argument is named, so the mapping does not depend on the order of
        // CyvaTraCCMCoupon's parameters. If a property is renamed there, this call stops compiling
        // instead of quietly passing values to the wrong slots.
        return CyvaTraCCMCoupon(
            assetTagName = assetTagName,
            couponTagHolder =couponTagHolder,
            dataLogger = dataLogger,
            lineNumber=lineNumber,
            locationDescription=locationDescription,
            probeTechnology=probeTechnology,
            subProjectId=subProjectId,
            subProjectName=subProjectName,
            systemId=systemId,
            systemName=systemName,
            updatedAt=updatedAt,
            updatedAtTs=updatedAtTs,
            standoffInches=standoffInches,
            lineMaterial=lineMaterial,
            operatingPressure=operatingPressure,
            operatingTemperature=operatingTemperature,
            installedCap=installedCap,
            installedPlug=installedPlug,
            instrumentation=instrumentation,
            probeExtensionAdapter=probeExtensionAdapter,
            loggingInterval=loggingInterval,
            probeInstallationDate=probeInstallationDate,
            tool=tool,
            status=status,

            pid=pid,
            plant=plant,
            lineDiameter=lineDiameter,
            serviceId=serviceId,
            deviceTypeId=deviceTypeId,
            orientationId=orientationId,
            accessFittingTypeId=accessFittingTypeId,
            holderPlugId=holderPlugId,
            teeFittingId=teeFittingId,
            probeTechnologyDataLoggerId=probeTechnologyDataLoggerId,

            probeTypeModel= probeTypeModel,
            couponHolderTagNo= couponHolderTagNo,
            couponMaterialDensityId= couponMaterialDensityId,
            couponTypeAreaId= couponTypeAreaId,
            insulationId= insulationId,
            surfaceFinishId= surfaceFinishId,
            onlineId= onlineId,
            scaffoldId= scaffoldId,
            accessId= accessId,
            access= access,
            holderPlug= holderPlug,
            teeFitting= teeFitting,
            scaffold= scaffold,
            deviceType= deviceType,
            orientation= orientation,
            accessFittingType= accessFittingType,
            insulation= insulation,
            surfaceFinish= surfaceFinish,
            online= online,
            couponMaterialDensity= couponMaterialDensity,
            couponTypeArea= couponTypeArea,
            probeTechnologyDataLogger= probeTechnologyDataLogger,
            serviceName=serviceName,
            activityId=activityId,
            activityName=activityName,

            couponTypeAndMaterial=couponTypeAndMaterial,
            locationItem = locationItem,
            createdAt = createdAt,
            isLocal = isLocal,
            approvedInstalledCoupons=approvedInstalledCoupons
        ).apply {
            // Inside apply, a bare id refers to the new coupon's id, so the label is needed to
            // read this log's own key. Without it, the line would assign the coupon's value to
            // itself and drop the database id. For example, a log with id 42 yields a coupon with
            // id 42 only because of this qualified read.
            id = this@CyvaTraCCMCouponLog.id
            // The log's own syncStatus is not read here. Whatever this row holds, the resulting
            // coupon is marked "Synced".
            syncStatus = "Synced"
            // Both coordinates are passed through unchanged, including an empty string or null.
            // They are assigned after construction because they are body properties rather than
            // constructor parameters.
            currentLatitude = this@CyvaTraCCMCouponLog.currentLatitude
            currentLongitude = this@CyvaTraCCMCouponLog.currentLongitude
        }
    }

}
