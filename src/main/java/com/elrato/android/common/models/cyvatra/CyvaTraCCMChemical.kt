/*
 * Defines one chemical record that serves as both a Room table row and a Gson-mapped payload, and
 * that can be copied into a CyvaTraCCMChemicalLog. Constructor properties carry the server fields,
 * mapped by their SerializedName keys. Body properties hold the row id, sync state and device
 * coordinates. toCyvaTraLog copies both groups into a new log. Because the body properties sit
 * outside the primary constructor, copy, equals, hashCode and toString ignore them, so code that
 * uses copy must set id, syncStatus and coordinates again itself.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMChemicalLog
import java.io.Serializable

/**
 * One composite index covers all six columns in the listed order; SQLite can use it only for
 * queries that constrain a leftmost prefix of them, so a filter on syncStatus alone does not
 * benefit, while updatedAtTs alone or updatedAtTs with syncStatus does.
 */
@Entity(
    tableName = "cyvaTraCCMChemical",
    indices = [Index(
        value = [
            "updatedAtTs",
            "syncStatus",
            "currentLatitude",
            "currentLongitude",
            "subProjectId",
            "systemName"
        ]
    )]
)
data class CyvaTraCCMChemical(
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("chemical_name")
    val chemicalName: String?,
    @SerializedName("chemical_type")
    val chemicalType: String?,
    @SerializedName("location_description")
    val locationDescription: String?,
    @SerializedName("pump_tag")
    val pumpTag: String?,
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
    @SerializedName("stage")
    val stage: String?,
    @SerializedName("target_dosage")
    val targetDosage: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("location_id")
    val locationId: String?,
    @SerializedName("line_description")
    val lineDescription: String?,
    @SerializedName("chemical_supplier")
    val chemicalSupplier: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("column_one")
    val columnOne: String?,
    @SerializedName("column_one_selected")
    val columnOneSelected: String?,
    @SerializedName("column_one_value")
    val columnOneValue: String?,
    @SerializedName("column_two")
    val columnTwo: String?,
    @SerializedName("column_two_selected")
    val columnTwoSelected: String?,
    @SerializedName("column_two_value")
    val columnTwoValue: String?,
    @SerializedName("column_three")
    val columnThree: String?,
    @SerializedName("column_three_selected")
    val columnThreeSelected: String?,
    @SerializedName("column_three_value")
    val columnThreeValue: String?,
    @SerializedName("column_four")
    val columnFour: String?,
    @SerializedName("column_four_selected")
    val columnFourSelected: String?,
    @SerializedName("column_four_value")
    val columnFourValue: String?,
    @SerializedName("column_five")
    val columnFive: String?,
    @SerializedName("column_five_selected")
    val columnFiveSelected: String?,
    @SerializedName("column_five_value")
    val columnFiveValue: String?,
    @SerializedName("pump_rating")
    val pumpRating: String?,
    @SerializedName("target_concentration")
    val targetConcentration: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("plant")
    val plant: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("chemical_trade_name")
    val chemicalTradeName: String?,
    @SerializedName("chemical_type_id")
    val chemicalTypeId: String?,
    @SerializedName("pump_type_id")
    val pumpTypeId: String?,
    @SerializedName("injection_method_id")
    val injectionMethodId: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("pump_type")
    val pumpType: String?,
    @SerializedName("injection_method")
    val injectionMethod: String?,
    @SerializedName("activity_id")
    val activityId: String?,
    @SerializedName("activity_name")
    val activityName: String?,
    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,
    @ColumnInfo(defaultValue = "0")
    @Expose(serialize = false, deserialize = false)
    val isLocal: Boolean,
    @SerializedName("system_plant_location")
    var systemPlantLocation: String? = null,
    @SerializedName("manifold")
    @ColumnInfo(name = "manifold")
    var manifold: String? = null,
    @SerializedName("cr_uninhibited")
    @ColumnInfo(name = "cr_uninhibited")
    var crUninhibited: String? = null,
    @SerializedName("cr_allowance")
    @ColumnInfo(name = "cr_allowance")
    var crAllowance: String? = null,
    @SerializedName("cr_inhibited")
    @ColumnInfo(name = "cr_inhibited")
    var crInhibited: String? = null,
    @SerializedName("cr_inhibited_date")
    @ColumnInfo(name = "cr_inhibited_date")
    var crInhibitedDate: String? = null,
    @SerializedName("cr_max")
    @ColumnInfo(name = "cr_max")
    var crMax: String? = null,
    @SerializedName("cr_max_date")
    @ColumnInfo(name = "cr_max_date")
    var crMaxDate: String? = null,
    @SerializedName("skid_status")
    @ColumnInfo(name = "skid_status")
    var skidStatus: String? = null,
    @SerializedName("chemical_change_date")
    @ColumnInfo(name = "chemical_change_date")
    var chemicalTradNameChangeDate: String? = null,
    @SerializedName("chemical_cost")
    @ColumnInfo(name = "chemical_cost")
    var chemicalCost: String? = null,
    @SerializedName("chemical_cost_change_date")
    @ColumnInfo(name = "chemical_cost_change_date")
    var chemicalCostChangeDate: String? = null,
    @SerializedName("design_life")
    @ColumnInfo(name = "design_life")
    var designLifeYears: String? = null
) : Serializable {
    // Because autoGenerate is set, an id of 0 tells Room to assign the next rowid on insert; any
    // other value is stored as given and can clash with an existing row.
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: Int = 0

    // The Kotlin initializer and the column default both give Synced, so new objects and rows
    // added without this column both start as synced until a caller changes the value.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Starts as an empty string rather than null, so a check for a missing location must treat
    // both empty and null as absent.
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    // Follows the same empty-or-null rule as currentLatitude; the two values are set independently
    // and are not checked as a pair.
    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    // Builds a new log object, so later changes to this chemical do not show up in the returned
    // log, apart from the shared LocationItem reference.
    fun toCyvaTraLog(): CyvaTraCCMChemicalLog {
        // Arguments are passed by position, so they must stay in the exact order of the log
        // constructor's parameters; adding or reordering a field on either side without matching
        // the other shifts values into the wrong slots. systemPlantLocation and designLifeYears
        // are not among the arguments.
        val log = CyvaTraCCMChemicalLog(
            assetTagName,
            chemicalName,
            chemicalType,
            locationDescription,
            pumpTag,
            subProjectId,
            subProjectName,
            systemId,
            systemName,
            updatedAt,
            updatedAtTs,
            stage,
            targetDosage,
            status,
            locationId,
            lineDescription,
            chemicalSupplier,
            type,
            columnOne,
            columnOneSelected,
            columnOneValue,
            columnTwo,
            columnTwoSelected,
            columnTwoValue,
            columnThree,
            columnThreeSelected,
            columnThreeValue,
            columnFour,
            columnFourSelected,
            columnFourValue,
            columnFive,
            columnFiveSelected,
            columnFiveValue,
            pumpRating,
            targetConcentration,
            pid,
            plant,
            serviceId,
            chemicalTradeName,
            chemicalTypeId,
            pumpTypeId,
            injectionMethodId,
            serviceName,
            pumpType,
            injectionMethod,
            activityId,
            activityName,
            locationItem,
            createdAt,
            isLocal,
            manifold,
            crUninhibited,
            crAllowance,
            crInhibited,
            crInhibitedDate,
            crMax,
            crMaxDate,
            skidStatus,
            chemicalTradNameChangeDate,
            chemicalCost,
            chemicalCostChangeDate
        )
        // Copying the id gives the log the same id as this chemical row, so if both are stored,
        // the log id mirrors the source row rather than being newly generated.
        log.id = this.id
        // These four values are assigned after construction because here they are body properties,
        // not constructor parameters, and so they cannot be passed in the positional argument list
        // above.
        log.syncStatus = this.syncStatus
        log.currentLatitude = this.currentLatitude
        log.currentLongitude = this.currentLongitude
        // The returned log holds the sync status and coordinates as they are at the time of the
        // call.
        return log
    }

}
