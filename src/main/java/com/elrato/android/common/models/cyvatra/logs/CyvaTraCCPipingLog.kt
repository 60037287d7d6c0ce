/*
 * Stores a logged snapshot of a piping record both as a Room row in cyvaTraCCPipingLog and as JSON
 * using the snake_case names given in SerializedName. The constructor carries the record's data.
 * The id, syncStatus and the two current coordinates live in the class body, so they are left out
 * of the data class equals, hashCode, copy and toString, and must be set after construction.
 * toCyvaTra rebuilds a CyvaTraCCPiping from every constructor value in order, then copies the body
 * fields across, except that the sync status is forced rather than copied.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Columns take the Kotlin property names unless ColumnInfo gives one, so only circuit_id, remarks
 * and id use snake_case names in the table. Renaming a property changes its column and needs a
 * schema migration.
 */
@Entity(tableName = "cyvaTraCCPipingLog")
data class CyvaTraCCPipingLog (
    @SerializedName("above_ground")
    val aboveGround: String?,
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("circuit_id")
    @ColumnInfo(name = "circuit_id")
    val circuitId: String?,
    @SerializedName("commissioning_date")
    val commissioningDate: String?,
    @SerializedName("conc")
    val conc: String?,
    @SerializedName("corrosion_allowance")
    val corrosionAllowance: String?,
    @SerializedName("critical_equipment")
    val criticalEquipment: String?,
    @SerializedName("criticality")
    val criticality: String?,
    @SerializedName("deadleg")
    val deadleg: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("design_pressure")
    val designPressure: String?,
    @SerializedName("design_pressure_unit")
    val designPressureUnit: String?,
    @SerializedName("design_temperature")
    val designTemperature: String?,
    @SerializedName("design_temperature_unit")
    val designTemperatureUnit: String?,
    @SerializedName("external_coating")
    val externalCoating: String?,
    @SerializedName("external_last_insp_date")
    val externalLastInspDate: String?,
    @SerializedName("insp_type")
    val inspType: String?,
    @SerializedName("insulation_status")
    val insulationStatus: String?,
    @SerializedName("insulation_type")
    val insulationType: String?,
    @SerializedName("internal_coating")
    val internalCoating: String?,
    @SerializedName("internal_last_insp_date")
    val internalLastInspDate: String?,
    @SerializedName("line_number")
    val lineNumber: String?,
    @SerializedName("piping_location")
    val pipingLocation: String?,
    @SerializedName("m_awt")
    val mAwt: String?,
    @SerializedName("material")
    val material: String?,
    @SerializedName("material_specification")
    val materialSpecification: String?,
    @SerializedName("nominal_wt")
    val nominalWt: String?,
    @SerializedName("op_pressure")
    val opPressure: String?,
    @SerializedName("op_pressure_unit")
    val opPressureUnit: String?,
    @SerializedName("op_temp")
    val opTemp: String?,
    @SerializedName("op_temp_unit")
    val opTempUnit: String?,
    @SerializedName("operational_status")
    val operationalStatus: String?,
    @SerializedName("outer_diameter")
    val outerDiameter: String?,
    @SerializedName("outer_diameter_unit")
    val outerDiameterUnit: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("pid_rev_date")
    val pidRevDate: String?,
    @SerializedName("pid_rev_no")
    val pidRevNo: String?,
    @SerializedName("pressure_rating_range")
    val pressureRatingRange: String?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("regulatory")
    val regulatory: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("project_asset_id")
    val projectAssetId: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("remarks")
    @ColumnInfo(name = "remarks")
    val remarks: String? = "",
    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,
    @ColumnInfo(defaultValue = "0")
    @Expose(serialize = false, deserialize = false)
    val isLocal: Boolean
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: Int = 0

    // Starts as Synced both in Kotlin and in the column default, and toCyvaTra never reads this
    // value.
    @ColumnInfo(defaultValue = "Synced")
    @Expose(serialize = false, deserialize = false)
    var syncStatus: String = "Synced"

    // Nullable and defaulting to an empty string, it is excluded by its Expose flags from Gson
    // handling when Expose filtering is enabled, and it is copied unchanged into the restored
    // piping.
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    // Paired with currentLatitude and handled the same way, and the two are copied together in
    // toCyvaTra.
    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    // Turns a log entry back into a piping record, returning a new CyvaTraCCPiping object on each
    // call.
    fun toCyvaTra(): CyvaTraCCPiping {
        // Arguments are positional, so their order must match the CyvaTraCCPiping constructor
        // exactly. Nearly all of them are String?, so swapping two still compiles and silently
        // puts data in the wrong field. Adding a column here means adding it at the same position
        // there.
        val piping = CyvaTraCCPiping(
                aboveGround,
                assetTagName,
                circuitId,
                commissioningDate,
                conc,
                corrosionAllowance,
                criticalEquipment,
                criticality,
                deadleg,
                description,
                designPressure,
                designPressureUnit,
                designTemperature,
                designTemperatureUnit,
                externalCoating,
                externalLastInspDate,
                inspType,
                insulationStatus,
                insulationType,
                internalCoating,
                internalLastInspDate,
                lineNumber,
                pipingLocation,
                mAwt,
                material,
                materialSpecification,
                nominalWt,
                opPressure,
                opPressureUnit,
                opTemp,
                opTempUnit,
                operationalStatus,
                outerDiameter,
                outerDiameterUnit,
                pid,
                pidRevDate,
                pidRevNo,
                pressureRatingRange,
                priority,
                regulatory,
                serviceId,
                status,
                subProjectId,
                subProjectName,
                systemId,
                systemName,
                projectAssetId,
                updatedAt,
                updatedAtTs,
                remarks,
                locationItem,
                createdAt,
                isLocal
        )
        // The body-declared fields are not constructor parameters, so they are copied by hand
        // after construction, and the piping receives this log row's id rather than one of its
        // own.
        piping.id = id
        // A restored register entry is always marked as synced
        piping.syncStatus = "Synced"
        // Coordinates pass through as stored, including null or the empty-string default.
        piping.currentLatitude = currentLatitude
        piping.currentLongitude = currentLongitude
        return piping
    }

}
