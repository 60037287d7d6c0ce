/*
 * Builds the layout of a dynamic form for creating or editing one feature record, as lists of
 * Field descriptions grouped into Containers. buildContainers is the entry point: it calls
 * buildIdentityFields and then buildDesignFields, and wraps each returned list in its own
 * Container. Each builder appends its fields in a fixed order. In edit mode the values come from
 * seFeatures; otherwise they come from the prefilled ids or are empty strings. Labels mostly come
 * from string resources through the nullable activity, so with a null activity they are null. A
 * few labels are built from DynamicLabels instead. No state is kept between calls, so each call
 * returns fresh lists.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.DropDownValue
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils

/**
 * Stateless holder: every builder lives in the companion object and is called on the class itself,
 * with no instance needed.
 */
class SEFeaturesFormFields {
    companion object {

        /**
         * Returns eleven fields in this order: sub project, system, equipment, feature id, feature
         * type, feature class, size, drawing number, status, geocoordinates and media. Only the
         * first three consult prefilled, and only outside edit mode. A null seFeatures in edit
         * mode gives null values, not empty strings.
         */
        fun buildIdentityFields(
            activity: Activity?,
            isEditMode: Boolean?,
            seFeatures: CyvaTraSEFeatures?,
            prefilled: AssetFormPrefilled?
        ): ArrayList<Field>{
            // A new list is made on every call, so callers may change it without affecting later
            // builds.
            val fields = ArrayList<Field>()
            // The id fields can only be changed on a new form without prefilled values
            var isOptional = true
            // isEditMode!! throws on null before any field is built, and it smart-casts isEditMode
            // to Boolean for the if expressions below. Worked cases: a new form without prefilled
            // gives true; edit mode gives false; a new form with prefilled gives false.
            if (isEditMode!! || prefilled != null) isOptional = false
            // The three id fields each get their own flag, but all three currently copy the same
            // isOptional value.
            val isOptionalSystem = isOptional
            val isOptionalEquipment = isOptional

            // Backticks are required because val is a Kotlin keyword. The empty strings are what
            // the three id fields receive on a new form without prefilled values.
            var `val` = ""
            var valSystem = ""
            var valEquipment = ""
            // Each prefilled id is force-unwrapped, so a prefilled object with any of the three
            // ids null throws here. This happens even in edit mode, where these values are then
            // ignored.
            if(prefilled != null) {
                `val` = prefilled.subProjectId!!
                valSystem = prefilled.systemId!!
                valEquipment = prefilled.assetTagId!!
            }
            // Debug output only; it logs the equipment value taken from prefilled, which is still
            // empty when prefilled is null.
            AppUtils.logDebug(
                "seFeaturesConfig>>>>>>>>>>>>>>>>>>>>>>>seId>>>>>>>>>>>>>" + valEquipment
            )
            // In edit mode the stored sub project id wins over prefilled. Outside edit mode, the
            // prefilled id or an empty string is used.
            fields.add(
                Field(
                    activity?.getString(R.string.label_sub_projectId),
                    "sub_project_id",
                    if (isEditMode) seFeatures?.subProjectId else `val`,
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    true,
                    isOptional
                )
            )
            // Same value rule as the sub project field, using systemId from seFeatures or
            // prefilled.
            fields.add(
                Field(
                    activity?.getString(R.string.label_system_id),
                    "system_id",
                    if (isEditMode) seFeatures?.systemId else valSystem,
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    true,
                    isOptionalSystem
                )
            )
            // The key is equipment_id, but its value comes from seId when editing and from
            // assetTagId when prefilled.
            fields.add(
                Field(
                    activity?.getString(R.string.label_asset_tag_id),
                    "equipment_id",
                    if (isEditMode) seFeatures?.seId else valEquipment,
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    true,
                    isOptionalEquipment
                )
            )
            // From here on, the final argument is a literal true instead of isOptional, so these
            // fields do not follow the edit or prefilled rule. Outside edit mode they start empty.
            fields.add(
                Field(
                    activity?.getString(R.string.label_feature_id),
                    "feature_id",
                    if (isEditMode) seFeatures?.featureId else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    true,
                    true
                )
            )
            // Dropdown created with an empty option list; its options are not filled in by this
            // code.
            fields.add(
                Field(
                    activity?.getString(R.string.label_featureTypeId),
                    "feature_type_id",
                    if (isEditMode) seFeatures?.featureTypeId else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    true,
                    true
                )
            )
            // From this field on, the eleventh argument switches from true to false for the rest
            // of the identity list.
            fields.add(
                Field(
                    activity?.getString(R.string.label_featureClassId),
                    "feature_class_id",
                    if (isEditMode) seFeatures?.projectFeatureClassId else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true
                )
            )
            // Free-text input holding featureSize as stored, or empty on a new form.
            fields.add(
                Field(
                    activity?.getString(R.string.label_FeatureSize),
                    "feature_size",
                    if (isEditMode) seFeatures?.featureSize else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true
                )
            )
            // Free-text input for drawingNumber; empty outside edit mode.
            fields.add(
                Field(
                    activity?.getString(R.string.label_drawing_no),
                    "drawing_number",
                    if (isEditMode) seFeatures?.drawingNumber else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true
                )
            )

            // Status is a dropdown with no options supplied here, valued from statusIndicator when
            // editing.
            fields.add(
                Field(
                    activity?.getString(R.string.label_statusIndicator),
                    "status_indicator",
                    if (isEditMode) seFeatures?.statusIndicator else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true
                )
            )

            // The value is always empty, even in edit mode, because no stored coordinates are read
            // from seFeatures.
            fields.add(
                Field(
                    activity?.getString(R.string.title_geocoordinates),
                    "geocoordinates",
                    "",
                    FieldType.GEO_COORDINATES,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Media field with empty label and empty key, so it cannot be told apart from other
            // fields by key.
            fields.add(
                Field(
                    "",
                    "",
                    "",
                    FieldType.MEDIA,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true
                )
            )

            // The order of this list is the order in which the identity container receives its
            // fields.
            return fields

        }

        /**
         * Returns twenty-three fields, each with false and true as the two trailing flags. Most
         * numeric values use DECIMAL, and each measured value is followed directly by its unit
         * dropdown, for example outer diameter then outer diameter unit. labels is non-null and
         * supplies the label text for conc, mawt and nwt.
         */
        fun buildDesignFields(
            activity: Activity?,
            isEditMode: Boolean?,
            seFeatures: CyvaTraSEFeatures?,
            labels: DynamicLabels
        ): ArrayList<Field>{

            val fields = ArrayList<Field>()
            // isEditMode!! throws on null here too; after it, the later if expressions in this
            // method use the smart-cast Boolean.
            fields.add(
                Field(
                    activity?.getString(R.string.label_design_code),
                    "design_code",
                    if (isEditMode!!) seFeatures?.designCode else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Year is a plain input, not a date or decimal field, so its value is passed through
            // as text.
            fields.add(
                Field(
                    activity?.getString(R.string.label_design_code_year),
                    "design_code_year",
                    if (isEditMode) seFeatures?.designCodeYear else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Material type, specification and grade are three separate free-text inputs, each
            // empty on a new form.
            fields.add(
                Field(
                    activity?.getString(R.string.label_material_Type),
                    "material_type",
                    if (isEditMode) seFeatures?.materialType else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.label_material_specification),
                    "material_specification",
                    if (isEditMode) seFeatures?.materialSpecification else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.label_material_grade),
                    "material_grade",
                    if (isEditMode) seFeatures?.materialGrade else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // The label is the conc label and the unit label joined by a comma; for example,
            // labels "A" and "B" give "A,B". The same pattern is used for mawt and nwt.
            fields.add(
                Field(
                    labels.conc + "," + labels.unit,
                    "conc",
                    if (isEditMode) seFeatures?.conc else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // The key is lowercase mawt, while the value comes from the mAwt property.
            fields.add(
                Field(
                    labels.mawt + "," + labels.unit,
                    "mawt",
                    if (isEditMode) seFeatures?.mAwt else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Joint factor is free text (INPUT), unlike the neighbouring numeric values, which use
            // DECIMAL.
            fields.add(
                Field(
                    activity?.getString(R.string.label_joint_factor),
                    "joint_factor",
                    if (isEditMode) seFeatures?.jointFactor else "",
                    FieldType.INPUT,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Outer diameter value and its unit dropdown sit next to each other; keep such pairs
            // together when reordering the list.
            fields.add(
                Field(
                    activity?.getString(R.string.label_outer_dia),
                    "outer_diameter",
                    if (isEditMode) seFeatures?.outerDiameter else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Same argument layout as the other unit dropdowns, written on fewer lines.
            fields.add(
                Field(
                    activity?.getString(R.string.label_unit_of_outer), "outer_diameter_unit",
                    if (isEditMode) seFeatures?.outerDiameterUnit else "", FieldType.DROP_DOWN,
                    1, 1, ArrayList<DropDownValue>(), "", "", false, true
                )
            )
            // Inside diameter is paired with the inside diameter unit dropdown that follows it.
            fields.add(
                Field(
                    activity?.getString(R.string.label_inside_diae),
                    "inside_diameter",
                    if (isEditMode) seFeatures?.insideDiameter else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            fields.add(
                Field(
                    activity?.getString(R.string.label_unit_of_inside),
                    "inside_diameter_unit",
                    if (isEditMode) seFeatures?.insideDiameterUnit else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Removes every XXX from the label, ignoring case; any brackets around it stay. This
            // is the only field typed NEGATIVE, not DECIMAL.
            fields.add(
                Field(
                    activity?.getString(R.string.label_design_temperature)?.replace("XXX", "", true),
                    "design_temp",
                    if (isEditMode) seFeatures?.designTemperature else "",
                    FieldType.NEGATIVE,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // The key is unit_design_temperature, with the word unit first, unlike the diameter
            // unit keys.
            fields.add(
                Field(
                    activity?.getString(R.string.label_unit_of_tempretaure),
                    "unit_design_temperature",
                    if (isEditMode) seFeatures?.designTemperatureUnit else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )
            // Removes the whole "(XXX)" text, brackets included, ignoring case; a label without it
            // is left unchanged.
            fields.add(
                Field(
                    activity?.getString(R.string.label_design_pressure)?.replace("(XXX)", "", true),
                    "design_pressure",
                    if (isEditMode) seFeatures?.designPressure else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true //"edit"
                )
            )
            // Pressure unit dropdown, directly after the pressure value it qualifies.
            fields.add(
                Field(
                    activity?.getString(R.string.label_unit_of_pressure),
                    "unit_design_pressure",
                    if (isEditMode) seFeatures?.designPressureUnit else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true// "edit"
                )
            )
            // allowable_stress
            fields.add(
                Field(
                    activity?.getString(R.string.label_allowable_stress)?.replace("(XXX)", "", true),
                    "allowable_stress",
                    if (isEditMode) seFeatures?.allowableStress else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true  //edit
                )
            )
            // Allowable stress unit, paired with the allowable stress value whose label had
            // "(XXX)" removed.
            fields.add(
                Field(
                    activity?.getString(R.string.label_unit_of_allowableStress),
                    "allowable_stress_unit",
                    if (isEditMode) seFeatures?.allowableStressUnit else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true  //"edit"
                )
            )
            // Corrosion allowance value as DECIMAL, followed by its unit dropdown.
            fields.add(
                Field(
                    activity?.getString(R.string.label_corrosion_allowance),
                    "corrosion_allowance",
                    if (isEditMode) seFeatures?.corrosionAllowance else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true  //edit
                )
            )
            // Unit dropdown for corrosion allowance; like the other dropdowns, it starts with no
            // options.
            fields.add(
                Field(
                    activity?.getString(R.string.label_corrosion_allowance_unit),
                    "corrosion_allowance_unit",
                    if (isEditMode) seFeatures?.corrosionAllowanceUnit else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true  //edit
                )
            )
            // nwt uses a DynamicLabels label joined with the unit label, like conc and mawt.
            fields.add(
                Field(
                    labels.nwt + "," + labels.unit,
                    "nwt",
                    if (isEditMode) seFeatures?.nwt else "",
                    FieldType.DECIMAL,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true  //"edit"
                )
            )

            // Remarks is a free-text input, empty on a new form.
            fields.add(
                Field(
                    activity?.getString(R.string.label_remarks),
                    "remarks",
                    if (isEditMode) seFeatures?.remarks else "", FieldType.INPUT,
                    1, 1, ArrayList<DropDownValue>(), "", "", false, true
                )
            )

            // DATE field whose value is passed through as stored in commissioningDate; no date
            // parsing or formatting happens here.
            fields.add(
                Field(
                    activity?.getString(R.string.label_commission_date),
                    "commissioning_date",
                    if (isEditMode) seFeatures?.commissioningDate else "",
                    FieldType.DATE,
                    1,
                    1,
                    ArrayList<DropDownValue>(),
                    "",
                    "",
                    false,
                    true // "edit"
                )
            )

            // Returned in insertion order, which sets the field order inside the design basis
            // table.
            return fields

        }

        /**
         * Builds exactly two containers, always in the same order. The parameters are passed
         * straight to the field builders, so a null isEditMode throws inside buildIdentityFields
         * before either container is added.
         */
        fun buildContainers(
            activity: Activity?,
            isEditMode: Boolean?,
            seFeatures: CyvaTraSEFeatures?,
            prefilled: AssetFormPrefilled?,
            labels: DynamicLabels
        ): ArrayList<Container> {
            // Identity comes first and design basis second; callers that read containers by
            // position depend on this order.
            val containers = ArrayList<Container>()

            // Identity fields in a vertical layout
            containers.add(
                Container(
                    isExpandable = false,
                    title = "",
                    containerType = ContainerType.LINEAR_VERTICAL,
                    fields = buildIdentityFields(activity, isEditMode, seFeatures, prefilled)
                )
            )

            // Design basis fields in a table
            containers.add(
                Container(
                    isExpandable = true,
                    title = activity?.getString(R.string.label_design_basis),
                    containerType = ContainerType.TABLE,
                    fields = buildDesignFields(activity, isEditMode, seFeatures, labels)
                )
            )

            // The returned list always holds two containers; only the first uses prefilled, and
            // only the second uses labels.
            return containers
        }

    }
}
