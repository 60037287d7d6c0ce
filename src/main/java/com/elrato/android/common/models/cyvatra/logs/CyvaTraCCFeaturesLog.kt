/*
 * Defines a Room table row, also read from and written to JSON through Gson, that holds one
 * feature record's design, material, dimension, status and location values, nearly all as nullable
 * strings. Most values enter through the constructor. The row id, sync state, current coordinates
 * and previous reading are mutable properties declared in the class body and are set after
 * construction. toCyvaTra passes the constructor values into a CyvaTraCCFeatures and then copies
 * the body properties onto the result. Fields whose Expose flags are both false are left out of
 * JSON only when the Gson instance is built to honour Expose.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.PreviousReading
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy. Two
 * rows that differ only in id, syncStatus, coordinates or previousReading therefore compare equal,
 * and copy() resets those body properties to their initializers, so copy() of a stored row comes
 * back with id 0.
 */
@Entity(tableName = "cyvaTraCCFeaturesLog")
data class CyvaTraCCFeaturesLog(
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
    @ColumnInfo(name = "piping_id")
    @SerializedName("piping_id")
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
    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,
    @ColumnInfo(defaultValue = "0")
    @Expose(serialize = false, deserialize = false)
    val isLocal: Boolean
) {

    // Converts this log row into an CyvaTraCCFeatures, copying every field plus the id,
    // previous reading and coordinates.
    fun toCyvaTra(): CyvaTraCCFeatures {
        // commissioningDate is passed by position among named arguments. Kotlin allows that only
        // while it sits in its own parameter slot, so reordering the CyvaTraCCFeatures
        // constructor would break or rebind this argument.
        return CyvaTraCCFeatures(
            access = access,
            allowableStress = allowableStress,
            allowableStressUnit = allowableStressUnit,
            assetTagName = assetTagName,
            conc = conc,
            concUnit = concUnit,
            corrosionAllowance = corrosionAllowance,
            corrosionAllowanceUnit = corrosionAllowanceUnit,
            designCode = designCode,
            designCodeYear = designCodeYear,
            designFactor = designFactor,
            designPressure = designPressure,
            designPressureUnit = designPressureUnit,
            designTemperature = designTemperature,
            designTemperatureUnit = designTemperatureUnit,
            drawingNumber = drawingNumber,
            featureId = featureId,
            featureSize = featureSize,
            featureType = featureType,
            featureTypeId = featureTypeId,
            insideDiameter = insideDiameter,
            insideDiameterUnit = insideDiameterUnit,
            insulationStatus = insulationStatus,
            jointFactor = jointFactor,
            lineNumber = lineNumber,
            mAwt = mAwt,
            mAwtunit = mAwtunit,
            materialGrade = materialGrade,
            materialSpecification = materialSpecification,
            materialType = materialType,
            mechanicalAllowance = mechanicalAllowance,
            nwt = nwt,
            nwtUnit = nwtUnit,
            outerDiameter = outerDiameter,
            outerDiameterUnit = outerDiameterUnit,
            pid = pid,
            pipingFormula = pipingFormula,
            pipingId = pipingId,
            projectFeatureClassId = projectFeatureClassId,
            schedule = schedule,
            status = status,
            statusIndicator = statusIndicator,
            subProjectName = subProjectName,
            temperatureFactor = temperatureFactor,
            projectAssetId = projectAssetId,
            updatedAt = updatedAt,
            updatedAtTs = updatedAtTs,
            subProjectId = subProjectId,
            systemId = systemId,
            systemName = systemName,
            remarks = remarks,
            commissioningDate,
            locationItem = locationItem,
            createdAt = createdAt,
            isLocal = isLocal
        ).also {
            // The feature takes this row's primary key, so its id is the log's id and not 0.
            it.id = id
            it.previousReading = previousReading
            // The literal "Synced" is written here instead of this row's own syncStatus, so a log
            // row holding any other status still yields a feature marked Synced.
            it.syncStatus = "Synced"
            // The coordinates are copied as they stand, so the empty-string initializers or null
            // carry over unchanged.
            it.currentLatitude = currentLatitude
            it.currentLongitude = currentLongitude
        }
    }

    // Room treats 0 on an autoGenerate Int key as unset and assigns the next rowid on insert. A
    // row built in code has 0 until it is inserted, while Gson parsing fills this field from the
    // JSON "id" value.
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    // The column default "Synced" covers rows that reach the table without this column, such as
    // rows present when a migration adds it. Rows created in Kotlin already carry the property
    // initializer. With a Gson instance that ignores Expose, this field is read and written under
    // its property name.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus = "Synced"

    // Starts as an empty string, not null, though null is allowed. Nothing in this class sets it
    // after construction apart from direct assignment.
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    // Like currentLatitude, this property keeps an empty-string start value and is copied
    // unchanged into the feature by toCyvaTra.
    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    // This property is read from and written to JSON under previous_reading. Because it sits
    // outside the constructor, it stays null until Gson fills it or a caller assigns it.
    @SerializedName("previous_reading")
    var previousReading: PreviousReading? = null
}
