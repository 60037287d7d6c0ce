/*
 * Defines one Room table row that Gson can also read from and write to JSON, holding a single
 * chemical log entry. Each entry carries asset, pump, location, dosage, supplier and corrosion
 * rate data, plus five column label, selected and value triples, mostly as nullable strings. Gson
 * uses the snake_case names in @SerializedName. Room stores the constructor parameters and the
 * four properties declared in the class body as columns. The body properties are left out of the
 * data class's generated equals, hashCode, copy and toString, so code that copies an entry must
 * set them again by hand, as toCyvaTra does.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.location.LocationItem

@Entity(tableName = "cyvaTraCCMChemicalLog")
data class CyvaTraCCMChemicalLog(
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
    @Expose(serialize = false, deserialize = false) val createdAt: String?,
    @ColumnInfo(defaultValue = "0")
    @Expose(serialize = false, deserialize = false) val isLocal: Boolean,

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

)  {
    // With autoGenerate, Room treats 0 as unset: an entry inserted with id 0 gets a new id from
    // SQLite, while a non-zero id is stored as given. Because id is declared in the body, two
    // entries that differ only in id compare equal, and copy() resets id to 0.
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // The Kotlin initializer and the SQLite column default are both "Synced", so a new object and
    // a row written without this column both start with that value; any other status has to be
    // assigned after construction.
    @ColumnInfo(defaultValue = "Synced")
    @Expose(serialize = false, deserialize = false) var syncStatus: String = "Synced"

    // Nullable, but it starts as an empty string rather than null, so readers should treat both ""
    // and null as no recorded position.
    @Expose(serialize = false, deserialize = false) var currentLatitude : String? = ""
    // Kept in step with currentLatitude; toCyvaTra passes both on unchanged, whether empty or
    // filled.
    @Expose(serialize = false, deserialize = false) var currentLongitude : String? = ""

    // Builds an asset register record from this log entry, keeping its id and position and marking it as synced.
    fun toCyvaTra(): CyvaTraCCMChemical {
        // Arguments are matched by name, so their order does not matter. A field added to this
        // class reaches the returned object only if it is also added here. id, sync status and
        // position are assigned after construction, below.
        val logs = CyvaTraCCMChemical(
            assetTagName = assetTagName,
            chemicalName = chemicalName,
            chemicalType = chemicalType,
            locationDescription = locationDescription,
            pumpTag = pumpTag,
            subProjectId = subProjectId,
            subProjectName = subProjectName,
            systemId = systemId,
            systemName = systemName,
            updatedAt = updatedAt,
            updatedAtTs = updatedAtTs,
            stage = stage,
            targetDosage = targetDosage,
            status = status,
            locationId =  locationId,
            lineDescription = lineDescription,
            chemicalSupplier = chemicalSupplier,
            type = type,
            columnOne = columnOne,
            columnOneSelected = columnOneSelected,
            columnOneValue = columnOneValue,
            columnTwo = columnTwo,
            columnTwoSelected = columnTwoSelected,
            columnTwoValue = columnTwoValue,
            columnThree = columnThree,
            columnThreeSelected = columnThreeSelected,
            columnThreeValue = columnThreeValue,
            columnFour = columnFour,
            columnFourSelected = columnFourSelected,
            columnFourValue = columnFourValue,
            columnFive = columnFive,
            columnFiveSelected = columnFiveSelected,
            columnFiveValue = columnFiveValue,
            pumpRating = pumpRating,
            targetConcentration = targetConcentration,
            pid = pid,
            plant = plant,
            chemicalTradeName = chemicalTradeName,
            serviceId = serviceId,
            chemicalTypeId = chemicalTypeId,
            pumpTypeId = pumpTypeId,
            injectionMethodId = injectionMethodId,
            serviceName = serviceName,
            pumpType = pumpType,
            injectionMethod = injectionMethod,
            locationItem =  locationItem,
            activityId = activityId,
            activityName= activityName,
            createdAt = createdAt,
            isLocal = isLocal,
            manifold = manifold,
            crUninhibited = crUninhibited,
            crAllowance = crAllowance,
            crInhibited = crInhibited,
            crInhibitedDate = crInhibitedDate,
            crMax = crMax,
            crMaxDate = crMaxDate,
            skidStatus = skidStatus,
            chemicalTradNameChangeDate = chemicalTradNameChangeDate,
            chemicalCost = chemicalCost,
            chemicalCostChangeDate = chemicalCostChangeDate
        )
        // The result takes this row's id as it is. For example, a log stored under id 42 yields a
        // record with id 42, while an entry that was never inserted passes 0.
        logs.id = id
        // This is a fixed value, not this entry's own syncStatus, so an entry holding any other
        // status still yields a record marked "Synced".
        logs.syncStatus = "Synced"
        // The position strings are copied as they are, including "" when none was set.
        logs.currentLatitude = currentLatitude
        logs.currentLongitude = currentLongitude
        // Each call returns a new object, but locationItem is the same reference as this entry's,
        // so changes made to that nested object show in both.
        return logs
    }


}
