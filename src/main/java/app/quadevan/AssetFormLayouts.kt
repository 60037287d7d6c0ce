/*
 * Builds the asset form as plain data. Each builder returns an ordered list of Field descriptors,
 * each holding a label from string resources, a key, a starting value and an input type.
 * buildContainers then wraps those lists in Container sections, in display order. In edit mode the
 * starting values come from a CyvaTraSE record, or from one of its component items; otherwise they
 * are empty strings. buildContainers is the entry point: it calls every other builder once and
 * then picks one of two ways to build the component sections. Nothing is cached between calls, so
 * each call creates new lists and new Field objects.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils

/**
 * Holds only a companion object, so callers reach the builders as
 * AssetFormLayouts.buildContainers(...) and the like, without making an instance.
 */
class AssetFormLayouts {
    companion object {

        /**
         * Returns 18 tank fields in a fixed order. Each value comes from the matching cyvaTraSE
         * property when isEdit is true and is an empty string otherwise. The result depends on
         * isEthaca only through the label of the regulatory field. A null activity leaves every
         * label null but does not stop the list from being built.
         */
        fun buildTankFields(
            isEthaca: Boolean,
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraSE: CyvaTraSE?
        ): ArrayList<Field> {
            val tankFields = ArrayList<Field>()
            // The isEdit!! here throws NullPointerException for a null isEdit before any field is
            // added. After it, Kotlin smart-casts the parameter to Boolean, which is why later
            // fields can write if (isEdit) with no !!. Moving or deleting this first use stops the
            // rest from compiling. For example, isEdit = false gives "" for every value, while
            // isEdit = true with a null cyvaTraSE gives null for every value, because of the safe
            // call.
            tankFields.add(
                Field(
                    activity?.getString(R.string.normal_capacity),
                    "normal_capacity",
                    if (isEdit!!) cyvaTraSE?.normalCapacity else "",
                    FieldType.DECIMAL,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            // The capacity number and its unit are two separate fields with separate keys. Editing
            // one never changes the other, and both read their own cyvaTraSE property.
            tankFields.add(
                Field(
                    activity?.getString(R.string.unit_normal_capacity),
                    "normal_capacity_unit",
                    if (isEdit) cyvaTraSE?.normalCapacityUnit else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            tankFields.add(
                Field(
                    activity?.getString(R.string.design_code),
                    "design_code",
                    if (isEdit) cyvaTraSE?.designCode else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.operating_status),
                    "se_operational_status",
                    if (isEdit) cyvaTraSE?.operatingStatus else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            tankFields.add(
                Field(
                    activity?.getString(R.string.impact_test),
                    "impact_test",
                    if (isEdit) cyvaTraSE?.impactTest else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            tankFields.add(
                Field(
                    activity?.getString(R.string.criticality),
                    "criticality",
                    if (isEdit) cyvaTraSE?.criticality else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            // Only the label depends on isEthaca: true shows the site_code string and false shows
            // the regulatory string. The key stays "regulatory" and the value still comes from
            // cyvaTraSE.regulatory in both cases, so anything that reads this field by key sees no
            // difference between the two modes.
            val siteCode = if (isEthaca) activity?.getString(R.string.site_code) else activity?.getString(R.string.regulatory)
            tankFields.add(
                Field(
                    siteCode,
                    "regulatory",
                    if (isEdit) cyvaTraSE?.regulatory else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            tankFields.add(
                Field(
                    activity?.getString(R.string.pwht),
                    "pwht",
                    if (isEdit) cyvaTraSE?.pwht else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.functional_location),
                    "functional_location",
                    if (isEdit) cyvaTraSE?.functionalLocation else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.under_ground),
                    "underground",
                    if (isEdit) cyvaTraSE?.underGround else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            tankFields.add(
                Field(
                    activity?.getString(R.string.pv_formula),
                    "pv_formula",
                    if (isEdit) cyvaTraSE?.pvFormula else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            // Like normal_capacity, this and the later height and diameter fields are typed
            // DECIMAL. In edit mode the record's value is passed through as is, since nothing here
            // parses or checks the number.
            tankFields.add(
                Field(
                    activity?.getString(R.string.fill_height),
                    "fill_height",
                    if (isEdit) cyvaTraSE?.fillHeight else "",
                    FieldType.DECIMAL,
                    1, 1, ArrayList(), "", "", false, true
                )
            )

            tankFields.add(
                Field(
                    activity?.getString(R.string.specify_gravity),
                    "specify_gravity",
                    if (isEdit) cyvaTraSE?.specificGravity else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.floor_plate),
                    "floor_plate_has_detection",
                    if (isEdit) cyvaTraSE?.floorPlateHasDetection else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.max_op_fill_height),
                    "max_op_fill_height",
                    if (isEdit) cyvaTraSE?.maxOpFillHeight else "",
                    FieldType.DECIMAL,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.tank_diameter),
                    "tank_diameter",
                    if (isEdit) cyvaTraSE?.tankDiameter else "",
                    FieldType.DECIMAL,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.tank_height),
                    "tank_height",
                    if (isEdit) cyvaTraSE?.tankHeight else "",
                    FieldType.DECIMAL,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            tankFields.add(
                Field(
                    activity?.getString(R.string.api_method_st_tank),
                    "api_method",
                    if (isEdit) cyvaTraSE?.apiMethod else "",
                    FieldType.DATE,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            // A new list on every call; nothing in this class keeps a reference to it after
            // returning.
            return tankFields
        }

        /**
         * Builds the 30 fields of a single component section from the record's own top-level
         * properties. buildContainers uses it when it does not build sections from the record's
         * component list. The key order matches buildComponentItemFields field for field, from
         * component_name and remove_component down to course_number, so both kinds of component
         * section line up the same way. Adding, removing or reordering a field in one method
         * without the other breaks that match.
         */
        fun buildPressureVesselFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraSE: CyvaTraSE?
        ): ArrayList<Field> {
            val componentFields: ArrayList<Field> = ArrayList()
            // The component name starts blank even in edit mode. Only the fields from material
            // onward read cyvaTraSE.
            componentFields.add(
                Field(
                    activity?.getString(R.string.component_name),
                    "component_name",
                    "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            // The remove button sits second in every component section and has an empty value.
            // Because it is an ordinary Field, buildContainers tags it with isComponentField and
            // componentIndex along with the data fields.
            val remove = Field(
                activity?.getString(R.string.remove),
                "remove_component",
                "",
                FieldType.BUTTON,
                1, 1, ArrayList(), "", "", false, true
            )
            // bgColor is assigned after construction because this constructor call does not pass
            // it. The value is the color resource id R.color.red_200, not a resolved color.
            remove.bgColor = R.color.red_200
            componentFields.add(
                remove
            )
            // The first isEdit!! in this method comes here, after two fields that never read
            // isEdit. A null isEdit therefore still throws, only slightly later than in the other
            // builders. Material and service_id are the only fields in this section that pass true
            // as the tenth argument; every field after them passes false.
            componentFields.add(Field(activity?.getString(R.string.material),"material",if(isEdit!!)cyvaTraSE?.material else "", FieldType.INPUT,1, 1, ArrayList(), "", "", true, true))

            componentFields.add(Field(activity?.getString(R.string.service_id),"service_id",if(isEdit)cyvaTraSE?.serviceId else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", true, true))

            componentFields.add(Field(activity?.getString(R.string.insulation),"insulation", if(isEdit)cyvaTraSE?.insulation else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.internal_lining),"internal_lining",if(isEdit)cyvaTraSE?.lining else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.external_coating),"external_coating",if(isEdit)cyvaTraSE?.coating else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.corrosion_allowance),"corrosion_allowance",if(isEdit)cyvaTraSE?.corrosionAllowance else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.corrosion_allowance_unit),"corrosion_allowance_unit",if(isEdit)cyvaTraSE?.corrosionAllowanceUnit else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.nominal_wall_thickness),"nominal_wall_thickness",if(isEdit)cyvaTraSE?.nominalWallThickness else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.nominal_wall_thickness_unit),"nominal_wall_thickness_unit",if(isEdit)cyvaTraSE?.nominalWallThicknessUnit else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            // Min/max fields leave the main value as "" and instead pass the record's min and max
            // in the two string arguments that other fields leave empty. The label drops every
            // "XXX" from the resource string; the true argument makes String.replace ignore case,
            // so "xxx" is removed too. In create mode both min and max are "".
            componentFields.add(Field(activity?.getString(R.string.operational_temperature)?.replace("XXX", "", true) ,"op_temp","",FieldType.MIN_MAX_NEGATIVE,1, 1, ArrayList(),
                if(isEdit)cyvaTraSE?.minOpTemp else "",
                if(isEdit)cyvaTraSE?.maxOpTemp else "",
                false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_operational_temperature),"unit_op_temp",if(isEdit)cyvaTraSE?.unitOpTemp else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.design_temperature)?.replace("XXX", "", true) , "design_temp","",FieldType.MIN_MAX_NEGATIVE,1, 1, ArrayList(),
                if(isEdit)cyvaTraSE?.minDesignTemperature else "",
                if(isEdit)cyvaTraSE?.maxDesignTemperature else "",
                false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_design_temperature),"unit_design_temperature",if(isEdit)cyvaTraSE?.unitDesignTemperature else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            // The pressure labels remove "(XXX)", brackets included, while the temperature labels
            // above remove only the letters. The pressure pair uses FieldType.MIN_MAX, whereas the
            // temperature pairs use MIN_MAX_NEGATIVE.
            componentFields.add(Field(activity?.getString(R.string.operational_pressure)?.replace("(XXX)", "", true)  , "op_pressure","",FieldType.MIN_MAX,1, 1, ArrayList(),
                    if(isEdit)cyvaTraSE?.minOpPressure else "",
                    if(isEdit)cyvaTraSE?.maxOpPressure else "",
                false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_operational_pressure),"unit_op_pressure",if(isEdit)cyvaTraSE?.unitOpPressure else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.design_pressure)?.replace("(XXX)", "", true)  ,"design_pressure","",FieldType.MIN_MAX,1, 1, ArrayList(),
                    if(isEdit)cyvaTraSE?.minDesignPressure else "",
                    if(isEdit)cyvaTraSE?.maxDesignPressure else "",false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_design_pressure),"unit_design_pressure",if(isEdit)cyvaTraSE?.unitDesignPressure else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.dish_radius),"dish_radius",if(isEdit)cyvaTraSE?.dishRadius else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.knuckle_radius),"knuckle_radius",if(isEdit)cyvaTraSE?.knuckleRadius else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            // apex_angle is the only INTEGER field in the section. Every other numeric field here,
            // course_number included, is DECIMAL.
            componentFields.add(Field(activity?.getString(R.string.apex_angle),"apex_angle",if(isEdit)cyvaTraSE?.apexAngle else "", FieldType.INTEGER,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.outside_radius),"outside_radius",if(isEdit)cyvaTraSE?.outsideRadius else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.inside_radius),"inside_radius",if(isEdit)cyvaTraSE?.insideRadius else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.head_thickness),"head_diameter",if(isEdit)cyvaTraSE?.headDiameter else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.plate_thickness),"plate_thickness",if(isEdit)cyvaTraSE?.plateThickness else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.min_yield_strength),"min_yield_strength",if(isEdit)cyvaTraSE?.minYieldStrength else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.min_tensile_strength),"min_tensile_strength",if(isEdit)cyvaTraSE?.minTensileStrength else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.shell_course_height),"course_height",if(isEdit)cyvaTraSE?.courseHeight else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.no_of_shell_course),"course_number",if(isEdit)cyvaTraSE?.courseNo else "", FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            // Always 30 entries, the same count that buildComponentItemFields returns.
            return componentFields
        }

        /**
         * Builds the 30 fields for one entry of the record's component list. Unlike the other
         * builders, it reads values from componentItem whatever isEdit is; isEdit decides only the
         * external_coating value. A null componentItem makes every such value null rather than an
         * empty string. The name, remove and min/max fields follow the same layout as in
         * buildPressureVesselFields.
         */
        fun buildComponentItemFields(
            activity: Activity?,
            isEdit: Boolean?,
            componentItem: ComponentItem?
        ): ArrayList<Field> {
            val componentFields: ArrayList<Field> = ArrayList()
            // This field alone passes two extra trailing arguments, null and componentItem?.id. As
            // a result, only the name field of each section carries the component's id; no other
            // field in the section does.
            componentFields.add(
                Field(
                    activity?.getString(R.string.component_name),
                    "component_name",
                    componentItem?.componentName,
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "", false, true, null, componentItem?.id
                )
            )
            val remove = Field(
                activity?.getString(R.string.remove),
                "remove_component",
                "",
                FieldType.BUTTON,
                1, 1, ArrayList(), "", "", false, true
            )
            remove.bgColor = R.color.red_200
            componentFields.add(
                remove
            )
            componentFields.add(Field(activity?.getString(R.string.material),"material",componentItem?.material, FieldType.INPUT,1, 1, ArrayList(), "", "", true, true))
            componentFields.add(Field(activity?.getString(R.string.service_id),"service_id",componentItem?.serviceId, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", true, true))
            componentFields.add(Field(activity?.getString(R.string.insulation),"insulation",componentItem?.insulation, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.internal_lining),"internal_lining",componentItem?.lining, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            // A null isEdit throws NullPointerException here, after five fields have been built.
            // When isEdit is false, this one value is "" while every other field keeps
            // componentItem's data. buildContainers calls this method only when isEdit is true, so
            // from there the coating always comes from the item.
            componentFields.add(Field(activity?.getString(R.string.external_coating),"external_coating",if(isEdit!!)componentItem?.coating else "", FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.corrosion_allowance),"corrosion_allowance",componentItem?.corrosionAllowance, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.corrosion_allowance_unit),"corrosion_allowance_unit",componentItem?.corrosionAllowanceUnit, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.nominal_wall_thickness),"nominal_wall_thickness",componentItem?.nominalWallThickness, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.nominal_wall_thickness_unit),"nominal_wall_thickness_unit",componentItem?.nominalWallThicknessUnit, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            // The min and max are read straight from componentItem, so a missing item or a missing
            // bound gives null instead of the "" used in create mode elsewhere.
            componentFields.add(Field(activity?.getString(R.string.operational_temperature)?.replace("XXX", "", true) ,"op_temp","",FieldType.MIN_MAX_NEGATIVE,1, 1, ArrayList(),componentItem?.minOpTemp,componentItem?.maxOpTemp,false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_operational_temperature),"unit_op_temp",componentItem?.unitOpTemp, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.design_temperature)?.replace("XXX", "", true) , "design_temp","",FieldType.MIN_MAX_NEGATIVE,1, 1, ArrayList(),componentItem?.minDesignTemperature,componentItem?.maxDesignTemperature,false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_design_temperature),"unit_design_temperature",componentItem?.unitDesignTemperature, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.operational_pressure)?.replace("(XXX)", "", true)  , "op_pressure","",FieldType.MIN_MAX,1, 1, ArrayList(),componentItem?.minOpPressure,componentItem?.maxOpPressure,false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_operational_pressure),"unit_op_pressure",componentItem?.unitOpPressure, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.design_pressure)?.replace("(XXX)", "", true)  ,"design_pressure","",FieldType.MIN_MAX,1, 1, ArrayList(),componentItem?.minDesignPressure,componentItem?.maxDesignPressure,false, true))
            componentFields.add(Field(activity?.getString(R.string.unit_design_pressure),"unit_design_pressure",componentItem?.unitDesignPressure, FieldType.DROP_DOWN,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.dish_radius),"dish_radius",componentItem?.dishRadius, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.knuckle_radius),"knuckle_radius",componentItem?.knuckleRadius, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.apex_angle),"apex_angle",componentItem?.apexAngle, FieldType.INTEGER,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.outside_radius),"outside_radius",componentItem?.outsideRadius, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.inside_radius),"inside_radius",componentItem?.insideRadius, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.head_thickness),"head_diameter",componentItem?.headDiameter, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.plate_thickness),"plate_thickness",componentItem?.plateThickness, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.min_yield_strength),"min_yield_strength",componentItem?.minYieldStrength, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.min_tensile_strength),"min_tensile_strength",componentItem?.minTensileStrength, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.shell_course_height),"course_height",componentItem?.courseHeight, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            componentFields.add(Field(activity?.getString(R.string.no_of_shell_course),"course_number",componentItem?.courseNo, FieldType.DECIMAL,1, 1, ArrayList(), "", "", false, true))
            return componentFields
        }

        /**
         * Returns the sections in this order: general, tank, storage-tank structure, vessel
         * dimensions, construction, then the component sections. Every builder gets the same
         * activity, isEdit and cyvaTraSE. Because buildGeneralFields runs first and evaluates
         * isEdit!!, a null isEdit throws before any container exists.
         */
        fun buildContainers(isEthaca: Boolean, activity: Activity?, isEdit: Boolean?, cyvaTraSE: CyvaTraSE?): ArrayList<Container>{
            val containers = ArrayList<Container>()

            // The only LINEAR_VERTICAL container, and the only one of the five fixed sections with
            // no space-between flag and an empty title.
            val generalContainer = Container(
                isExpandable = false,
                title = "",
                containerType = ContainerType.LINEAR_VERTICAL,
                fields = buildGeneralFields(activity, isEdit, cyvaTraSE)
            )
            // The only expandable section, and the only builder that receives isEthaca. Its title
            // comes from getString, so it is null when activity is null.
            val tankContainer = Container(
                isExpandable = true,
                title = activity?.getString(R.string.tank),
                containerType = ContainerType.TABLE,
                fields = buildTankFields(
                    isEthaca,
                    activity,
                    isEdit,
                    cyvaTraSE
                ),
                isSpaceBetweenAdded = true
            )

            // This title and the next two are fixed string literals rather than resources. They do
            // not go through activity, so they are set even when activity is null, and they do not
            // follow the device language.
            val structureContainer = Container(
                isExpandable = false,
                title = "Storage Tanks",
                containerType = ContainerType.TABLE,
                fields = buildStructureFields(
                    activity,
                    isEdit,
                    cyvaTraSE
                ),
                isSpaceBetweenAdded = true
            )

            // Built the same way as the structure section, with its field list from
            // buildVesselDimensionFields.
            val vesselDimensionContainer = Container(
                isExpandable = false,
                title = "Vessels and Heat Exchangers",
                containerType = ContainerType.TABLE,
                fields = buildVesselDimensionFields(
                    activity,
                    isEdit,
                    cyvaTraSE
                ),
                isSpaceBetweenAdded = true
            )

            val constructionContainer = Container(
                isExpandable = false,
                title = "Vessels tank",
                containerType = ContainerType.TABLE,
                fields = buildConstructionFields(
                    activity,
                    isEdit,
                    cyvaTraSE
                ),
                isSpaceBetweenAdded = true
            )

            // The five fixed sections are added before the component branch runs, so component
            // sections always follow them in the returned list.
            containers.add(generalContainer)
            containers.add(tankContainer)
            containers.add(structureContainer)
            containers.add(vesselDimensionContainer)
            containers.add(constructionContainer)

            // Both `!!` here throw NullPointerException. A null isEdit always throws. A null
            // cyvaTraSE or a null hasComponents throws whenever isEdit is true. A false
            // isEdit short-circuits the `&&`, so hasComponents is never read outside edit mode.
            if(isEdit!! && cyvaTraSE?.hasComponents!!){
                // The list path runs only when isEdit is true and hasComponents is true. If
                // components is null or empty, forEachIndexed adds nothing. Because the else
                // branch is also skipped in that case, the form then has no component section at
                // all, only the five fixed ones.
                val list = cyvaTraSE?.components

                // Each item gets its own section from buildComponentItemFields, in list order. The
                // trailing positional true follows the named arguments; Kotlin accepts this only
                // because every named argument before it stands in its own declared position. For
                // example, three components give eight containers in total, with component indexes
                // 0, 1 and 2.
                list?.forEachIndexed { index, i ->
                    val componentsContainer = Container(
                        isExpandable = false,
                        title = "",
                        containerType = ContainerType.TABLE,
                        fields = buildComponentItemFields(
                            activity,
                            isEdit,
                            i
                        ),
                        true
                    )
                    // Every field of the section, the remove button included, is marked as a
                    // component field and given the item's position. The debug line runs once per
                    // field, so each component writes 30 identical log lines.
                    componentsContainer.fields?.forEach {
                        AppUtils.logDebug("componentsContainer>>>>>>>>>>>>>>>>index>>>>>>>>>>>>" + index)
                        it.isComponentField = true
                        it.componentIndex = index
                    }
                    containers.add(componentsContainer)
                }
            }else{
                // Reached when isEdit is false, or when isEdit is true and hasComponents is false.
                // It builds exactly one component section from the record's flat properties; in
                // create mode all of its values are blank.
                val componentsContainer = Container(
                    isExpandable = false,
                    title = "",
                    containerType = ContainerType.TABLE,
                    fields = buildPressureVesselFields(
                        activity,
                        isEdit,
                        cyvaTraSE
                    ),
                    true
                )
                // The single section is fixed at index 0, the same index the first list item would
                // get. In both branches, therefore, the first component section carries
                // componentIndex 0.
                componentsContainer.fields?.forEach {
                    it.isComponentField = true
                    it.componentIndex = 0
                }
                containers.add(componentsContainer)
            }


            // A new list on every call. Callers get at least six containers unless the list path
            // finds no components, in which case they get five.
            return containers
        }

        /**
         * Returns 13 general fields. Most pass true as the tenth argument; only the geocoordinates
         * and media fields pass false there. The last argument is true for every field except
         * sub_project.
         */
        fun buildGeneralFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraSE: CyvaTraSE?
        ): ArrayList<Field> {

            val fields = ArrayList<Field>()
            // The arguments are evaluated left to right. The if (isEdit!!) inside this call throws
            // on null and smart-casts isEdit before !isEdit is read, so !isEdit needs no !!. It
            // gives false in edit mode and true in create mode. No other field in the file passes
            // anything other than true in this final position.
            fields.add(
                Field(
                    activity?.getString(R.string.sub_project),"sub_project_id",
                    if (isEdit!!) cyvaTraSE?.subProjectId else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "",
                    true, !isEdit
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.card_system),"system_id",
                    if (isEdit) cyvaTraSE?.systemId else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "",
                    true, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.name_tag),"asset_tag_name",
                    if (isEdit) cyvaTraSE?.assetTagName else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", true, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.equipment_class),"equipment_class_id",
                    if (isEdit) cyvaTraSE?.equipmentClassId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", true, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.equipment_type),"equipment_type_id",
                    if (isEdit) cyvaTraSE?.equipmentTypeId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", true, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.orientation),"orientation",
                    if (isEdit) cyvaTraSE?.orientation else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.sour_service),"sour_service",
                    if (isEdit) cyvaTraSE?.sourService else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.cathodic_protection),"cathodic_protection",
                    if (isEdit) cyvaTraSE?.cathodicProtection else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "",
                    "", true, true
                )
            )
            // A DATE field whose edit value is the record's commissioningDate, passed through
            // without any parsing here.
            fields.add(
                Field(
                    activity?.getString(R.string.commissioning_date),"commissioning_date",
                    if (isEdit) cyvaTraSE?.commissioningDate else "",
                    FieldType.DATE, 1, 1, ArrayList(), "", "", true, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.critical_equipment),"critical_equipment",
                    if (isEdit) cyvaTraSE?.criticalEquipment else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, true
                )
            )
            // Geocoordinates always start blank, even in edit mode. No value is read from
            // cyvaTraSE for this field.
            fields.add(
                Field(
                    activity?.getString(R.string.geocoordinates),"geocoordinates",
                    "",
                    FieldType.GEO_COORDINATES, 1, 1, ArrayList(), "", "", false, true
                )
            )
            // Description is the only field in the file that passes 4 and 4 in place of the 1 and
            // 1 that every other field uses.
            fields.add(
                Field(
                    activity?.getString(R.string.description),"description",
                    if (isEdit) cyvaTraSE?.description else "",
                    FieldType.INPUT, 4, 4, ArrayList(), "", "", true, true
                )
            )
            // The media entry has an empty label, key and value and never reads cyvaTraSE, so edit
            // and create mode give it identical arguments.
            fields.add(
                Field(
                    "",
                    "",
                    "",
                    FieldType.MEDIA,
                    1, 1, ArrayList(), "", "", false, true
                )
            )
            return fields
        }

        /**
         * Returns 13 fields for the storage-tank structure section. Its keys use a mix of styles:
         * capitalised words, spaces and question marks. They are passed verbatim, so anything that
         * looks a field up by key must use the exact string written here.
         */
        fun buildStructureFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraSE: CyvaTraSE?
        ): ArrayList<Field> {

            val fields = ArrayList<Field>()
            // As in the other builders, this first isEdit!! throws on null and smart-casts isEdit
            // for the fields that follow.
            fields.add(
                Field(
                    activity?.getString(R.string.no_of_pvsvs),"No_of_PVSVs",
                    if (isEdit!!) cyvaTraSE?.noOfPvSvs else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.pvsv_details),"PVSV_Details",
                    if (isEdit) cyvaTraSE?.pvSvDetails else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.no_of_boh),"No_of_BOH",
                    if (isEdit) cyvaTraSE?.noOfBoh else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.boh_details),"BOH_Details",
                    if (isEdit) cyvaTraSE?.bohDetails else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.major_repair_reconstruction),"Major_Repair_Reconstruction_Date",
                    if (isEdit) cyvaTraSE?.majorRepairReconstructionDate else "",
                    FieldType.DATE, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.no_of_major_repairs_reconstructions),"No_of_Major_Repair_Reconstruction ",
                    if (isEdit) cyvaTraSE?.noOfMajorRepairReconstruction else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            // The anchor yes/no drop-down and the anchor count are independent fields. Nothing
            // here hides or clears the count based on the drop-down, and the same holds for the
            // wind girder pair below.
            fields.add(
                Field(
                    activity?.getString(R.string.anchor_present_question),"Anchor_present?",
                    if (isEdit) cyvaTraSE?.anchorPresent else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.no_of_anchors),"No of Anchors",
                    if (isEdit) cyvaTraSE?.noOfAnchors else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.wind_girder_present_question),"Wind girder present?",
                    if (isEdit) cyvaTraSE?.windGirderPresent else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.no_of_wind_girders),"No. of Wind Girders",
                    if (isEdit) cyvaTraSE?.noOfWindGirders else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.curb_angle),"Curb angle",
                    if (isEdit) cyvaTraSE?.curbAngle else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.roof_type),"Roof Type",
                    if (isEdit) cyvaTraSE?.roofType else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.floor_type),"Floor Type",
                    if (isEdit) cyvaTraSE?.floorType else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            return fields
        }

        /**
         * Returns 10 vessel dimension fields. Length and diameters are DECIMAL, while their units
         * are free-text INPUT fields here; the component sections use DROP_DOWN for their units.
         */
        fun buildVesselDimensionFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraSE: CyvaTraSE?
        ): ArrayList<Field> {

            val fields = ArrayList<Field>()
            fields.add(
                Field(
                    activity?.getString(R.string.vessel_length),"vessel_length",
                    if (isEdit!!) cyvaTraSE?.vesselLengthValue else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.vessel_length_unit),"vessel_length_unit",
                    if (isEdit) cyvaTraSE?.vesselLengthUnit else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            // The length type is the only drop-down in this section; every other field is DECIMAL
            // or INPUT.
            fields.add(
                Field(
                    activity?.getString(R.string.vessel_length_type),"vessel_length_type",
                    if (isEdit) cyvaTraSE?.vesselLengthType else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.inner_diameter),"inner_diameter",
                    if (isEdit) cyvaTraSE?.innerDiameterValue else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.inner_diameter_unit),"inner_diameter_unit",
                    if (isEdit) cyvaTraSE?.innerDiameterUnit else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.outer_diameter),"outer_diameter",
                    if (isEdit) cyvaTraSE?.outerDiameterValue else "",
                    FieldType.DECIMAL, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.outer_diameter_unit),"outer_diameter_unit",
                    if (isEdit) cyvaTraSE?.outerDiameterUnit else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.radiography),"radiography",
                    if (isEdit) cyvaTraSE?.radiography else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.vessel_head_type),"vessel_head_type",
                    if (isEdit) cyvaTraSE?.vesselHeadType else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.remarks),"remarks",
                    if (isEdit) cyvaTraSE?.remarks else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            return fields
        }

        /**
         * Returns the two construction fields, a DATE and a free-text manufacturer. Both are read
         * from cyvaTraSE only in edit mode.
         */
        fun buildConstructionFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraSE: CyvaTraSE?
        ): ArrayList<Field> {

            val fields = ArrayList<Field>()
            // Here too the first isEdit!! throws on null and lets the manufacturer field use
            // isEdit without !!.
            fields.add(
                Field(
                    activity?.getString(R.string.construction_date),"Construction_Date",
                    if (isEdit!!) cyvaTraSE?.constructionDate else "",
                    FieldType.DATE, 1, 1, ArrayList(), "", "",
                    false, true
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.card_manufacturer),"Manufacturer",
                    if (isEdit) cyvaTraSE?.manufacturer else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true
                )
            )
            // A new two-element list on every call.
            return fields
        }

    }
}
