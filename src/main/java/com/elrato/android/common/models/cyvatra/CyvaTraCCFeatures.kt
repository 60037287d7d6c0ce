/*
 * Defines a Room table row, which also doubles as a Gson model, for one feature record tied to a
 * piping row through piping_id. Most values are nullable strings whose JSON keys come from
 * SerializedName. A few fields are local bookkeeping: id, sync status, current coordinates and the
 * local flag. The Expose markings on those fields only take effect if the Gson instance is built
 * to honour Expose. toCyvaTraLog turns a row into a CyvaTraCCFeaturesLog by passing every
 * constructor value, then copying the fields that are declared in the class body.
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
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCFeaturesLog
import java.io.Serializable

/**
 * The foreign key cascades both ways. Deleting a CyvaTraCCPiping row deletes its features, and
 * changing that row's id rewrites piping_id here. A non-null piping_id must match an existing
 * piping id, or the insert fails. The single composite index helps SQLite mainly with queries that
 * filter from its first column, updatedAtTs, onward in the listed order.
 */
@Entity(
    tableName = "cyvaTraCCFeatures",
    foreignKeys = [ForeignKey(
        entity = CyvaTraCCPiping::class,
        parentColumns = ["id"],
        childColumns = ["piping_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["updatedAtTs","syncStatus","currentLatitude","currentLongitude","piping_id","subProjectId"])],
)
/**
 * Numeric quantities are kept as text, with a sibling unit column where one exists. Equality,
 * hashCode and copy() only see constructor parameters, so the body fields are ignored by them. For
 * example, a feature with id 7 and syncStatus "Pending" gives copy(status = "x") with id 0 and
 * syncStatus "Synced".
 */
data class CyvaTraCCFeatures(
    @SerializedName("access")
    val access: String?,
    @SerializedName("allowable_stress")
    val allowableStress: String?,
    @SerializedName("allowable_stress_unit")
    val allowableStressUnit: String?,
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("conc")
    val conc: String?,
    @SerializedName("conc_unit")
    val concUnit: String?,
    @SerializedName("corrosion_allowance")
    val corrosionAllowance: String?,
    @SerializedName("corrosion_allowance_unit")
    val corrosionAllowanceUnit: String?,
    @SerializedName("design_code")
    val designCode: String?,
    @SerializedName("design_code_year")
    val designCodeYear: String?,
    @SerializedName("design_factor")
    val designFactor: String?,
    @SerializedName("design_pressure")
    val designPressure: String?,
    @SerializedName("design_pressure_unit")
    val designPressureUnit: String?,
    @SerializedName("design_temperature")
    val designTemperature: String?,
    @SerializedName("design_temperature_unit")
    val designTemperatureUnit: String?,
    @SerializedName("drawing_number")
    val drawingNumber: String?,
    @SerializedName("feature_id")
    val featureId: String?,
    @SerializedName("feature_size")
    val featureSize: String?,
    @SerializedName("feature_type")
    val featureType: String?,
    @SerializedName("feature_type_id")
    val featureTypeId: String?,
    @SerializedName("inside_diameter")
    val insideDiameter: String?,
    @SerializedName("inside_diameter_unit")
    val insideDiameterUnit: String?,
    @SerializedName("insulation_status")
    val insulationStatus: String?,
    @SerializedName("joint_factor")
    val jointFactor: String?,
    @SerializedName("line_number")
    val lineNumber: String?,
    @SerializedName("m_awt")
    val mAwt: String?,
    @SerializedName("m_awtunit")
    val mAwtunit: String?,
    @SerializedName("material_grade")
    val materialGrade: String?,
    @SerializedName("material_specification")
    val materialSpecification: String?,
    @SerializedName("material_type")
    val materialType: String?,
    @SerializedName("mechanical_allowance")
    val mechanicalAllowance: String?,
    @SerializedName("nwt")
    val nwt: String?,
    @SerializedName("nwt_unit")
    val nwtUnit: String?,
    @SerializedName("outer_diameter")
    val outerDiameter: String?,
    @SerializedName("outer_diameter_unit")
    val outerDiameterUnit: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("piping_formula")
    val pipingFormula: String?,
    @SerializedName("piping_id")
    @ColumnInfo(name = "piping_id")
    val pipingId: String?,
    @SerializedName("project_feature_class_id")
    val projectFeatureClassId: String?,
    @SerializedName("schedule")
    val schedule: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_indicator")
    val statusIndicator: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("temperature_factor")
    val temperatureFactor: String?,
    @SerializedName("project_asset_id")
    val projectAssetId: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("remarks")
    @ColumnInfo(name = "remarks")
    val remarks: String? = "",
    @SerializedName("commissioning_date")
    @ColumnInfo(name = "commissioning_date")
    val commissioningDate: String? = "",
    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(deserialize = false, serialize = false)
    val createdAt: String?,
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,
) : Serializable {
    // With autoGenerate, an id of 0 makes Room assign a fresh row id on insert. A non-zero id,
    // such as one read from the JSON "id" key, is stored as given, so an insert whose id matches
    // an existing row is handled by the DAO's conflict strategy.
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    // Declared outside the constructor, so it is not part of equals or copy(), and toCyvaTraLog
    // has to copy it by hand.
    @SerializedName("previous_reading")
    var previousReading: PreviousReading? = null

    // Both the Kotlin initializer and the SQL column default are "Synced". This means rows
    // inserted or migrated without a value also read as synced until code sets another status.
    @Expose(deserialize = false,serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Defaults to an empty string rather than null, so an unset position stores "" in both
    // coordinate columns.
    @Expose(deserialize = false,serialize = false)
    var currentLatitude: String? = ""

    @Expose(deserialize = false,serialize = false)
    var currentLongitude: String? = ""

    // The log constructor takes these values positionally, so this argument order must match
    // CyvaTraCCFeaturesLog's parameter order. Because almost all of them are String?, two swapped
    // arguments would still compile and silently store values in the wrong columns.
    fun toCyvaTraLog(): CyvaTraCCFeaturesLog{
        val log = CyvaTraCCFeaturesLog(
            access,
            allowableStress,
            allowableStressUnit,
            assetTagName,
            conc,
            concUnit,
            corrosionAllowance,
            corrosionAllowanceUnit,
            designCode,
            designCodeYear,
            designFactor,
            designPressure,
            designPressureUnit,
            designTemperature,
            designTemperatureUnit,
            drawingNumber,
            featureId,
            featureSize,
            featureType,
            featureTypeId,
            insideDiameter,
            insideDiameterUnit,
            insulationStatus,
            jointFactor,
            lineNumber,
            mAwt,
            mAwtunit,
            materialGrade,
            materialSpecification,
            materialType,
            mechanicalAllowance,
            nwt,
            nwtUnit,
            outerDiameter,
            outerDiameterUnit,
            pid,
            pipingFormula,
            pipingId,
            projectFeatureClassId,
            schedule,
            status,
            statusIndicator,
            subProjectName,
            temperatureFactor,
            projectAssetId,
            updatedAt,
            updatedAtTs,
            subProjectId,
            systemId,
            systemName,
            remarks,
            commissioningDate,
            locationItem,
            createdAt,
            isLocal
        )
        // Body fields are not constructor arguments, so they are assigned after construction. The
        // log therefore carries the same id as this feature, along with its sync state,
        // coordinates and previous reading.
        log.id = this.id
        log.syncStatus = this.syncStatus
        log.currentLatitude = this.currentLatitude
        log.currentLongitude = this.currentLongitude
        log.previousReading = this.previousReading
        return log
    }

}
