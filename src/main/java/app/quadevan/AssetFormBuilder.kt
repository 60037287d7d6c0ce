/*
 * Builds the layout description for an asset form as two sections: a vertical section of
 * identifier fields and a table section of design fields. Each section is a list of Field objects
 * in display order. buildContainers is the entry point; it calls buildIdentifierFields and then
 * buildDesignFields and wraps each list in a Container. In both builders, when isEdit is true a
 * field's value is read from the CyvaTraCCFeatures record; otherwise it comes from
 * AssetFormPrefilled (the first four identifier fields only) or is blank. Labels come from the
 * Activity's string resources, or from DynamicLabels for the few fields whose names vary, and
 * every call creates fresh lists with no shared state.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

/**
 * Holds no instance state; the builders sit in the companion object, so callers reach them through
 * the class name without creating an instance.
 */
class AssetFormBuilder{
    companion object{
        /**
         * Returns a new list of exactly two containers and never returns null, even though the
         * return type allows it. isEdit must be non-null, because the identifier builder applies
         * !! to it. dynamicLabels must also be non-null, or the !! below throws
         * NullPointerException. A null activity does not fail; it only turns the resource labels
         * into nulls.
         */
        fun buildContainers(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCFeatures: CyvaTraCCFeatures?,
            assetFormPrefilled: AssetFormPrefilled?,
            dynamicLabels: DynamicLabels?
        ): ArrayList<Container>?
        {
            val containers = ArrayList<Container>()

            // The two sections differ in their first two arguments: this one passes false and an
            // empty string, while the design section passes true and its resource title.
            val mainFieldsContainer = Container(
                false,
                "",
                ContainerType.LINEAR_VERTICAL,
                buildIdentifierFields(activity, isEdit, cyvaTraCCFeatures, assetFormPrefilled)
            )

            // This section is built after the identifier section. An exception there, from a null
            // isEdit or a prefilled record missing an id, therefore ends the call before
            // dynamicLabels is checked.
            val designFeatures = Container(
                true,
                activity?.getString(R.string.label_design_features),
                ContainerType.TABLE,
                buildDesignFields(activity, isEdit, cyvaTraCCFeatures, dynamicLabels!!)
            )

            // The order of addition fixes the identifier section at index 0 and the design section
            // at index 1.
            containers.add(mainFieldsContainer)
            containers.add(designFeatures)
            return containers
        }

        /**
         * Produces twelve fields in a fixed order. When assetFormPrefilled is given, its
         * subProjectId, systemId, assetTagId and assetTagName must all be non-null, or a
         * NullPointerException is thrown. Its pipingId may be null.
         */
        private fun buildIdentifierFields(
            context: Activity?,
            isEdit: Boolean?,
            cyvaTraFeature: CyvaTraCCFeatures?,
            assetFormPrefilled: AssetFormPrefilled?
        ):ArrayList<Field>{
            val fields = ArrayList<Field>()
            // True only when not editing and no prefilled data is given. For example, isEdit=false
            // with prefilled data gives false, isEdit=false without it gives true, and isEdit=true
            // always gives false. The !! also smart-casts the parameter to Boolean, which the
            // later if(isEdit) tests rely on to compile.
            val isReadOnly = !isEdit!! && assetFormPrefilled === null
            // These !! checks run whenever prefilled data exists, even in edit mode, where the
            // extracted ids are not used.
            val subProjectId = if (assetFormPrefilled != null) assetFormPrefilled.subProjectId!! else ""
            val systemId = if (assetFormPrefilled != null) assetFormPrefilled.systemId!! else ""
            val circuitId = if (assetFormPrefilled != null) assetFormPrefilled.assetTagId!! else ""
            // Prefilled values must always carry the asset tag name
            if (assetFormPrefilled != null) assetFormPrefilled.assetTagName!!
            // Unlike the ids above, a null pipingId is accepted and becomes an empty string.
            // pipeId is therefore never null, and the test below in effect only checks for
            // emptiness.
            val pipeId = assetFormPrefilled?.pipingId ?: ""
            // The piping field follows isReadOnly when a piping id is present or when editing;
            // otherwise it is forced to true. Example: isEdit=false with a prefilled pipingId of
            // null gives isReadOnly false but pipeIdIsReadOnly true, so the first three ids are
            // unlocked while piping stays locked. With pipingId "P1", both flags are false.
            val pipeIdIsReadOnly = if(!pipeId.isNullOrEmpty() || isEdit) isReadOnly else true

            // In edit mode these dropdown values come from the feature record, so a null record
            // yields null values rather than blanks. This field and the next five pass true as the
            // second-to-last argument; every field after feature_type_id passes false there.
            fields.add(Field(context?.getString(R.string.label_sub_project),
                    "sub_project_id",
                    if(isEdit) cyvaTraFeature?.subProjectId else subProjectId,
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, isReadOnly))

            fields.add(Field(context?.getString(R.string.label_system),
                    "system_id",
                    if(isEdit) cyvaTraFeature?.systemId else systemId,
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, isReadOnly))

            // The two modes read different sources for the circuit value: edit mode shows the
            // feature's assetTagName, while create mode uses the prefilled assetTagId.
            fields.add(Field(context?.getString(R.string.label_circuit),
                    "circuit_id",
                    if(isEdit) cyvaTraFeature?.assetTagName else circuitId,
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, isReadOnly))

            fields.add(Field(context?.getString(R.string.label_pipingId),
                    "piping_id",
                    if(isEdit) cyvaTraFeature?.pipingId else pipeId,
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, pipeIdIsReadOnly))

            // From here on, no prefilled value is used. Outside edit mode every value is blank,
            // and the final argument is fixed at true whatever isReadOnly is.
            fields.add(Field(context?.getString(R.string.label_featureId),
                    "feature_id",
                    if(isEdit) cyvaTraFeature?.featureId else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", true, true))

            fields.add(Field(context?.getString(R.string.label_featureTypeId),
                    "feature_type_id",
                    if(isEdit) cyvaTraFeature?.featureTypeId else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", true, true))

            fields.add(Field(context?.getString(R.string.label_featureClassId),
                    "feature_class_id",
                    if(isEdit) cyvaTraFeature?.projectFeatureClassId else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true))

            fields.add(Field(context?.getString(R.string.label_featureSize),
                    "feature_size",
                    if(isEdit) cyvaTraFeature?.featureSize else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true))

            fields.add(Field(context?.getString(R.string.label_drawingNumber),
                    "drawing_number",
                    if(isEdit) cyvaTraFeature?.drawingNumber else "",
                    FieldType.INPUT, 1, 1, ArrayList(), "", "", false, true))

            fields.add(Field(context?.getString(R.string.label_status),
                    "status_indicator",
                    if(isEdit) cyvaTraFeature?.statusIndicator else "",
                    FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true))

            // The geocoordinates value is blank in both modes; nothing from the feature record is
            // read for it.
            fields.add(Field(context?.getString(R.string.label_geocoordinates),
                    "geocoordinates", "",
                    FieldType.GEO_COORDINATES, 1, 1, ArrayList(), "", "", false, true))

            // The MEDIA entry closes the list. It has an empty label, key and value, so
            // FieldType.MEDIA is its only distinguishing argument here.
            fields.add(Field("", "", "", FieldType.MEDIA, 1, 1, ArrayList(), "", "", false, true))

            return fields
        }

        /**
         * Public, so it can be called directly, and unlike buildContainers it accepts a null
         * dynamicLabels. In that case the plain dynamic labels become null, and the templated ones
         * contain the text "null". It returns 33 fields. Every one passes false and true as its
         * final two arguments, and none takes a prefilled value: outside edit mode each value is
         * blank.
         */
        fun buildDesignFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCFeature: CyvaTraCCFeatures?,
            dynamicLabels: DynamicLabels?): ArrayList<Field>?
        {
            val fields = ArrayList<Field>()
            // isEdit!! throws on null and smart-casts the parameter, so the remaining fields can
            // test it directly. It must stay on the first use of isEdit.
            fields.add(Field(activity?.getString(R.string.label_design_code),
                "design_code",
                if(isEdit!!) cyvaTraCCFeature?.designCode else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_design_code_year),
                "design_code_year",
                if(isEdit) cyvaTraCCFeature?.designCodeYear else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_material_type),
                "material_type",
                if(isEdit) cyvaTraCCFeature?.materialType else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_material_specification),
                "material_specification",
                if(isEdit) cyvaTraCCFeature?.materialSpecification else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_material_grade),
                "material_grade",
                if(isEdit) cyvaTraCCFeature?.materialGrade else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_mechanical_allowance),
                "mechanical_allowance",
                if(isEdit) cyvaTraCCFeature?.mechanicalAllowance else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // The label is taken directly from dynamicLabels, so it is null when dynamicLabels or
            // its conc entry is null.
            fields.add(Field(dynamicLabels?.conc,
                "conc",
                if(isEdit) cyvaTraCCFeature?.conc else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // The string template never yields a null label. A null conc becomes "null unit", and
            // a conc label of "C" gives "C unit".
            fields.add(Field("${dynamicLabels?.conc} unit",
                "conc_unit",
                if(isEdit) cyvaTraCCFeature?.concUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(dynamicLabels?.mawt,
                "mawt",
                if(isEdit) cyvaTraCCFeature?.mAwt else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Builds its label the same way as the conc unit: the mawt label followed by " unit".
            fields.add(Field("${dynamicLabels?.mawt} unit",
                "mawt_unit",
                if(isEdit) cyvaTraCCFeature?.mAwtunit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))


            // From here, most quantities come as adjacent pairs: a numeric value field followed by
            // its DROP_DOWN unit field. Inserting a field between a pair separates a value from
            // its unit in the list order.
            fields.add(Field(activity?.getString(R.string.label_pipe_od),
                "outer_diameter",
                if(isEdit) cyvaTraCCFeature?.outerDiameter else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_pipe_od_unit),
                "outer_diameter_unit",
                if(isEdit) cyvaTraCCFeature?.outerDiameterUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_inside_diameter),
                "inside_diameter",
                if(isEdit) cyvaTraCCFeature?.insideDiameter else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))


            fields.add(Field(activity?.getString(R.string.label_inside_diameter_unit),
                "inside_diameter_unit",
                if(isEdit) cyvaTraCCFeature?.insideDiameterUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))



            // Removes every occurrence of XXX from the resource label, ignoring case, but without
            // the parentheses that the pressure and stress labels strip. A label without XXX
            // passes through unchanged. This is the only field typed NEGATIVE; the other numeric
            // values use DECIMAL.
            fields.add(Field(activity?.getString(R.string.label_design_temp)?.replace("XXX", "", true),
                "design_temp",
                if(isEdit) cyvaTraCCFeature?.designTemperature else "",
                FieldType.NEGATIVE,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_temp_unit),
                "unit_design_temperature",
                if(isEdit) cyvaTraCCFeature?.designTemperatureUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Removes "(XXX)" including its parentheses, matched ignoring case, and leaves
            // surrounding spaces as they are. For example, "A (XXX)" becomes "A ".
            fields.add(Field(activity?.getString(R.string.label_design_pressure)?.replace("(XXX)", "", true),
                "design_pressure",
                if(isEdit) cyvaTraCCFeature?.designPressure else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_pressure_unit),
                "unit_design_pressure",
                if(isEdit) cyvaTraCCFeature?.designPressureUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Uses the same "(XXX)" removal as design pressure, so both labels lose the
            // placeholder in the same way.
            fields.add(Field(activity?.getString(R.string.label_allowable_stress)?.replace("(XXX)", "", true),
                "allowable_stress",
                if(isEdit) cyvaTraCCFeature?.allowableStress else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_allowable_stress_unit),
                "allowable_stress_unit",
                if(isEdit) cyvaTraCCFeature?.allowableStressUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_corrosion_allowance),
                "corrosion_allowance",
                if(isEdit) cyvaTraCCFeature?.corrosionAllowance else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_corrosion_allowance_unit),
                "corrosion_allowance_unit",
                if(isEdit) cyvaTraCCFeature?.corrosionAllowanceUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Insulation status is a single dropdown with no paired unit field.
            fields.add(Field(activity?.getString(R.string.label_insulation_status),
                "insulation_status",
                if(isEdit) cyvaTraCCFeature?.insulationStatus else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Schedule is free INPUT with no unit partner, as are the joint, design and
            // temperature factors further down.
            fields.add(Field(activity?.getString(R.string.label_schedule),
                "schedule",
                if(isEdit) cyvaTraCCFeature?.schedule else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))


            // The label joins two dynamic labels with a comma and no space. For example, nwt "N"
            // and unit "mm" give "N,mm", and a missing entry shows as "null".
            fields.add(Field("${dynamicLabels?.nwt},${dynamicLabels?.unit}",
                "nwt",
                if(isEdit) cyvaTraCCFeature?.nwt else "",
                FieldType.DECIMAL,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field("${dynamicLabels?.nwt}unit",
                "nwt_unit",
                if(isEdit) cyvaTraCCFeature?.nwtUnit else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_joint_factor),
                "joint_factor",
                if(isEdit) cyvaTraCCFeature?.jointFactor else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // The piping formula is a dropdown placed among the INPUT factor fields, and like the
            // others its value comes only from the feature record in edit mode.
            fields.add(Field(activity?.getString(R.string.label_piping_formula),
                "piping_formula",
                if(isEdit) cyvaTraCCFeature?.pipingFormula else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_design_factor),
                "design_factor",
                if(isEdit) cyvaTraCCFeature?.designFactor else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_temperature_factor),
                "temperature_factor",
                if(isEdit) cyvaTraCCFeature?.temperatureFactor else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            fields.add(Field(activity?.getString(R.string.label_access),
                "access",
                if(isEdit) cyvaTraCCFeature?.access else "",
                FieldType.DROP_DOWN,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Remarks is a free INPUT whose edit-mode value is passed through from the record
            // unchanged.
            fields.add(Field(activity?.getString(R.string.label_remarks),
                "remarks",
                if(isEdit) cyvaTraCCFeature?.remarks else "",
                FieldType.INPUT,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))


            // The last field is typed DATE. Its edit-mode value is passed through from the feature
            // record with no formatting or parsing here.
            fields.add(Field(activity?.getString(R.string.label_commissioning_date),
                "commissioning_date",
                if(isEdit) cyvaTraCCFeature?.commissioningDate else "",
                FieldType.DATE,
                1,
                1,
                ArrayList(),
                "",
                "",
                false,
                true))

            // Fields are returned in insertion order with no sorting or duplicate check, so a new
            // field appears exactly where it is added.
            return fields
        }


    }
}
