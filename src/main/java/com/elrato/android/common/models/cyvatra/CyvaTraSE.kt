/*
 * Defines one record type that serves both as the JSON model that Gson reads and writes and as a
 * row of the Room table cyvaTraSE. Almost every attribute is a nullable String constructor
 * property, and its @SerializedName gives the snake_case JSON key; the rest are one Boolean flag,
 * a nested component list and a location object. Properties declared in the class body hold the
 * database key and device-side state: sync status, captured coordinates and a transient flag.
 * toCyvaTraLog turns a record into a CyvaTraSELog by passing every constructor property in
 * declaration order and then copying the body state onto the result.
 */
package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.logs.CyvaTraSELog
import kotlin.jvm.Transient

/**
 * The table keeps one composite index over six columns, in the order listed. SQLite can use such
 * an index only for conditions on a leading run of its columns. A filter on updatedAtTs, or on
 * updatedAtTs and syncStatus, can use it, while a filter on syncStatus or subProjectId alone
 * cannot seek through it. Reordering these names changes which queries benefit, and each name must
 * match the entity's column name exactly.
 */
@Entity(
    tableName = "cyvaTraSE",
    indices = [Index(value = ["updatedAtTs","syncStatus","currentLatitude","currentLongitude","subProjectId","projectAssetId"])]
)
data class CyvaTraSE(
    @SerializedName("apex_angle")
    val apexAngle: String?,
    @SerializedName("api_method")
    val apiMethod: String?,
    @SerializedName("asset_tag_name")
    val assetTagName: String?,
    @SerializedName("cathodic_protection")
    val cathodicProtection: String?,
    @SerializedName("commissioning_date")
    val commissioningDate: String?,
    @SerializedName("coating")
    val coating: String?,
    @SerializedName("compliant")
    val compliant: String?,
    @SerializedName("corrosion_allowance")
    val corrosionAllowance: String?,
    @SerializedName("corrosion_allowance_unit")
    val corrosionAllowanceUnit: String?,
    @SerializedName("course_height")
    val courseHeight: String?,
    @SerializedName("course_no")
    val courseNo: String?,
    @SerializedName("critical_equipment")
    val criticalEquipment: String?,
    @SerializedName("criticality")
    val criticality: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("design_code")
    val designCode: String?,
    @SerializedName("dish_radius")
    val dishRadius: String?,
    @SerializedName("distance_from_bottom")
    val distanceFromBottom: String?,
    @SerializedName("equipment_class")
    val equipmentClass: String?,
    @SerializedName("equipment_type")
    val equipmentType: String?,
    @SerializedName("fill_height")
    val fillHeight: String?,
    @SerializedName("floor_plate_has_detection")
    val floorPlateHasDetection: String?,
    @SerializedName("floor_plate_has_lining")
    val floorPlateHasLining: String?,
    @SerializedName("functional_location")
    val functionalLocation: String?,
    @SerializedName("has_components")
    val hasComponents: Boolean?,
    @SerializedName("head_diameter")
    val headDiameter: String?,
    @SerializedName("impact_test")
    val impactTest: String?,
    @SerializedName("inside_radius")
    val insideRadius: String?,
    @SerializedName("insulation")
    val insulation: String?,
    @SerializedName("knuckle_radius")
    val knuckleRadius: String?,
    @SerializedName("lining")
    val lining: String?,
    @SerializedName("material")
    val material: String?,
    @SerializedName("max_design_pressure")
    val maxDesignPressure: String?,
    @SerializedName("max_design_temperature")
    val maxDesignTemperature: String?,
    @SerializedName("max_op_fill_height")
    val maxOpFillHeight: String?,
    @SerializedName("max_op_pressure")
    val maxOpPressure: String?,
    @SerializedName("max_op_temp")
    val maxOpTemp: String?,
    @SerializedName("min_design_pressure")
    val minDesignPressure: String?,
    @SerializedName("min_design_temperature")
    val minDesignTemperature: String?,
    @SerializedName("min_op_pressure")
    val minOpPressure: String?,
    @SerializedName("min_op_temp")
    val minOpTemp: String?,
    @SerializedName("min_tensile_strength")
    val minTensileStrength: String?,
    @SerializedName("min_yield_strength")
    val minYieldStrength: String?,
    @SerializedName("nominal_wall_thickness")
    val nominalWallThickness: String?,
    @SerializedName("nominal_wall_thickness_unit")
    val nominalWallThicknessUnit: String?,
    @SerializedName("normal_capacity")
    val normalCapacity: String?,
    @SerializedName("normal_capacity_unit")
    val normalCapacityUnit: String?,
    @SerializedName("operating_status")
    val operatingStatus: String?,
    @SerializedName("orientation")
    val orientation: String?,
    @SerializedName("outside_radius")
    val outsideRadius: String?,
    @SerializedName("plate_thickness")
    val plateThickness: String?,
    @SerializedName("project_asset_id")
    val projectAssetId: String?,
    @SerializedName("pv_formula")
    val pvFormula: String?,
    @SerializedName("pwht")
    val pwht: String?,
    @SerializedName("regulatory")
    val regulatory: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("specific_gravity")
    val specificGravity: String?,
    @SerializedName("sub_project_id")
    val subProjectId: String?,
    @SerializedName("sub_project_name")
    val subProjectName: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("tank_diameter")
    val tankDiameter: String?,

    @ColumnInfo(name = "tank_height")
    @SerializedName("tank_height")
    val tankHeight: String?,

    @ColumnInfo(name = "vessel_length_value")
    @SerializedName("vessel_length_value")
    val vesselLengthValue: String?,

    @ColumnInfo(name = "vessel_length_unit")
    @SerializedName("vessel_length_unit")
    val vesselLengthUnit: String?,

    @ColumnInfo(name = "vessel_length_type")
    @SerializedName("vessel_length_type")
    val vesselLengthType: String?,

    @ColumnInfo(name = "inner_diameter_value")
    @SerializedName("inner_diameter_value")
    val innerDiameterValue: String?,

    @ColumnInfo(name = "inner_diameter_unit")
    @SerializedName("inner_diameter_unit")
    val innerDiameterUnit: String?,

    @ColumnInfo(name = "outer_diameter_value")
    @SerializedName("outer_diameter_value")
    val outerDiameterValue: String?,

    @ColumnInfo(name = "outer_diameter_unit")
    @SerializedName("outer_diameter_unit")
    val outerDiameterUnit: String?,

    @ColumnInfo(name = "radiography")
    @SerializedName("radiography")
    val radiography: String?,

    @ColumnInfo(name = "vessel_head_type")
    @SerializedName("vessel_head_type")
    val vesselHeadType: String?,

    @ColumnInfo(name = "remarks")
    @SerializedName("remarks")
    val remarks: String?,

    @ColumnInfo(name = "no_of_pvsvs")
    @SerializedName("no_of_pvsvs")
    val noOfPvSvs: String?,

    @ColumnInfo(name = "pvsv_details")
    @SerializedName("pvsv_details")
    val pvSvDetails: String?,

    @ColumnInfo(name = "no_of_boh")
    @SerializedName("no_of_boh")
    val noOfBoh: String?,

    @ColumnInfo(name = "boh_details")
    @SerializedName("boh_details")
    val bohDetails: String?,

    @ColumnInfo(name = "construction_date")
    @SerializedName("construction_date")
    val constructionDate: String?,

    @ColumnInfo(name = "major_repair_reconstruction_date")
    @SerializedName("major_repair_reconstruction_date")
    val majorRepairReconstructionDate: String?,

    @ColumnInfo(name = "no_of_major_repair_reconstruction")
    @SerializedName("no_of_major_repair_reconstruction")
    val noOfMajorRepairReconstruction: String?,

    @ColumnInfo(name = "anchor_present")
    @SerializedName("anchor_present")
    val anchorPresent: String?,

    @ColumnInfo(name = "no_of_anchors")
    @SerializedName("no_of_anchors")
    val noOfAnchors: String?,

    @ColumnInfo(name = "wind_girder_present")
    @SerializedName("wind_girder_present")
    val windGirderPresent: String?,

    @ColumnInfo(name = "no_of_wind_girders")
    @SerializedName("no_of_wind_girders")
    val noOfWindGirders: String?,

    @ColumnInfo(name = "curb_angle")
    @SerializedName("curb_angle")
    val curbAngle: String?,

    @ColumnInfo(name = "roof_type")
    @SerializedName("roof_type")
    val roofType: String?,

    @ColumnInfo(name = "floor_type")
    @SerializedName("floor_type")
    val floorType: String?,

    @ColumnInfo(name = "manufacturer")
    @SerializedName("manufacturer")
    val manufacturer: String?,


    @SerializedName("under_ground")
    val underGround: String?,
    @SerializedName("unit_design_pressure")
    val unitDesignPressure: String?,
    @SerializedName("unit_design_temperature")
    val unitDesignTemperature: String?,
    @SerializedName("unit_op_pressure")
    val unitOpPressure: String?,
    @SerializedName("unit_op_temp")
    val unitOpTemp: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_at_ts")
    val updatedAtTs: String?,
    @SerializedName("year_of_commission")
    val yearOfCommission: String?,

    @SerializedName("components")
    val components: List<ComponentItem>?,
    @SerializedName("equipment_class_id")
    val equipmentClassId: String?,
    @SerializedName("equipment_type_id")
    val equipmentTypeId: String?,
    @SerializedName("sour_service")
    val sourService: String?,
    @SerializedName("asset_category_id")
    val assetCategoryId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("location")
    val locationItem: LocationItem?,


    @Expose(deserialize = false, serialize = false)
    val designPressure: String?,
    @Expose(deserialize = false, serialize = false)
    val designTemperature: String?,
    @Expose(deserialize = false, serialize = false)
    val opTemp: String?,
    @Expose(deserialize = false, serialize = false)
    val opPressure: String?,
    @Expose(deserialize = false, serialize = false)
    val createdAt: String?,
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean
) {
    // With autoGenerate, Room treats 0 as unset and lets SQLite assign a new row id on insert. The
    // JSON key id is also mapped, so a record read from JSON carries that value, and inserting it
    // writes that id instead of a generated one.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: Int = 0

    // Every new instance starts as Synced, and the column default gives rows inserted through SQL
    // without this column the same value. It is a free-form String, so comparisons elsewhere must
    // match the exact spelling and case, for example Synced and not synced.
    @Expose(deserialize = false, serialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Coordinates are kept as text and start as an empty string rather than null, so readers have
    // three states to handle: null, empty, and a numeric string such as 12.5. Both coordinates sit
    // in the table index after updatedAtTs and syncStatus.
    @Expose(deserialize = false, serialize = false)
    var currentLatitude: String? = ""
    // Paired with currentLatitude and given the same empty default, so a new record has neither
    // coordinate until both are assigned.
    @Expose(deserialize = false, serialize = false)
    var currentLongitude: String? = ""

    // kotlin.jvm.Transient marks the JVM field transient. Gson skips transient fields by default,
    // and Room leaves them out of the table, so this value lives only in memory for the life of
    // the object. It is also outside the data-class equality, and toCyvaTraLog does not pass it
    // on.
    @Transient
    var isEhaca: String? = ""

    // Builds the log in two steps. The constructor receives the attributes in the order they are
    // declared above, and the also block then assigns the four body properties that the
    // constructor does not take. isEhaca is carried over in neither step, so the log keeps
    // whatever value its own class starts with. Nothing here touches the database; the caller
    // decides when and where the returned log is stored.
    fun toCyvaTraLog(): CyvaTraSELog {
        // Arguments are passed by position, not by name, so their order must match the
        // CyvaTraSELog constructor exactly. Nearly all of them are String?, so swapping two
        // neighbours still compiles and quietly stores a value under the wrong field.
        return CyvaTraSELog(
            apexAngle,
            apiMethod,
            assetTagName,
            cathodicProtection,
            commissioningDate,
            coating,
            compliant,
            corrosionAllowance,
            corrosionAllowanceUnit,
            courseHeight,
            courseNo,
            criticalEquipment,
            criticality,
            description,
            designCode,
            dishRadius,
            distanceFromBottom,
            equipmentClass,
            equipmentType,
            fillHeight,
            floorPlateHasDetection,
            floorPlateHasLining,
            functionalLocation,
            hasComponents,
            headDiameter,
            impactTest,
            insideRadius,
            insulation,
            knuckleRadius,
            lining,
            material,
            maxDesignPressure,
            maxDesignTemperature,
            maxOpFillHeight,
            maxOpPressure,
            maxOpTemp,
            minDesignPressure,
            minDesignTemperature,
            minOpPressure,
            minOpTemp,
            minTensileStrength,
            minYieldStrength,
            nominalWallThickness,
            nominalWallThicknessUnit,
            normalCapacity,
            normalCapacityUnit,
            operatingStatus,
            orientation,
            outsideRadius,
            plateThickness,
            projectAssetId,
            pvFormula,
            pwht,
            regulatory,
            serviceName,
            serviceId,
            specificGravity,
            subProjectId,
            subProjectName,
            systemId,
            systemName,
            tankDiameter,
            tankHeight,
            vesselLengthValue,
            vesselLengthUnit,
            vesselLengthType,
            innerDiameterValue,
            innerDiameterUnit,
            outerDiameterValue,
            outerDiameterUnit,
            radiography,
            vesselHeadType,
            remarks,
            noOfPvSvs,
            pvSvDetails,
            noOfBoh,
            bohDetails,
            constructionDate,
            majorRepairReconstructionDate,
            noOfMajorRepairReconstruction,
            anchorPresent,
            noOfAnchors,
            windGirderPresent,
            noOfWindGirders,
            curbAngle,
            roofType,
            floorType,
            manufacturer,
            underGround,
            unitDesignPressure,
            unitDesignTemperature,
            unitOpPressure,
            unitOpTemp,
            updatedAt,
            updatedAtTs,
            yearOfCommission,
            components,
            equipmentClassId,
            equipmentTypeId,
            sourService,
            assetCategoryId,
            status,
            locationItem,
            designPressure,
            designTemperature,
            opTemp,
            opPressure,
            createdAt,
            isLocal
        ).also {
            // Carry over the local state that the constructor does not take
            it.id = this.id
            // The source's current sync state goes with the log, so a record waiting to upload
            // yields a log in the same waiting state rather than whatever value the log class
            // starts with.
            it.syncStatus = this.syncStatus
            // Coordinates are copied as they stand, including null or empty strings, and no check
            // is made that a position was actually captured.
            it.currentLatitude = this.currentLatitude
            // Because also runs before the value is returned, the caller never receives a log with
            // only part of this state assigned.
            it.currentLongitude = this.currentLongitude
        }
    }

}
