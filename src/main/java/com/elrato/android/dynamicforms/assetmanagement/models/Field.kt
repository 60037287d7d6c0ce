/*
 * Models one dynamic-form field as a data class, and its companion object holds the string
 * constants that name field tags. A Field carries a display title, a tag, the current value, a
 * FieldType, line limits, a list of DropDownValue entries, min and max bounds held as strings,
 * required and editable flags, and layout and state flags. The value, both bounds, visible, extra,
 * the two-column flag and comment_upload_state_action can be reassigned after construction. Three
 * more properties, bgColor, isComponentField and componentIndex, are declared in the class body,
 * so the generated data-class members ignore them. No method is declared, so construction and
 * direct property access make up the whole interface, with no required call order.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

/**
 * dropDownValues has a default, but minValue, maxValue, isRequired and isEditable after it do not.
 * A positional call must therefore still pass dropDownValues, and relying on its default means
 * naming the later arguments. The default list is built anew for each construction, so two Fields
 * created without one never share a list. Every constructor property, the var ones included, feeds
 * equals, hashCode and toString. Reassigning value or visible on a Field stored in a HashSet, or
 * used as a HashMap key, changes its hash and can make it unfindable there.
 */
data class Field(val title: String?, val tag: String?,
                 var value: String?, val fieldType: FieldType?,
                 val minLines: Int?, val maxLines: Int?,
                 val dropDownValues: MutableList<DropDownValue>? = mutableListOf(),
                 var minValue: String?, var maxValue: String?, val isRequired: Boolean?,
                 val isEditable: Boolean?, var visible: Boolean? = true, var extra: String? = "", var shouldbeArrangedAsTwoClumn: Boolean? = false,
                 var comment_upload_state_action: Boolean? = false) {

    /**
     * bgColor is declared in the body, so it is left out of equals, hashCode, toString and copy.
     * Two Fields that differ only in bgColor compare equal. field.copy(value = "5") returns an
     * object whose bgColor is null again, even if the source had a colour set.
     */
    var bgColor: Int? = null
    /**
     * Like bgColor, this property sits outside the data-class members. A copy starts with false
     * here and 0 in componentIndex, so both need setting again on a copy that should stay a
     * component field.
     */
    var isComponentField: Boolean? = false
    var componentIndex: Int? = 0

    /**
     * In Kotlin the constants are read as Field.VAL_TAG. The const entries are compile-time
     * constants: Java reads them as static fields, and they can appear in annotation arguments.
     * Each value is matched as an exact, case-sensitive string. Snake_case values, phrases with
     * spaces such as "Floor Type", and values equal to their own constant name are all distinct
     * from any look-alike.
     */
    companion object {
        // Constants for values
        const val VAL_TAG = "tag"
        const val VAL_PID_REV_NO = "pid_rev_no"
        const val VAL_PID_REV_DATE = "pid_rev_date"
        const val VAL_INSIDE_DIAMETER = "inside_diameter"
        /**
         * The value is exactly the spelling shown and does not follow the constant name, so a tag
         * string spelled any other way is not equal to it.
         */
        const val VAL_NORMAL_DIAMETER = "normal_deiameter"
        /**
         * Holds the same string as VAL_OUTER_DIAMETER further down, so the two constants are equal
         * and interchangeable wherever tags are compared by value.
         */
        const val VAL_OUTER_DIAMETER_NEW = "outer_diameter"
        const val VAL_MATERIAL_TYPE = "material_type"
        /**
         * Starts with a capital M, unlike the lowercase tags around it. String equality is
         * case-sensitive, so "manufacturer" does not match it.
         */
        const val VAL_MANUFACTURER = "Manufacturer"

        const val VAL_INSIDE_DIAMETER_UNIT = "inside_diameter_unit"
        const val VAL_OUTER_DIAMETER_UNIT = "outer_diameter_unit"
        /**
         * Has the same value as VAL_OUTER_DIAMETER_UNIT just above, so a map keyed by these
         * strings keeps a single entry for both names.
         */
        const val VAL_OUTER_DIAMETER_UNIT_NEW = "outer_diameter_unit"
        const val VAL_nominal_diameter_unit = "nominal_diameter_unit"
        const val VAL_ANALYSIS_PROCEDURE = "analysis_procedure"

        const val VAL_DESCRIPTION = "description"
        const val VAL_STAGE = "stage"

        const val VAL_TYPE = "type"
        const val VAL_WK_SR_ORDER = "sr_order"

        const val VAL_OP_TEMP = "op_temp"
        const val VAL_UNIT_OP_TEMP = "unit_op_temp"
        const val VAL_OP_PRESSURE = "op_pressure"
        const val VAL_UNIT_OP_PRESSURE = "unit_op_pressure"
        const val VAL_DESIGN_TEMP = "design_temp"
        /**
         * The value spells out temperature in full, while its pressure sibling is
         * unit_design_pressure. Go by the strings here, not by the pattern of the names.
         */
        const val VAL_UNIT_DESIGN_TEMP = "unit_design_temperature"
        const val VAL_UNIT_DESIGN_PRESSURE = "unit_design_pressure"
        const val VAL_DESIGN_PRESSURE = "design_pressure"
        const val VAL_PWHT = "pwht"
        const val VAL_LINE_NUMBER = "line_number"
        const val VAL_LINE_DESCRIPTION = "line_description"
        const val VAL_LINE_MATERIAL = "line_material"
        const val VAL_LINE_DIAMETER = "line_diameter"
        const val VAL_INSIDE_RADIUS = "inside_radius"
        const val VAL_OUTSIDE_RADIUS = "outside_radius"
        const val VAL_VESSEL_HEAD_TYPE = "vessel_head_type"
        const val VAL_VESSEL_LENGTH_UNIT = "vessel_length_unit"
        const val VAL_VESSEL_LENGTH = "vessel_length"
        const val VAL_VESSEL_LENGTH_TYPE = "vessel_length_type"
        const val VAL_DISH_RADIUS = "dish_radius"
        const val VAL_KNUCKLE_RADIUS = "knuckle_radius"
        const val VAL_INTERNAL_LINING = "internal_lining"
        const val VAL_PIPING_ABOVE_GROUND = "piping_above_ground"
        const val VAL_UNDERGROUND = "underground"
        const val VAL_DGS = "dgs"
        const val VAL_NOMINAL_WALL_THICKNESS_UNIT = "nominal_wall_thickness_unit"
        const val VAL_INNER_DIAMETER_UNIT = "inner_diameter_unit"
        const val VAL_NORMAL_CAPACITY_UNIT = "normal_capacity_unit"
        const val VAL_ALLOWABLE_STRESS_UNIT = "allowable_stress_unit"
        const val VAL_MAWT_UNIT = "mawt_unit"
        const val VAL_CONC_UNIT = "conc_unit"
        const val VAL_INNER_DIAMETER = "inner_diameter"
        const val VAL_OUTER_DIAMETER = "outer_diameter"
        const val VAL_CORROSION_ALLOWANCE = "corrosion_allowance"
        const val VAL_CORROSION_ALLOWANCE_UNIT = "corrosion_allowance_unit"
        const val VAL_NORMAL_CAPACITY = "normal_capacity"
        const val VAL_MIN_YIELD_STRENGTH = "min_yield_strength"
        const val VAL_MIN_TENSILE_STRENGTH = "min_tensile_strength"
        const val VAL_ALLOWABLE_STRESS = "allowable_stress"
        const val VAL_MAWT = "mawt"
        const val VAL_PV_FORMULA = "pv_formula"
        const val VAL_PIPING_FORMULA = "piping_formula"
        const val VAL_NWT = "nwt"
        const val VAL_NWT_UNIT = "nwt_unit"
        const val VAL_CHEMICAL_TRADE_NAME = "chemical_trade_name"
        const val VAL_CHEMICAL_SUPPLIER = "chemical_supplier"
        const val VAL_CHEMICAL_ASSET_TYPE = "chemical_asset_type"
        const val VAL_CONC = "conc"
        const val VAL_ASSET_TAG_NAME = "asset_tag_name"
        const val VAL_TARGET_DOSAGE = "target_dosage"
        const val VAL_TARGET_CONCENTRATION = "target_concentration"
        const val VAL_NOMINCAL_WT = "nominal_wt"

        const val VAL_COURSE_NUMBER = "course_number"
        const val VAL_COURSE_HEIGHT = "course_height"
        const val VAL_PLATE_THICKNESS = "plate_thickness"
        const val VAL_INSP_TYPE = "insp_type"
        const val VAL_SOUR_SERVICE = "sour_service"
        const val VAL_JOINT_FACTOR = "joint_factor"
        const val VAL_NOMINAL_WALL_THICKNESS = "nominal_wall_thickness"
        const val VAL_MECHANICAL_ALLOWANCE = "mechanical_allowance"
        const val VAL_CHEMICAL_TYPE_ID = "chemical_type_id"
        const val VAL_CHEMICAL_ACTIVITY_ID = "chemical_activity_id"

        const val VAL_CP_SURGE_ARRESTER_INSTALLED_AT_DOWNSTREAM = "downstream_surge_arrester"
        const val VAL_CP_SURGE_ARRESTER_INSTALLED_UPSTREAM = "upstream_surge_arrester"
        const val VAL_CP_INSULATING_GASKET_KIT_INSTALLED_AT_DOWNSTREAM = "downstream_insulating_gasket"
        const val VAL_CP_INSULATING_GASKET_INSTALLED_AT_UPSTREAM = "upstream_insulating_gasket"
        const val VAL_CP_OTHER_I_F_INSTALLED = "other_if_installed"
        const val VAL_CP_IS_I_F_SHORTED = "is_if_shorted"
        const val VAL_CP_TYPES_OF_RDX = "CP_types_of_rdx"
        const val VAL_CP_CP_INSTALLED = "CP_cp_installed"
        /**
         * Holds length_km, not length. The lowercase length constant near the end is a different
         * key.
         */
        const val VAL_CP_LENGTH = "length_km"
        const val VAL_CP_SECTION_LENGTH = "CP_section_length"
        const val VAL_CP_TAG_NUMBER = "tag_number"
        const val VAL_CP_NUMBER_OF_INSULATING_WASHERS_PER_FACE = "insulating_washers_per_face"
        const val VAL_CP_TYPE_OF_TIE_IN = "tie_in_type"
        const val VAL_CP_TYPES_OF_INSULATING_WASHERS = "insulating_washers_type"
        const val VAL_CP_NUMBER_OF_INSULATING_WASHERS_PER_FACE_AT_DOWNSTREAM = "downstream_insulating_washers_per_face"
        const val VAL_CP_SURGE_ARRESTER_INSTALLED = "surge_arrester_installed"
        const val VAL_CP_TYPES_OF_INSULATING_WASHERS_AT_DOWNSTREAM = "downstream_insulating_washers_type"
        const val VAL_CP_TYPES_OF_INSULATING_WASHERS_AT_UPSTREAM = "upstream_insulating_washers_type"
        const val VAL_CP_ASSET_CONNECTED_TO_DOWNSTREAM = "downstream_asset_connected"
        const val VAL_CP_FLANGE_STAMP_AT_DOWNSTREAM = "downstream_flange_stamp"
        const val VAL_CP_TYPE_OF_TIE_IN_AT_DOWNSTREAM = "downstream_tie_in_type"
        const val VAL_CP_IS_F_SHORTER_AT_DOWNSTREAM = "downstream_if_shorted"
        const val VAL_CP_NUMBER_OF_INSULATING_WASHERS_PER_FACE_AT_UPSTREAM = "upstream_insulating_washers_per_face"
        const val VAL_CP_ASSET_CONNECTED_TO_UPSTREAM = "upstream_asset_connected"
        const val VAL_CP_FLANGE_STAMP_AT_UPSTREAM = "upstream_flange_stamp"
        const val VAL_CP_TYPE_OF_TIE_IN_AT_UPSTREAM = "upstream_tie_in_type"
        const val VAL_CP_IS_IF_SHORTED_AT_UPSTREAM = "upstream_if_shorted"
        const val VAL_PROBE_INSTALLATION_DATE = "probe_installation_date"
        const val VAL_LOGGING_INTERVAL = "logging_interval"
        const val VAL_PROBE_TECHNOLOGY_DATA_LOGGER_ID = "probe_technology_data_logger_id"
        const val VAL_PROBE_EXTENSION_ADAPTER = "probe_extension_adapter"
        const val VAL_PROBE_TYPE_MODEL = "probe_type_model"
        /**
         * The value is piping_location even though the name says only LOCATION.
         * VAL_CCM_LOCATION_ID further down is the constant whose value is location.
         */
        const val VAL_LOCATION = "piping_location"
        const val VAL_SAMPLING_POINT = "sampling_point"
        const val VAL_TOOL = "tool"
        const val VAL_SAMPLING_PROCEDURE = "sampling_procedure"
        const val VAL_CATHODIC_ACTIVITY = "cathodic_activity"
        const val VAL_CATHODIC_PROTECTION = "cathodic_protection"
        const val VAL_WELL_STATUS = "well_status"
        const val VAL_SKID_STATUS = "skid_status"
        const val VAL_OPERATIONAL_STATUS = "operational_status"
        const val VAL_PLANT = "plant"
        const val VAL_TRAIN = "train"
        const val VAL_STATUS_INDICATOR = "status_indicator"
        const val VAL_SE_OPERATIONAL_STATUS = "se_operational_status"
        const val VAL_FIELD_MANIFOLD = "field_manifold"
        const val VAL_STATION_MANIFOLD = "station_manifold"
        const val VAL_WELL_FUNCTION = "well_function"
        const val VAL_MANIFOLD = "manifold"
        const val VAL_MONITORING_METHOD_ID = "monitoring_method_id"
        const val VAL_ONLINE_ID = "online_id"
        const val VAL_DESIGN_LIFE_YEARS = "design_life_years"
        const val VAL_DESIGN_FACTOR = "design_factor"
        const val VAL_DESIGN_CODE_YEAR = "design_code_year"
        const val VAL_TEMPERATURE_FACTOR = "temperature_factor"
        const val VAL_FLOW_PATH = "flow_path"
        const val VAL_MATERIAL_SPECIFICATION = "material_specification"
        const val VAL_SCHEDULE = "schedule"
        const val VAL_OPERATING_PRESSURE = "operating_pressure"
        const val VAL_OPERATING_TEMPERATURE = "operating_temperature"
        const val VAL_PUMP_TYPE_ID = "pump_type_id"
        const val VAL_DESIGN_CODE = "design_code"
        const val VAL_MATERIAL_GRADE = "material_grade"
        /**
         * The value repeats the constant name instead of following the snake_case form used by its
         * neighbours.
         */
        const val VAL_FLOW_RATE = "VAL_FLOW_RATE"
        const val VAL_EXTERNAL_COATING = "external_coating"
        const val VAL_EXTERNAL_LAST_INP_DATE = "external_last_insp_date"
        const val VAL_INTERNAL_COATING = "internal_coating"
        const val VAL_INTERNAL_LAST_INP_DATE = "internal_last_insp_date"
        const val VAL_REGULATORY = "regulatory"
        const val VAL_COMMISSIONING_DATE = "commissioning_date"
        const val VAL_DRAWING_NUMBER = "drawing_number"
        const val VAL_EQUIPMENT_ID = "equipment_id"
        /**
         * The value carries an equipment_ prefix that the constant name leaves out, and
         * VAL_CLASS_ID below follows the same pattern.
         */
        const val VAL_TYPE_ID = "equipment_type_id"
        const val VAL_MATERIAL = "material"
        const val VAL_TANK_DIAMETER = "tank_diameter"
        const val VAL_TANK_HEIGHT = "tank_height"
        const val VAL_TEE_FITTING_ID = "tee_fitting_id"
        const val VAL_INSTALLED_CAP = "installed_cap"
        const val VAL_REMARKS = "remarks"
        const val VAL_INSTALLED_PLUG = "installed_plug"
        const val VAL_CLASS_ID = "equipment_class_id"
        /**
         * Contains a space and capitals, and matches only that exact text.
         */
        const val VAL_FLOOR_TYPE = "Floor Type"
        const val VAL_HEAD_DIAMETER = "head_diameter"
        const val VAL_DISTANCE_FROM_BOTTOM = "distance_from_bottom"
        const val VAL_SYSTEM_ID = "system_id"
        const val VAL_SUB_PROJECT_ID = "sub_project_id"
        const val VAL_FILL_HEIGHT = "fill_height"
        const val VAL_MAX_OP_FILL_HEIGHT = "max_op_fill_height"
        const val VAL_REMARK = "remark"
        const val VAL_SPECIFY_GRAVITY = "specify_gravity"
        const val VAL_PUMP_TAG = "pump_tag"
        const val VAL_INJECTION_METHOD_ID = "injection_method_id"
        const val VAL_PUMP_RATING = "pump_rating"
        const val VAL_CIRCUIT_ID = "circuit_id"
        const val VAL_HOLDER_PLUG_ID = "holder_plug_id"
        const val VAL_REFERENCE_ELECTRODE_ID = "reference_electrode_id"
        const val VAL_SERVICE_ID = "service_id"
        const val VAL_CHEMICAL_LOCATION_ID = "chemical_location_id"
        const val VAL_GROUP_ID = "group_id"
        const val VAL_GEO_COORDINATES = "geocoordinates"
        const val VAL_ACTIVITY_PERSON_ID = "activity_person_id"
        const val VAL_COMPONENT_NAME = "component_name"
        const val VAL_FLOOR_PLATE_HAS_LINING = "floor_plate_has_lining"
        const val VAL_FLOOR_PLATE_HAS_DETECTION = "floor_plate_has_detection"
        const val VAL_COLUMN_ONE_VALUE = "column_one_value"
        const val VAL_COLUMN_TWO_VALUE = "column_two_value"
        const val VAL_COLUMN_THREE_VALUE = "column_three_value"
        const val VAL_COLUMN_FOUR_VALUE = "column_four_value"
        const val VAL_COLUMN_FIVE_VALUE = "column_five_value"

        /**
         * From here through VAL_WK_DESC, each value is its own constant name rather than a
         * snake_case tag.
         */
        const val VAL_WK_FREQUNCY = "VAL_WK_FREQUNCY"
        const val VAL_WK_ROUTE = "VAL_WK_ROUTE"
        const val VAL_WK_ET = "VAL_WK_ET"
        const val VAL_WK_EQUIPMENT = "VAL_WK_EQUIPMENT"


        const val VAL_WK_EQ_TYPE = "VAL_WK_EQ_TYPE"
        const val VAL_WK_STATUS = "VAL_WK_STATUS"
        const val VAL_WK_EQ_COMMENT = "VAL_WK_EQ_COMMENT"
        /**
         * Unlike the const entries, this property and the next four are nullable String?
         * properties with initializers. Reading one yields String?, which needs !! or ?: wherever
         * a plain String is required. Java reaches them through getters on the Companion object,
         * and they cannot be used in annotation arguments.
         */
        val VAL_WK_unit_OR: String? = "VAL_WK_unit_OR"
        val VAL_WK_MOR: String? = "VAL_WK_MOR"
        val VAL_WK_MIOR: String? = "VAL_WK_MIOR"
        val VAL_WK_FD: String? = "VAL_WK_FD"
        val VAL_WK_FT: String? = "VAL_WK_FT"
        const val VAL_WK_DESC = "VAL_WK_DESC"

        const val VAL_CRITICAL_CIRCUIT = "critical_circuit"
        const val VAL_CRITICALITY = "criticality"
        const val VAL_CRITICAL_EQUIPEMENT = "critical_equipment"
        const val VAL_HAS_COMPONENTS = "has_component"
        const val VAL_FUNCTIONAL_LOCATION = "functional_location"
        const val VAL_ADD_COMPONENT = "add_component"
        const val VAL_REMOVE_COMPONENT = "remove_component"

        const val VAL_COMMENTS = "comments"
        const val VAL_FEATURE_ID = "feature_id"
        const val VAL_FEATURE_TYPE_ID = "feature_type_id"
        const val VAL_FEATURE_CLASS_ID = "feature_class_id"
        const val VAL_INSULATION_TYPE = "insulation_type"
        const val VAL_INSULATION_STATUS = "insulation_status"
        const val VAL_CORROSION_ORIENTATION_ID = "orientation_id"
        const val VAL_SCAFFOLD_ID = "scaffold_id"
        const val VAL_INSULATION = "insulation"
        const val VAL_FEATURE_SIZE = "feature_size"
        const val VAL_DEVICE_TYPE_ID = "device_type_id"
        const val VAL_ORIENTATION = "orientation"
        /**
         * Shares orientation_id with VAL_CORROSION_ORIENTATION_ID above, so both constants name
         * the same key.
         */
        const val VAL_ORIENTATION_ID = "orientation_id"

        const val VAL_CP_REFERENCE_ELECTRODE = "reference_electrode"

        const val VAL_CP_COORDINATES = "CP_Coordinates"
        const val VAL_CP_FROM = "from"
        const val VAL_CP_TO = "to"
        const val VAL_CP_NOMINAL_DIAMETER = "nominal_diameter_inch"
        const val VAL_CP_COATING = "coating"
        const val VAL_CP_TYPE_OF_COATING = "CP_type_of_coating"
        const val VAL_CP_FLANGE_STAMP = "flange_stamp"

        const val VAL_CP_SITE = "CP_site"
        const val VAL_CP_SITE_ACTIVITY = "cp_site_activity"
        const val VAL_CP_STATION_ID = "cp_station_id"
        const val VAL_CP_INSTALLATION_DETAILS = "cp_installation_details"
        const val VAL_CP_SET_UP = "CP_set_up"
        const val VAL_CP_ASSET_AG_UG = "asset_location"
        const val VAL_CCM_LOCATION_ID = "location"
        const val VAL_CP_TYPE_ID = "cp_type_id"
        const val VAL_CP_ACTIVITY_ID = "cp_activity_id"
        /**
         * Another nullable String? property rather than a const, typed and accessed the same way
         * as the VAL_WK entries above.
         */
        val VAL_PLANT_STATION_WELL_ID: String? = "plant_station_well_id"

        const val VAL_PIPING_ID = "piping_id"
        const val VAL_PID = "pid"
        const val VAL_INSULATION_ID = "insulation_id"
        const val VAL_INSTRUMENTATION = "instrumentation"
        const val VAL_WELL_TEST_TYPE = "well_test_type"
        const val VAL_PRIORITY = "priority"
        const val latest_reading = "latest_reading"
        const val VAL_API_METHOD = "api_method"

        const val VAL_INSTRUMENT_TAG = "instrument_tag"
        const val VAL_SERVICE = "service"
        const val VAL_SURFACE_FINISH_ID = "surface_finish_id"
        const val VAL_Major_Repair_Reconstruction_Date = "Major_Repair_Reconstruction_Date"
        /**
         * The value ends with a space inside the quotes. That space is part of the string, so
         * comparing it with the trimmed text gives false.
         */
        const val VAL_NO_OF_MAJOR_REPAIR_RECONSTRUCTION = "No_of_Major_Repair_Reconstruction "
        const val VAL_Construction_Date = "Construction_Date"
        const val VAL_Pipeline_Field = "pipeline_number"//Pipeline  No. Field
        const val VAL_Pipeline_tag = "pipeline_tag"
        const val VAL_Pipeline_from = "pipeline_from"
        const val VAL_Pipeline_to = "pipeline_to"
        const val VAL_Pipeline_offtakes_branches = "pipeline_offtakes_branches"
        const val VAL_Pipeline_service = "pipeline_service"
        const val VAL_WELL_TEST_DATE = "well_test_date"

        const val VAL_BOH_DETAILS = "BOH_Details"

        const val VAL_NO_OF_BOH = "No_of_BOH"
        const val VAL_PVSV_DERAILS = "PVSV_Details"
        const val VAL_NO_OF_PVSVs = "No_of_PVSVs"


        /**
         * The value is again the constant's own name.
         */
        const val VAL_Access_Fitting_Utilized = "VAL_Access_Fitting_Utilized"
        const val VAL_Add_NEW_LOCATION = "chemical_Add_new_location"

        const val VAL_ACCESS = "access"
        const val VAL_ACCESS_ID = "access_id"
        const val VAL_ACCESS_FITTING_TYPE_ID = "access_fitting_type_id"
        /**
         * The question mark and spaces are ordinary characters in the value and must appear in any
         * tag meant to match it.
         */
        const val VAL_WIND_GIRDER_PRESENT = "Wind girder present?"
        const val VAL_ABOVE_GROUND = "above_ground"
        const val VAL_No_OF_ANCHORS = "No of Anchors"
        const val VAL_NO_WIND_GIRDER = "No. of Wind Girders"
        const val VAL_ROOF_TYPE = "Roof Type"

        /**
         * A $ followed by / is not a string template, so the value keeps a literal dollar sign.
         * Placing a letter directly after the $ would turn it into interpolation of a variable.
         */
        const val VAL_Chemical_cost_l = "Chemical_cost_($/l)"
        const val VAL_Chemical_Trade_Name_As_of_date = "Chemical_Trade_Name_As_of_date"
        const val VAL_Chemical_Cost_As_of_date	 = "Chemical_Cost_As_of_date"
        const val VAL_Modelled_Corrosion_Rate_Inhibited_as_of_date = "Modelled_Corrosion_Rate_Inhibited_as_of_date"
        const val VAL_Modelled_Corrosion_Rate_Uninhibited_mmpy	 = "Modelled_Corrosion_Rate_Uninhibited_mmpy"
        const val VAL_Max_Allowable_Corrosion_Rate_as_of_date	 = "Max_Allowable_Corrosion_Rate_as_of_date"
        const val VAL_Max_Allowable_Corrosion_Rate_MMPY = "Max_Allowable_Corrosion_Rate_mmpy"
        const val VAL_Modelled_Corrosion_Rate_inhibited_mmpy = "Modelled_Corrosion_Rate_inhibited_mmpy"
        const val VAL_CURB_ANGLE = "Curb angle"
        const val VAL_DEADLEG =	"deadleg"
        const val VAL_Corrosion_Allowance_mm = "Corrosion_Allowance_mm"
        const val VAL_Anchor_present = "Anchor_present?"
        const val VAL_WATER_CHEMISTRY = "water_chemistry"
        const val VAL_PRESSURE_RATING_RANGE = "pressure_rating_range"
        const val VAL_IMPACT_TEST = "impact_test"
        const val VAL_STANDOFF_INCHES = "standoff_inches"
        const val VAL_SAMPLE_TYPE = "sample_type"

        const val VAL_COUPON_ACTIVITY_ID = "coupon_activity_id"
        const val VAL_SAVE_SITE = "save_site"

        const val VAL_CHOKE_SIZE = "choke_size"

        const val VAL_RESERVOIR = "reservoir"

        const val VAL_COUPON_HOLDER_TAG_NO = "coupon_holder_tag_no"
        const val VAL_COUPON_LOCATION_ID = "coupon_location_id"
        const val VAL_COUPON_MATERIAL_DENSITY_ID = "coupon_material_density_id"
        const val VAL_COUPON_TYPE_AREA_ID = "coupon_type_area_id"

        /**
         * The lowercase-named constants from here to the end mostly hold their own name as their
         * value. known_service_history, prc_cover_material and wall_thickness_pipeschedule instead
         * hold spaced, capitalised phrases.
         */
        const val coating_type = "coating_type"

        const val VAL_ANODE_TYPE_ID = "anode_type_id"
        const val VAL_APEX_ANGLE = "apex_angle"
        const val VAL_CONTRACTOR = "contractor"
        const val VAL_RADIOGRAPHY = "radiography"
        const val VAL_carrier_plug_material = "carrier_plug_material"
        /**
         * The value is a readable label with spaces and a slash, unrelated to the spelling of the
         * constant name.
         */
        const val VAL_device_serieal = "Device Part/Serial No"
        /**
         * Unlike its lowercase neighbours, this value keeps the VAL_ prefix of its name.
         */
        const val VAL_plug_seal_material = "VAL_plug_seal_material"
        const val access_fitting_material = "access_fitting_material"
        const val additional_comments = "additional_comments"
        /**
         * Many tags from here come in triples that share one stem: a value key, a _comment key and
         * a _unit key. For example, maop, maop_comment and maop_unit.
         */
        const val bs_dc = "bs_dc"
        const val bs_dc_comment = "bs_dc_comment"
        const val bs_dc_unit = "bs_dc_unit"
        /**
         * Same string as VAL_CORROSION_ALLOWANCE. corrosion_allowance_unit below likewise equals
         * VAL_CORROSION_ALLOWANCE_UNIT, so each pair is one key under two names.
         */
        const val corrosion_allowance = "corrosion_allowance"
        const val corrosion_allowance_comment = "corrosion_allowance_comment"
        const val corrosion_allowance_unit = "corrosion_allowance_unit"
        /**
         * Differs from corrosion_allowance_unit only by one extra trailing t, so the two are
         * separate keys.
         */
        const val corrosion_allowance_unitt = "corrosion_allowance_unitt"
        const val cover_condition_BVPG = "cover_condition_BVPG"
        const val cps_details = "cps_details"
        const val cps_details_comment = "cps_details_comment"
        const val cps_details_unit = "cps_details_unit"
        const val cross_p = "cross_p"
        const val cross_p_comment = "cross_p_comment"
        const val cross_p_unit = "cross_p_unit"
        const val high_conseq_area = "high_conseq_area"
        const val high_conseq_area_comment = "high_conseq_area_comment"
        const val high_conseq_area_unit = "high_conseq_area_unit"
        const val known_service_history = "Known Service History"
        /**
         * Holds plain length, while VAL_CP_LENGTH holds length_km, so the two never compare equal.
         */
        const val length = "length"
        const val length_comment = "length_comment"
        const val length_unit = "length_unit"
        const val line_pig = "line_pig"
        const val line_pig_comment = "line_pig_comment"
        const val line_pig_unit = "line_pig_unit"
        const val maop = "maop"
        const val maop_comment = "maop_comment"
        const val maop_unit = "maop_unit"
        const val max_op_temp = "max_op_temp"
        const val max_op_temp_comment = "max_op_temp_comment"
        const val max_op_temp_unit = "max_op_temp_unit"
        const val monitoring_location = "monitoring_location"
        /**
         * The slash is an ordinary character in a Kotlin string literal, so the value is exactly
         * the text shown.
         */
        const val prc_cover_material = "PRC/Cover Material"
        const val prc_seal_material = "prc_seal_material"
        const val total_assembly_length = "total_assembly_length"
        const val type_of_cover_fitted = "type_of_cover_fitted"
        const val wall_thickness_comment = "wall_thickness_comment"
        const val wall_thickness_pipeschedule = "Wall Thickness/Pipe Schedule"
        const val weight_coating = "weight_coating"
        const val weight_coating_comment = "weight_coating_comment"
        /**
         * Completes the weight_coating triple, following the same stem-plus-suffix pattern as
         * maop_unit and the other _unit keys above.
         */
        const val weight_coating_unit = "weight_coating_unit"
    }
}
