/*
 * Defines the stored and JSON form of one piping record that belongs to a parent CyvaTraCC
 * circuit, and turns it into a CyvaTraCCPipingLog snapshot. Server fields arrive through Gson as
 * nullable strings in the constructor. Local-only state (id, sync status, device coordinates,
 * inspection flag) lives in mutable body properties that callers set after construction.
 * toCyvaTraLog copies both groups, so the log's id and sync state match the row's at the moment of
 * the call. Fields marked @Expose with both flags false are dropped whenever Gson is configured to
 * honour @Expose.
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
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCPipingLog
import java.io.Serializable

/**
 * Deleting or re-keying the parent CyvaTraCC row deletes or re-keys these rows too. SQLite
 * does not check a null circuit_id against the parent. SQLite uses a composite index only from its
 * leftmost column, so this column order decides which queries the index serves.
 */
@Entity(
    tableName = "cyvaTraCCPiping",
    foreignKeys = [ForeignKey(
        CyvaTraCC::class,
        parentColumns = ["id"],
        childColumns = ["circuit_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["updatedAtTs","syncStatus","currentLatitude","currentLongitude","circuit_id","subProjectId"])]
)
/**
 * Kotlin builds equals, hashCode, toString and copy only from constructor properties. Two records
 * that differ only in id, syncStatus, coordinates or isInspectionDone therefore compare equal, and
 * copy() resets those four to their defaults (id 0, "Synced", "", "", false).
 */
data class CyvaTraCCPiping(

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


) : Serializable {

    // autoGenerate is not set, so Room stores whatever id holds. A record built in code without
    // assigning an id is written with id 0, and a second such record collides with it.
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: Int = 0

    // Returns a new CyvaTraCCPipingLog each call, so later changes to this record do not reach the
    // log. The two objects share only the LocationItem reference.
    fun toCyvaTraLog(): CyvaTraCCPipingLog {

        // Arguments are positional, so their order must match CyvaTraCCPipingLog's constructor.
        // Most parameters are String?, so swapping two of them, for example opPressure and
        // opPressureUnit, still compiles but stores values in the wrong fields.
        val cyvaTraCCPipingLog = CyvaTraCCPipingLog(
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
            isLocal,
        )
        // These values are body properties, not constructor parameters, so they have to be copied
        // one by one. Without these lines the log would keep its own defaults instead of this
        // row's id and sync state.
        cyvaTraCCPipingLog.id = id
        cyvaTraCCPipingLog.syncStatus = syncStatus
        cyvaTraCCPipingLog.currentLatitude = currentLatitude
        cyvaTraCCPipingLog.currentLongitude = currentLongitude
        return cyvaTraCCPipingLog

    }


    // The Kotlin default covers objects built in code or by Gson. The column default covers rows
    // that reach the table without this column, for example through raw SQL inserts or a schema
    // migration.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Kept as a nullable string with an empty-string default, so an unset position is "" and not
    // null unless a caller assigns null. The longitude below follows the same rule.
    @Expose(serialize = false, deserialize = false)
     var currentLatitude: String? = ""

    @Expose(serialize = false, deserialize = false)
     var currentLongitude: String? = ""

     // Has no @Expose or column annotation, so Room stores it as an ordinary column that starts
     // false. toCyvaTraLog does not copy it into the log.
     var isInspectionDone: Boolean = false

}
