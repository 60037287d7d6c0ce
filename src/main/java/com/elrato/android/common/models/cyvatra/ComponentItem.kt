/*
 * Holds one component record as Gson reads it from JSON or writes it to JSON. Every property is a
 * nullable String, so a key that is absent or explicitly null becomes null instead of failing the
 * parse. Measured values, unit fields such as corrosionAllowanceUnit, and the design and operating
 * limits are all kept as separate text. Callers must parse the numbers themselves and pair each
 * value with its unit. The class has no logic of its own, and all data passes through Gson's field
 * mapping.
 */
package com.elrato.android.common.models.cyvatra

import com.google.gson.annotations.SerializedName

/**
 * Four properties accept a second key on input. These are coating, courseNo, specificGravity and
 * underGround. Gson fills each one from either the value name or the alternate name, but on output
 * it writes only the value name. For example, {"course_no": 3} reads as courseNo "3" and is
 * written back as "course_number": "3". If both keys appear in one object, the one read last wins.
 * Because the fields are Strings, Gson's string handling turns a JSON number or boolean into its
 * text. For example, a floor_plate_has_lining of true becomes "true".
 */
data class ComponentItem(

    @SerializedName("apex_angle")
        val apexAngle: String?,

    @SerializedName("api_method")
        val apiMethod: String?,

    @SerializedName(value = "external_coating", alternate = ["coating"])
        val coating: String?,

    @SerializedName("component_name")
        val componentName: String?,

    @SerializedName("corrosion_allowance")
        val corrosionAllowance: String?,

    @SerializedName("corrosion_allowance_unit")
        val corrosionAllowanceUnit: String?,

    @SerializedName("course_height")
        val courseHeight: String?,

    @SerializedName(value = "course_number", alternate = ["course_no"])
        val courseNo: String?,

    @SerializedName("dish_radius")
        val dishRadius: String?,

    @SerializedName("distance_from_bottom")
        val distanceFromBottom: String?,

    @SerializedName("fill_height")
        val fillHeight: String?,

    @SerializedName("floor_plate_has_detection")
        val floorPlateHasDetection: String?,

    @SerializedName("floor_plate_has_lining")
        val floorPlateHasLining: String?,

    @SerializedName("head_diameter")
        val headDiameter: String?,

    @SerializedName("id")
        val id: String?,

    @SerializedName("inside_radius")
        val insideRadius: String?,

    @SerializedName("insulation")
        val insulation: String?,

    @SerializedName("knuckle_radius")
        val knuckleRadius: String?,

    @SerializedName(value = "internal_lining", alternate = ["lining"])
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

    @SerializedName("outside_radius")
        val outsideRadius: String?,

    @SerializedName("plate_thickness")
        val plateThickness: String?,

    @SerializedName("pv_formula")
        val pvFormula: String?,

    @SerializedName("service_id")
        val serviceId: String?,

    @SerializedName("service_name")
        val serviceName: String?,

    @SerializedName(value = "specify_gravity", alternate = ["specific_gravity"])
        val specificGravity: String?,

    @SerializedName("tank_diameter")
        val tankDiameter: String?,

    @SerializedName("tank_height")
        val tankHeight: String?,

    @SerializedName(value = "underground", alternate = ["under_ground"])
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

    @SerializedName("design_pressure")
        val designPressure: String?,

    @SerializedName("design_temp")
        val designTemperature: String?,

    @SerializedName("op_temp")
        val opTemp: String?,

    @SerializedName("op_pressure")
        val opPressure: String?

)
