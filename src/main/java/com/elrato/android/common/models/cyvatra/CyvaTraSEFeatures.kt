/*
 * Defines one feature record that is at once a Room table row, a Gson JSON shape and a Java
 * Serializable object. It holds engineering attributes as nullable strings plus local bookkeeping.
 * Server values arrive through the SerializedName keys. The body properties carry row identity,
 * sync state and device coordinates, and are set after construction. equals, hashCode and toString
 * are written out by hand over the constructor properties only, and toCyvaTraLog copies both kinds
 * into a CyvaTraSEFeaturesLog, so a new constructor property must be added to all four methods to
 * keep them in step.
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
import com.elrato.android.common.models.cyvatra.logs.CyvaTraSEFeaturesLog
import java.io.Serializable

/**
 * While SQLite foreign keys are enforced, a non-null se_id must match an existing CyvaTraSE id; a
 * null se_id passes, since SQLite skips the check for NULL child values. No onDelete is given, so
 * Room's default NO_ACTION applies and deleting a parent that still has rows here is rejected. The
 * single index spans six columns in the listed order, so SQLite can use it only for lookups that
 * constrain updatedAtTs first, not for a lookup on se_id alone.
 */
@Entity(
    tableName = "cyvaTraSEFeatures",
    indices = [Index(
        value = ["updatedAtTs", "syncStatus", "currentLatitude", "currentLongitude", "se_id", "subProjectId"]
    )],
    foreignKeys = [
        ForeignKey(
            entity = CyvaTraSE::class,
            parentColumns = ["id"],
            childColumns = ["se_id"])])
/**
 * Several parameters have no default, so the class has no no-argument constructor and Gson builds
 * parsed objects without running one. The Kotlin defaults here and in the body, such as remarks =
 * "" or syncStatus = "Synced", are then not applied, and keys missing from the JSON leave null,
 * even in the non-null syncStatus. Measurements such as pressures, diameters and their units are
 * kept as text, not numbers.
 */
