/*
 * Defines one record that is both a Room table row and a Gson payload: constructor fields map to
 * JSON keys through @SerializedName, and some carry explicit column names or column defaults.
 * Fields annotated with @Expose(serialize = false, deserialize = false) are left out of JSON only
 * when the Gson instance is built to honour @Expose. The id, previous reading, sync status and
 * coordinates live in the class body, so the data-class equals, hashCode, toString and copy ignore
 * them. toCyvaTra turns a stored row into a CyvaTraSEFeatures: it passes the constructor fields
 * across first, then sets the body properties one by one.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.PreviousReading
import com.elrato.android.common.models.cyvatra.location.LocationItem

/**
 * Not every constructor parameter has a default, so Kotlin emits no no-argument constructor here.
 * Unless an instance creator is registered, Gson then allocates the object without running any
 * constructor. A JSON body missing "remarks" therefore leaves remarks null rather than "", and a
 * missing isLocal leaves it false.
 */
@Entity(tableName = "cyvaTraSEFeaturesLog")
data class CyvaTraSEFeaturesLog(
        @SerializedName("allowable_stress")
        val allowableStress: String?,
        @SerializedName("allowable_stress_unit")
        val allowableStressUnit: String?,
        @SerializedName("asset_tag_name")
        val assetTagName: String?,
        @SerializedName("conc")
        val conc: String?,
        @SerializedName("corrosion_allowance")
        val corrosionAllowance: String?,
        @SerializedName("se_id")
        @ColumnInfo(name = "se_id")
        val seId: String?,
        @SerializedName("corrosion_allowance_unit")
        val corrosionAllowanceUnit: String?,
        @SerializedName("design_code")
        val designCode: String?,
        @SerializedName("design_code_year")
        val designCodeYear: String?,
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
        @SerializedName("project_feature_class_id")
        val projectFeatureClassId: String?,
        @SerializedName("feature_class")
        val featureClass: String?,
        @SerializedName("feature_id")
        val featureId: String?,
        @SerializedName("feature_size")
        val featureSize: String?,
        @SerializedName("feature_type_id")
        val featureTypeId: String?,
        @SerializedName("feature_type")
        val featureType: String?,
        @SerializedName("inside_diameter")
        val insideDiameter: String?,
        @SerializedName("inside_diameter_unit")
        val insideDiameterUnit: String?,
        @SerializedName("joint_factor")
        val jointFactor: String?,
        @SerializedName("m_awt")
        val mAwt: String?,
        @SerializedName("material_grade")
        val materialGrade: String?,
        @SerializedName("material_specification")
        val materialSpecification: String?,
        @SerializedName("material_type")
        val materialType: String?,
        @SerializedName("nwt")
        val nwt: String?,
        @SerializedName("outer_diameter")
        val outerDiameter: String?,
        @SerializedName("outer_diameter_unit")
        val outerDiameterUnit: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("status_indicator")
        val statusIndicator: String?,
        @SerializedName("sub_project_name")
        val subProjectName: String?,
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
        @ColumnInfo(name = "remarks")
        @SerializedName("remarks")
        val remarks: String? = "",
        @ColumnInfo(name = "commissioning_date")
        @SerializedName("commissioning_date")
        val commissioningDate: String? = "",
        @SerializedName("location")
        val locationItem: LocationItem?,
        @Expose(serialize = false, deserialize = false)
        val createdAt: String?,
        @Expose(serialize = false, deserialize = false)
        @ColumnInfo(defaultValue = "0")
        val isLocal: Boolean,
        @ColumnInfo(name = "equipment_class_id")
        @SerializedName("equipment_class_id")
        val equipmentClassId: String? = ""
) {

    // Room treats an autoGenerate key of 0 as unset on insert and assigns the next row id. Because
    // id sits outside the constructor, two logs that differ only in id compare equal, and copy()
    // resets it to 0.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id = 0

    // Read from and written to JSON, but not part of equality; calling copy() on a log produces
    // null here rather than carrying the reading across.
    @SerializedName("previous_reading")
    var previousReading: PreviousReading? = null

    // The column default fills rows inserted without this value, while the Kotlin initializer
    // gives new objects the same "Synced" value. copy() also resets a changed status back to
    // "Synced".
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Starts as an empty string, not null. Code reading it must therefore treat "" as "no position
    // captured."
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    // Paired with currentLatitude and initialised the same way; neither value takes part in equals
    // or copy.
    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    // Builds the CyvaTraSEFeatures form of this log entry, passing every constructor field
    // through unchanged, including nulls and empty strings.
    fun toCyvaTra(): CyvaTraSEFeatures {
        // Named arguments matter here because almost every parameter is a String? and a positional
        // call would compile even with two values swapped. For example, designPressure and
        // designPressureUnit could trade places with no error.
        val cyvaTraSEFeatures = CyvaTraSEFeatures(
                allowableStress = allowableStress,
                allowableStressUnit = allowableStressUnit,
                assetTagName = assetTagName,
                conc = conc,
                corrosionAllowance = corrosionAllowance,
                seId = seId,
                corrosionAllowanceUnit = corrosionAllowanceUnit,
                designCode = designCode,
                designCodeYear = designCodeYear,
                designPressure = designPressure,
                designPressureUnit = designPressureUnit,
                designTemperature = designTemperature,
                designTemperatureUnit = designTemperatureUnit,
                drawingNumber = drawingNumber,
                projectFeatureClassId = projectFeatureClassId,
                featureClass = featureClass,
                featureId = featureId,
                featureSize = featureSize,
                featureTypeId = featureTypeId,
                featureType = featureType,
                insideDiameter = insideDiameter,
                insideDiameterUnit = insideDiameterUnit,
                jointFactor = jointFactor,
                mAwt = mAwt,
                materialGrade = materialGrade,
                materialSpecification = materialSpecification,
                materialType = materialType,
                nwt = nwt,
                outerDiameter = outerDiameter,
                outerDiameterUnit = outerDiameterUnit,
                status = status,
                statusIndicator = statusIndicator,
                subProjectName = subProjectName,
                projectAssetId = projectAssetId,
                updatedAt = updatedAt,
                updatedAtTs = updatedAtTs,
                subProjectId = subProjectId,
                systemId = systemId,
                systemName = systemName,
                remarks = remarks,
                commissioningDate = commissioningDate,
                locationItem = locationItem,
                createdAt = createdAt,
                isLocal = isLocal,
                equipmentClassId = equipmentClassId)
        // Carrying the id across makes the result refer to the same database row number as this
        // log entry.
        cyvaTraSEFeatures.id = id
        // The result is stamped "Synced" whatever this log holds; a log whose syncStatus is
        // "Pending" still yields a CyvaTraSEFeatures marked "Synced".
        cyvaTraSEFeatures.syncStatus = "Synced"
        // Coordinates are passed across unchanged, so an empty string here stays empty in the
        // result.
        cyvaTraSEFeatures.currentLatitude = currentLatitude
        cyvaTraSEFeatures.currentLongitude = currentLongitude
        // This assigns the same PreviousReading reference, so both objects share one instance and
        // a change made through either is seen by the other.
        cyvaTraSEFeatures.previousReading = previousReading
        // The returned object is built fresh on each call; nothing on this log is changed by the
        // conversion.
        return cyvaTraSEFeatures
    }
}
