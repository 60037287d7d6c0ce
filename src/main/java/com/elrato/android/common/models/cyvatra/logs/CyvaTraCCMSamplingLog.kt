/*
 * Stores one sampling record as a Room row in its own log table and lets Gson read and write it
 * under snake_case JSON keys. Constructor fields carry the record's data, while the body fields
 * hold the row id, the sync state and the device coordinates. Kotlin leaves those body fields out
 * of the generated equals, hashCode, toString and copy. toCyvaTra copies every field into a
 * CyvaTraCCMSampling, so the two classes must keep matching field lists.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * The table name is fixed here, so renaming the class does not move its rows. Columns take the
 * property names, since only id sets its column name. isLocal is stored as an integer whose schema
 * default "0" reads back as false.
 */
@Entity(tableName = "cyvaTraCCMSamplingLog")
data class CyvaTraCCMSamplingLog (
    @SerializedName("activity_id")
    val activityId: String?,
    @SerializedName("activity_name")
    val activityName: String?,
    @SerializedName("activity_person_id")
    val activityPersonId: String?,
    @SerializedName("activity_person_name")
    val activityPersonName: String?,
    @SerializedName("analysis_procedure")
    val analysisProcedure: String?,
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("file_path")
    val filePath: String?,
    @SerializedName("line_number")
    val lineNumber: String?,
    @SerializedName("location_description")
    val locationDescription: String?,
    @SerializedName("location_id")
    val locationId: String?,
    @SerializedName("orientation_id")
    val orientationId: String?,
    @SerializedName("orientation_name")
    val orientationName: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("plant")
    val plant: String?,
    @SerializedName("sample_type")
    val sampleType: String?,

    @SerializedName("sampling_point")
    val samplingPoint: String?,

    @SerializedName("sampling_procedure")
    val samplingProcedure: String?,

    @SerializedName("service_id")
    val serviceId: String?,

    @SerializedName("service_name")
    val serviceName: String?,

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

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,

    @SerializedName("water_chemistry")
    val waterChemistry: String?,

    @SerializedName("location")
    val locationItem: LocationItem?,

    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,

    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "0") val isLocal: Boolean) {


        // With autoGenerate, Room treats 0 as unset on insert and assigns the next key. Because id
        // sits in the class body, copy() of a stored log gives back 0, and two logs that differ
        // only in id compare equal. Gson can still fill it from the "id" key.
        @SerializedName("id")
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Int = 0

        // syncStatus defaults to "Synced" both in Kotlin and in the column schema, so rows
        // inserted without a value, including through raw SQL, read back as "Synced".
        @Expose(serialize = false, deserialize = false)

        @ColumnInfo(defaultValue = "Synced")
        var syncStatus: String = "Synced"

        // Starts as an empty string, not null, so an unset coordinate reads as "".
        @Expose(serialize = false, deserialize = false)
        var currentLatitude: String? = ""

        @Expose(serialize = false, deserialize = false)
        var currentLongitude: String? = ""

        // Arguments are passed by position. Most are String?, so two fields swapped here would
        // still compile, and their values would silently land in each other's field. The order
        // must follow the CyvaTraCCMSampling constructor exactly.
        fun toCyvaTra(): CyvaTraCCMSampling {
            // Only constructor values can go in here; the four body fields are set after
            // construction.
            val entity =  CyvaTraCCMSampling(
                this.activityId,
                this.activityName,
                this.activityPersonId,
                this.activityPersonName,
                this.analysisProcedure,
                this.assetTagName,
                this.filePath,
                this.lineNumber,
                this.locationDescription,
                this.locationId,
                this.orientationId,
                this.orientationName,
                this.pid,
                this.plant,
                this.sampleType,
                this.samplingPoint,
                this.samplingProcedure,
                this.serviceId,
                this.serviceName,
                this.status,
                this.subProjectId,
                this.subProjectName,
                this.systemId,
                this.systemName,
                this.updatedAt,
                this.updatedAtTs,
                this.waterChemistry,
                this.locationItem,
                this.createdAt,
                this.isLocal
            )

            // Carrying the id over keeps the converted object tied to this log's row.
            entity.id = id
            // Uses the literal "Synced", not this.syncStatus, so the result reports "Synced" even
            // when this log holds another status.
            entity.syncStatus = "Synced"
            entity.currentLatitude = this.currentLatitude
            entity.currentLongitude = this.currentLongitude

            // Reassigning the result's fields later leaves this log unchanged, though both hold
            // the same LocationItem reference.
            return entity

        }
}
