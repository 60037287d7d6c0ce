/*
 * Defines one production well-test record that Room stores in the cyvaTraCCMProduction table and
 * Gson maps from snake_case JSON keys, plus a method that copies it into a
 * CyvaTraCCMProductionLog. The server fields are constructor properties. The row id, sync state
 * and device coordinates are body properties, so callers set them after construction. toCyvaTraLog
 * passes the constructor values by position and then copies those four body properties one by one.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMProductionLog

/**
 * The composite index lists its five columns in this order. SQLite uses such an index mainly for
 * queries that constrain updatedAtTs first, so changing the order changes which lookups it speeds
 * up.
 */
@Entity(
    indices = [
        Index(
            value = [
                "updatedAtTs",
                "syncStatus",
                "currentLatitude",
                "currentLongitude",
                "subProjectId"]
        )
    ],
    tableName = "cyvaTraCCMProduction",
)
data class CyvaTraCCMProduction(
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
    @ColumnInfo(defaultValue = "0")
    @Expose(deserialize = false, serialize = false)
    val isLocal: Boolean,

    ) {
    // Because id is declared in the class body, it is left out of the data class's equals,
    // hashCode, toString and copy. Two records that differ only in id therefore compare equal, and
    // copy() resets id to 0. With autoGenerate, inserting a record whose id is 0 lets Room assign
    // a new row id.
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    // The Kotlin initializer and the SQL column default use the same string, "Synced". Records
    // built in code and rows inserted without this column both start in that state.
    @ColumnInfo(defaultValue = "Synced")
    @Expose(deserialize = false, serialize = false)
    var syncStatus: String = "Synced"

    // The coordinates are nullable strings that start as an empty string rather than null, so code
    // reading them must handle both empty and null.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""

    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // The arguments are positional and nearly all are String?, so a swapped pair in either class
    // would still compile and put values in the wrong fields. The order here must match the log
    // constructor's parameter order exactly.
    fun toCyvaTraLog(): CyvaTraCCMProductionLog {
        val cyvaTraLog = CyvaTraCCMProductionLog(
            this.assetTagName,
            this.instrumentTag,
            this.lineNumber,
            this.locationDescription,
            this.subProjectId,
            this.subProjectName,
            this.systemId,
            this.systemName,
            this.updatedAt,
            this.updatedAtTs,
            this.wellTestDate,
            this.wellFunction,
            this.contractor,
            this.wellTestType,
            this.flowPath,
            this.chokeSize,
            this.reservoir,
            this.dgs,
            this.train,
            this.fieldManifold,
            this.stationManifold,
            this.comments,
            this.columnOne,
            this.columnOneSelected,
            this.columnOneValue,
            this.columnTwo,
            this.columnTwoSelected,
            this.columnTwoValue,
            this.columnThree,
            this.columnThreeSelected,
            this.columnThreeValue,
            this.columnFour,
            this.columnFourSelected,
            this.columnFourValue,
            this.columnFive,
            this.columnFiveSelected,
            this.columnFiveValue,
            this.wellStatus,
            this.status,
            this.locationItem,
            this.createdAt,
            this.isLocal

        )
        // These four properties are not constructor parameters, so the log would otherwise keep
        // its own defaults for them. Setting them here carries over the record's id, sync state
        // and coordinates.
        cyvaTraLog.id = this.id
        cyvaTraLog.syncStatus = this.syncStatus
        cyvaTraLog.currentLatitude = this.currentLatitude
        cyvaTraLog.currentLongitude = this.currentLongitude
        return cyvaTraLog
    }
}
