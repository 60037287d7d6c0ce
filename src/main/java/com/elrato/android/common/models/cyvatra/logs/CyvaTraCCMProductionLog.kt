/*
 * Stores one production record as a Room row that Gson can also read from and write to JSON, using
 * the snake_case keys in the SerializedName annotations. The constructor holds the record's data,
 * while the id, sync status and current coordinates live in the class body. Room still keeps those
 * body values, but the data class equals, hashCode, copy and toString leave them out. toCyvaTra is
 * the only way out of this class: it rebuilds a CyvaTraCCMProduction and then sets the body values
 * on it one by one.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Room entity for the cyvaTraCCMProductionLog table. Constructor fields map one-to-one onto
 * CyvaTraCCMProduction, and the body properties below are handled separately.
 */
@Entity(tableName = "cyvaTraCCMProductionLog")
data class CyvaTraCCMProductionLog(
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("instrument_tag")
    val instrumentTag: String?,
    @SerializedName("line_number")
    val lineNumber: String?,
    @SerializedName("location_description")
    val locationDescription: String?,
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
    @SerializedName("well_test_date")
    val wellTestDate: String?,
    @SerializedName("well_function")
    val wellFunction: String?,
    @SerializedName("contractor")
    val contractor: String?,
    @SerializedName("well_test_type")
    val wellTestType: String?,
    @SerializedName("flow_path")
    val flowPath: String?,
    @SerializedName("choke_size")
    val chokeSize: String?,
    @SerializedName("reservoir")
    val reservoir: String?,
    @SerializedName("DGS")
    val dgs: String?,
    @SerializedName("train")
    val train: String?,
    @SerializedName("field_manifold")
    val fieldManifold: String?,
    @SerializedName("station_manifold")
    val stationManifold: String?,
    @SerializedName("comments")
    val comments: String?,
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
    @SerializedName("well_status")
    val wellStatus: String?,

    @SerializedName("status")
    val status: String?,
    @SerializedName("location")
    val locationItem: LocationItem?,

    @Expose(deserialize = false, serialize = false)
    val createdAt: String?,

    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean
) {
    // Room treats the Int value 0 as unset on insert and assigns the next row id, so a new log
    // keeps 0 until it is saved; Gson may also fill it from the "id" key. Because it is outside
    // the constructor, copy() gives the new object id 0, and two logs that differ only in id
    // compare equal.
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id: Int = 0

    // The Kotlin default covers objects built in code, while the column default is what SQLite
    // uses for rows written without this column. The Expose flags only take effect if the Gson
    // instance was built to honour Expose annotations.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Nullable but starts as an empty string, so an untouched log carries "" rather than null;
    // Room stores it as a column because it is not ignored.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""

    // Paired with currentLatitude and handled the same way, so both reach the result of toCyvaTra.
    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // Builds an CyvaTraCCMProduction from this log. Every constructor field is passed
    // through unchanged, and the body properties are copied in the apply block because they are
    // not constructor parameters.
    fun toCyvaTra(): CyvaTraCCMProduction {

        // Named arguments bind each value by parameter name. Since nearly every value is a
        // String?, reordering CyvaTraCCMProduction's parameters cannot silently swap fields, and a
        // renamed parameter fails to compile instead.
        return CyvaTraCCMProduction(
            assetTagName = assetTagName,
            instrumentTag = instrumentTag,
            lineNumber = lineNumber,
            locationDescription = locationDescription,
            subProjectId = subProjectId,
            subProjectName = subProjectName,
            systemId = systemId,
            systemName = systemName,
            updatedAt = updatedAt,
            updatedAtTs = updatedAtTs,
            wellTestDate = wellTestDate,
            wellFunction = wellFunction,
            contractor = contractor,
            wellTestType = wellTestType,
            flowPath = flowPath,
            chokeSize = chokeSize,
            reservoir = reservoir,
            dgs = dgs,
            train = train,
            fieldManifold = fieldManifold,
            stationManifold = stationManifold,
            comments = comments,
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
            wellStatus = wellStatus,
            status = status,
            locationItem = locationItem,
            createdAt = createdAt,
            isLocal = isLocal
        ).apply {
            // The label is needed: inside apply a bare id resolves to the new object's own id,
            // which would assign that id to itself and drop this log's saved row id.
            id = this@CyvaTraCCMProductionLog.id
            // Unlike the other body values, this is the literal "Synced" rather than this log's
            // syncStatus, so a log holding any other status still yields a production marked
            // Synced.
            syncStatus = "Synced"
            // Copied as is, so null or the empty-string default carries over unchanged.
            currentLatitude = this@CyvaTraCCMProductionLog.currentLatitude
            currentLongitude = this@CyvaTraCCMProductionLog.currentLongitude
        }
    }
}