data class CyvaTraSEFeatures(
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

    @ColumnInfo(name = "se_id")
    @SerializedName("se_id")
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

    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean,

    @SerializedName("equipment_class_id")
    @ColumnInfo(name = "equipment_class_id")
    val equipmentClassId: String? = "",

    ) : Serializable {
    // Room treats 0 as unset on insert and assigns the next rowid, so an object built in code gets
    // its real id only from the insert. An id read from JSON through the id key is stored as
    // given. The id is outside equals and hashCode, so two rows with different ids but the same
    // fields compare equal.
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    // This is declared in the body rather than the constructor, so equals, hashCode, toString and
    // toCyvaTraLog all leave it out.
    var isInspectionDone = false

    // As a body property it is skipped by equals, hashCode and toString, but Gson reads and writes
    // it under previous_reading and toCyvaTraLog carries it over.
    @SerializedName("previous_reading")
    var previousReading : PreviousReading? = null

    // Expose with both flags false takes effect only when the Gson instance is built with
    // excludeFieldsWithoutExposeAnnotation; otherwise Gson still reads and writes these fields
    // under their property names. "Synced" is both the Kotlin initial value and the SQL column
    // default, so objects made in code and rows filled by a migration both start as Synced.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Coordinates are kept as strings and start as an empty string, not null. Together with
    // currentLongitude they sit in the composite index but not in equality.
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    // Compares the constructor properties one by one and returns false at the first mismatch. The
    // body properties are ignored, so two copies that differ only in syncStatus, coordinates,
    // previousReading or id are equal. locationItem is compared with LocationItem's own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or any other type fails here, before any field is read.
        if (other !is CyvaTraSEFeatures) return false

        if (allowableStress != other.allowableStress) return false
        if (allowableStressUnit != other.allowableStressUnit) return false
        if (assetTagName != other.assetTagName) return false
        if (conc != other.conc) return false
        if (corrosionAllowance != other.corrosionAllowance) return false
        if (seId != other.seId) return false
        if (corrosionAllowanceUnit != other.corrosionAllowanceUnit) return false
        if (designCode != other.designCode) return false
        if (designCodeYear != other.designCodeYear) return false
        if (designPressure != other.designPressure) return false
        if (designPressureUnit != other.designPressureUnit) return false
        if (designTemperature != other.designTemperature) return false
        if (designTemperatureUnit != other.designTemperatureUnit) return false
        if (drawingNumber != other.drawingNumber) return false
        if (projectFeatureClassId != other.projectFeatureClassId) return false
        if (featureClass != other.featureClass) return false
        if (featureId != other.featureId) return false
        if (featureSize != other.featureSize) return false
        if (featureTypeId != other.featureTypeId) return false
        if (featureType != other.featureType) return false
        if (insideDiameter != other.insideDiameter) return false
        if (insideDiameterUnit != other.insideDiameterUnit) return false
        if (jointFactor != other.jointFactor) return false
        if (mAwt != other.mAwt) return false
        if (materialGrade != other.materialGrade) return false
        if (materialSpecification != other.materialSpecification) return false
        if (materialType != other.materialType) return false
        if (nwt != other.nwt) return false
        if (outerDiameter != other.outerDiameter) return false
        if (outerDiameterUnit != other.outerDiameterUnit) return false
        if (status != other.status) return false
        if (statusIndicator != other.statusIndicator) return false
        if (subProjectName != other.subProjectName) return false
        if (projectAssetId != other.projectAssetId) return false
        if (updatedAt != other.updatedAt) return false
        if (updatedAtTs != other.updatedAtTs) return false
        if (subProjectId != other.subProjectId) return false
        if (systemId != other.systemId) return false
        if (systemName != other.systemName) return false
        if (remarks != other.remarks) return false
        if (commissioningDate != other.commissioningDate) return false
        if (locationItem != other.locationItem) return false
        if (createdAt != other.createdAt) return false
        if (isLocal != other.isLocal) return false
        if (equipmentClassId != other.equipmentClassId) return false

        return true
    }

    // Uses exactly the fields that equals uses, in the same order, so equal objects always hash
    // alike. Each step multiplies the running value by 31 and adds the next field's hash, with
    // null adding 0. For example, a null allowableStress gives 0, and an allowableStressUnit of
    // "a" then gives 31 * 0 + 97 = 97. Int overflow wraps around silently.
    override fun hashCode(): Int {
        var result = allowableStress?.hashCode() ?: 0
        result = 31 * result + (allowableStressUnit?.hashCode() ?: 0)
        result = 31 * result + (assetTagName?.hashCode() ?: 0)
        result = 31 * result + (conc?.hashCode() ?: 0)
        result = 31 * result + (corrosionAllowance?.hashCode() ?: 0)
        result = 31 * result + (seId?.hashCode() ?: 0)
        result = 31 * result + (corrosionAllowanceUnit?.hashCode() ?: 0)
        result = 31 * result + (designCode?.hashCode() ?: 0)
        result = 31 * result + (designCodeYear?.hashCode() ?: 0)
        result = 31 * result + (designPressure?.hashCode() ?: 0)
        result = 31 * result + (designPressureUnit?.hashCode() ?: 0)
        result = 31 * result + (designTemperature?.hashCode() ?: 0)
        result = 31 * result + (designTemperatureUnit?.hashCode() ?: 0)
        result = 31 * result + (drawingNumber?.hashCode() ?: 0)
        result = 31 * result + (projectFeatureClassId?.hashCode() ?: 0)
        result = 31 * result + (featureClass?.hashCode() ?: 0)
        result = 31 * result + (featureId?.hashCode() ?: 0)
        result = 31 * result + (featureSize?.hashCode() ?: 0)
        result = 31 * result + (featureTypeId?.hashCode() ?: 0)
        result = 31 * result + (featureType?.hashCode() ?: 0)
        result = 31 * result + (insideDiameter?.hashCode() ?: 0)
        result = 31 * result + (insideDiameterUnit?.hashCode() ?: 0)
        result = 31 * result + (jointFactor?.hashCode() ?: 0)
        result = 31 * result + (mAwt?.hashCode() ?: 0)
        result = 31 * result + (materialGrade?.hashCode() ?: 0)
        result = 31 * result + (materialSpecification?.hashCode() ?: 0)
        result = 31 * result + (materialType?.hashCode() ?: 0)
        result = 31 * result + (nwt?.hashCode() ?: 0)
        result = 31 * result + (outerDiameter?.hashCode() ?: 0)
        result = 31 * result + (outerDiameterUnit?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusIndicator?.hashCode() ?: 0)
        result = 31 * result + (subProjectName?.hashCode() ?: 0)
        result = 31 * result + (projectAssetId?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAtTs?.hashCode() ?: 0)
        result = 31 * result + (subProjectId?.hashCode() ?: 0)
        result = 31 * result + (systemId?.hashCode() ?: 0)
        result = 31 * result + (systemName?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + (commissioningDate?.hashCode() ?: 0)
        result = 31 * result + (locationItem?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        // isLocal is non-null, so no null fallback is needed; true hashes to 1231 and false to
        // 1237.
        result = 31 * result + isLocal.hashCode()
        result = 31 * result + (equipmentClassId?.hashCode() ?: 0)
        return result
    }

    // Builds the log by passing every constructor property by name, so a property renamed or added
    // here has to be matched by a parameter on CyvaTraSEFeaturesLog.
    fun toCyvaTraLog(): CyvaTraSEFeaturesLog {
        val cyvaTraSEFeaturesLog = CyvaTraSEFeaturesLog(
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
            equipmentClassId = equipmentClassId, )

        // These five are body properties here and are set on the log after it is built. Without
        // these lines the log would not carry this row's id, sync state, coordinates or previous
        // reading.
        cyvaTraSEFeaturesLog.id = this@CyvaTraSEFeatures.id
        cyvaTraSEFeaturesLog.syncStatus = this@CyvaTraSEFeatures.syncStatus
        cyvaTraSEFeaturesLog.currentLatitude = this@CyvaTraSEFeatures.currentLatitude
        cyvaTraSEFeaturesLog.currentLongitude = this@CyvaTraSEFeatures.currentLongitude
        cyvaTraSEFeaturesLog.previousReading = this@CyvaTraSEFeatures.previousReading

        return cyvaTraSEFeaturesLog
    }

    override fun toString(): String {
        // Prints the constructor properties in declaration order only. id, syncStatus, the
        // coordinates and previousReading are left out, so output for two different rows can read
        // the same.
        return "CyvaTraSEFeatures(allowableStress=$allowableStress, allowableStressUnit=$allowableStressUnit, assetTagName=$assetTagName, conc=$conc, corrosionAllowance=$corrosionAllowance, seId=$seId, corrosionAllowanceUnit=$corrosionAllowanceUnit, designCode=$designCode, designCodeYear=$designCodeYear, designPressure=$designPressure, designPressureUnit=$designPressureUnit, designTemperature=$designTemperature, designTemperatureUnit=$designTemperatureUnit, drawingNumber=$drawingNumber, projectFeatureClassId=$projectFeatureClassId, featureClass=$featureClass, featureId=$featureId, featureSize=$featureSize, featureTypeId=$featureTypeId, featureType=$featureType, insideDiameter=$insideDiameter, insideDiameterUnit=$insideDiameterUnit, jointFactor=$jointFactor, mAwt=$mAwt, materialGrade=$materialGrade, materialSpecification=$materialSpecification, materialType=$materialType, nwt=$nwt, outerDiameter=$outerDiameter, outerDiameterUnit=$outerDiameterUnit, status=$status, statusIndicator=$statusIndicator, subProjectName=$subProjectName, projectAssetId=$projectAssetId, updatedAt=$updatedAt, updatedAtTs=$updatedAtTs, subProjectId=$subProjectId, systemId=$systemId, systemName=$systemName, remarks=$remarks, commissioningDate=$commissioningDate, locationItem=$locationItem, createdAt=$createdAt, isLocal=$isLocal, equipmentClassId=$equipmentClassId)"
    }
}
