/*
 * Holds one equipment record as a Room row in the cyvaTraSELog table that Gson can also read from
 * and write to JSON, with nearly every value kept as a nullable string. The constructor properties
 * carry the record's data. The id, syncStatus and the two current coordinates are declared in the
 * class body, so they sit outside the data class's generated equals, hashCode, copy and toString.
 * toCyvaTra builds a CyvaTraSE from a row: it passes every constructor property across by name,
 * then assigns the four body properties on the result.
 */
package com.elrato.android.common.models.cyvatra.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.common.models.cyvatra.location.LocationItem

@Entity(tableName = "cyvaTraSELog")
data class CyvaTraSELog(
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
    @SerializedName("tank_height")
    @ColumnInfo(name = "tank_height")
    val tankHeight: String?,
    @SerializedName("vessel_length_value")
    @ColumnInfo(name = "vessel_length_value")
    val vesselLengthValue: String?,
    @SerializedName("vessel_length_unit")
    @ColumnInfo(name = "vessel_length_unit")
    val vesselLengthUnit: String?,
    @SerializedName("vessel_length_type")
    @ColumnInfo(name = "vessel_length_type")
    val vesselLengthType: String?,
    @SerializedName("inner_diameter_value")
    @ColumnInfo(name = "inner_diameter_value")
    val innerDiameterValue: String?,
    @SerializedName("inner_diameter_unit")
    @ColumnInfo(name = "inner_diameter_unit")
    val innerDiameterUnit: String?,
    @SerializedName("outer_diameter_value")
    @ColumnInfo(name = "outer_diameter_value")
    val outerDiameterValue: String?,
    @SerializedName("outer_diameter_unit")
    @ColumnInfo(name = "outer_diameter_unit")
    val outerDiameterUnit: String?,
    @SerializedName("radiography")
    @ColumnInfo(name = "radiography")
    val radiography: String?,
    @SerializedName("vessel_head_type")
    @ColumnInfo(name = "vessel_head_type")
    val vesselHeadType: String?,
    @SerializedName("remarks")
    @ColumnInfo(name = "remarks")
    val remarks: String?,
    @SerializedName("no_of_pvsvs")
    @ColumnInfo(name = "no_of_pvsvs")
    val noOfPvSvs: String?,
    @SerializedName("pvsv_details")
    @ColumnInfo(name = "pvsv_details")
    val pvSvDetails: String?,
    @SerializedName("no_of_boh")
    @ColumnInfo(name = "no_of_boh")
    val noOfBoh: String?,
    @SerializedName("boh_details")
    @ColumnInfo(name = "boh_details")
    val bohDetails: String?,
    @SerializedName("construction_date")
    @ColumnInfo(name = "construction_date")
    val constructionDate: String?,
    @SerializedName("major_repair_reconstruction_date")
    @ColumnInfo(name = "major_repair_reconstruction_date")
    val majorRepairReconstructionDate: String?,
    @SerializedName("no_of_major_repair_reconstruction")
    @ColumnInfo(name = "no_of_major_repair_reconstruction")
    val noOfMajorRepairReconstruction: String?,
    @SerializedName("anchor_present")
    @ColumnInfo(name = "anchor_present")
    val anchorPresent: String?,
    @SerializedName("no_of_anchors")
    @ColumnInfo(name = "no_of_anchors")
    val noOfAnchors: String?,
    @SerializedName("wind_girder_present")
    @ColumnInfo(name = "wind_girder_present")
    val windGirderPresent: String?,
    @SerializedName("no_of_wind_girders")
    @ColumnInfo(name = "no_of_wind_girders")
    val noOfWindGirders: String?,
    @SerializedName("curb_angle")
    @ColumnInfo(name = "curb_angle")
    val curbAngle: String?,
    @SerializedName("roof_type")
    @ColumnInfo(name = "roof_type")
    val roofType: String?,
    @SerializedName("floor_type")
    @ColumnInfo(name = "floor_type")
    val floorType: String?,
    @SerializedName("manufacturer")
    @ColumnInfo(name = "manufacturer")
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
    val equipmentTypeId:String?,
    @SerializedName("sour_service")
    val sourService:String?,
    @SerializedName("asset_category_id")
    val assetCategoryId:String?,
    @SerializedName("status")
    val status:String?,
    @SerializedName("location")
    val locationItem: LocationItem?,
    @Expose(serialize = false, deserialize = false)
    val designPressure: String?,
    @Expose(serialize = false, deserialize = false)
    val designTemperature: String?,
    @Expose(serialize = false, deserialize = false)
    val opTemp: String?,

    @Expose(serialize = false, deserialize = false)
    val opPressure: String?,

    @Expose(serialize = false, deserialize = false)
    val createdAt: String?,

    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean
    
){
    // Primary key declared in the body, so two logs that differ only in id are equal and share a
    // hash code, and copy() resets it to 0. With autoGenerate, Room treats 0 as unset on insert
    // and assigns the next rowid, so a fresh log must keep 0 to get a new row. Gson still fills
    // this field from the JSON "id" key by reflection, even though it is not a constructor
    // parameter.
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // The Kotlin initializer sets "Synced" on every instance built through the constructor, and
    // defaultValue sets the same text as the column's SQL default. The SQL default fills rows
    // added by raw SQL or by a migration that adds this column. It lives in the body, so a row
    // re-read from Room keeps its stored status, while copy() gives back "Synced". The @Expose
    // flags take effect only when the Gson instance is built with
    // excludeFieldsWithoutExposeAnnotation. With a default Gson they are ignored and the field is
    // read and written under its property name.
    @Expose(serialize = false, deserialize = false)
    @ColumnInfo(defaultValue = "Synced")
    var syncStatus: String = "Synced"

    // Nullable, but it starts as an empty string rather than null, so code reading it sees ""
    // until someone assigns a value. Being a body property, it is not part of equals or copy.
    // copy() therefore returns "" here even when the source held a coordinate.
    @Expose(serialize = false, deserialize = false)
    var currentLatitude: String? = ""

    // Pairs with currentLatitude and follows the same rules: it starts as "" rather than null, it
    // is outside equals and copy, and it is carried into CyvaTraSE by toCyvaTra.
    @Expose(serialize = false, deserialize = false)
    var currentLongitude: String? = ""

    // Builds an CyvaTraSE from this log, passing every constructor field across by name,
    // then the body-declared state. A new constructor field on either class has to be added here
    // by hand; otherwise it falls back to CyvaTraSE's own default or fails to compile.
    fun toCyvaTra():CyvaTraSE{
        // Every argument is named, so their order does not have to follow the parameter order in
        // either class. A property of the same type that is passed to the wrong name would still
        // compile, for example minOpPressure given to maxOpPressure. Because of that, the left and
        // right names should match exactly. The design and operating values and createdAt carry
        // the @Expose flags in this class and are passed across like the rest. isLocal is the only
        // non-null value passed here.
        val cyvaTraSE = CyvaTraSE(
            apexAngle = apexAngle,
            apiMethod = apiMethod,
            assetTagName = assetTagName,
            cathodicProtection = cathodicProtection,
            commissioningDate = commissioningDate,
            coating = coating,
            compliant = compliant,
            corrosionAllowance = corrosionAllowance,
            corrosionAllowanceUnit = corrosionAllowanceUnit,
            courseHeight = courseHeight,
            courseNo = courseNo,
            criticalEquipment = criticalEquipment,
            criticality = criticality,
            description = description,
            designCode = designCode,
            dishRadius = dishRadius,
            distanceFromBottom = distanceFromBottom,
            equipmentClass = equipmentClass,
            equipmentType = equipmentType,
            fillHeight = fillHeight,
            floorPlateHasDetection = floorPlateHasDetection,
            floorPlateHasLining = floorPlateHasLining,
            functionalLocation = functionalLocation,
            hasComponents = hasComponents,
            headDiameter = headDiameter,
            impactTest = impactTest,
            insideRadius = insideRadius,
            insulation = insulation,
            knuckleRadius = knuckleRadius,
            lining = lining,
            material = material,
            maxDesignPressure = maxDesignPressure,
            maxDesignTemperature = maxDesignTemperature,
            maxOpFillHeight = maxOpFillHeight,
            maxOpPressure = maxOpPressure,
            maxOpTemp = maxOpTemp,
            minDesignPressure = minDesignPressure,
            minDesignTemperature = minDesignTemperature,
            minOpPressure = minOpPressure,
            minOpTemp = minOpTemp,
            minTensileStrength = minTensileStrength,
            minYieldStrength = minYieldStrength,
            nominalWallThickness = nominalWallThickness,
            nominalWallThicknessUnit = nominalWallThicknessUnit,
            normalCapacity = normalCapacity,
            normalCapacityUnit = normalCapacityUnit,
            operatingStatus = operatingStatus,
            orientation = orientation,
            outsideRadius = outsideRadius,
            plateThickness = plateThickness,
            projectAssetId = projectAssetId,
            pvFormula = pvFormula,
            pwht = pwht,
            regulatory = regulatory,
            serviceName = serviceName,
            serviceId = serviceId,
            specificGravity = specificGravity,
            subProjectId = subProjectId,
            subProjectName = subProjectName,
            systemId = systemId,
            systemName = systemName,
            tankDiameter = tankDiameter,
            tankHeight = tankHeight,
            vesselLengthValue = vesselLengthValue,
            vesselLengthUnit = vesselLengthUnit,
            vesselLengthType = vesselLengthType,
            innerDiameterValue = innerDiameterValue,
            innerDiameterUnit = innerDiameterUnit,
            outerDiameterValue = outerDiameterValue,
            outerDiameterUnit = outerDiameterUnit,
            radiography = radiography,
            vesselHeadType = vesselHeadType,
            remarks = remarks,
            noOfPvSvs = noOfPvSvs,
            pvSvDetails = pvSvDetails,
            noOfBoh = noOfBoh,
            bohDetails = bohDetails,
            constructionDate = constructionDate,
            majorRepairReconstructionDate = majorRepairReconstructionDate,
            noOfMajorRepairReconstruction = noOfMajorRepairReconstruction,
            anchorPresent = anchorPresent,
            noOfAnchors = noOfAnchors,
            windGirderPresent = windGirderPresent,
            noOfWindGirders = noOfWindGirders,
            curbAngle = curbAngle,
            roofType = roofType,
            floorType = floorType,
            manufacturer = manufacturer,
            underGround = underGround,
            unitDesignPressure = unitDesignPressure,
            unitDesignTemperature = unitDesignTemperature,
            unitOpPressure = unitOpPressure,
            unitOpTemp = unitOpTemp,
            updatedAt = updatedAt,
            updatedAtTs = updatedAtTs,
            yearOfCommission = yearOfCommission,
            components = components,
            equipmentClassId = equipmentClassId,
            equipmentTypeId = equipmentTypeId,
            sourService = sourService,
            assetCategoryId = assetCategoryId,
            status = status,
            locationItem = locationItem,
            designPressure = designPressure,
            designTemperature = designTemperature,
            opTemp = opTemp,
            opPressure = opPressure,
            createdAt = createdAt,
            isLocal = isLocal
        )
        // The new object takes this row's primary key value. If the result is stored and its table
        // also auto-generates ids, a non-zero id makes the insert target that key instead of
        // adding a new row.
        cyvaTraSE.id = id
        // The status is not copied from this log. The result is always marked "Synced", whatever
        // this log's syncStatus holds. If a log's status reads anything other than "Synced", that
        // status is lost in the conversion.
        cyvaTraSE.syncStatus = "Synced"
        // Passed as is: a null latitude stays null and an untouched one stays "". The value can be
        // either, because the field is nullable but starts as "".
        cyvaTraSE.currentLatitude = currentLatitude
        // Same handling as the latitude. After this assignment all four body properties are set on
        // the result, and the constructor arguments have already set the rest.
        cyvaTraSE.currentLongitude = currentLongitude

        // Each call returns a new CyvaTraSE. Later changes to it do not update this log's fields
        // or its row in the database.
        return cyvaTraSE
    }
    
}
