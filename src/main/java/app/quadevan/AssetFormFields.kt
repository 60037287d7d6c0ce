/*
 * Describes the dynamic-form layout for creating or editing an asset as two containers of Field
 * definitions. buildContainers wraps an untitled vertical container of sub-project fields and a
 * table container titled with the assets string, whose fields buildAssetFields supplies. Every
 * field takes its label from the activity's string resources, so a null activity leaves all labels
 * null. In edit mode the starting values are read from the given asset, and otherwise they are
 * empty strings. Nothing is cached, so each call builds new lists and fields.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

/**
 * Holds no instance state, and all builders sit in the companion object, so callers use them
 * without creating an instance.
 */
class AssetFormFields {
    /**
     * Both field builders run isEdit through the non-null assertion, so a null isEdit throws
     * NullPointerException before any list is returned.
     */
    companion object {
        /**
         * Order matters to callers, since the sub-project container is always first and the asset
         * table second. Only the table gets a resource title and a true first flag, while the
         * vertical container gets an empty title and false.
         */
        fun buildContainers(activity: Activity?, isEdit: Boolean?, asset: CyvaTraCC?): ArrayList<Container>? =
            arrayListOf(
                Container(false, "", ContainerType.LINEAR_VERTICAL, buildSubProjectFields(activity, isEdit, asset)),
                Container(true, activity?.getString(R.string.assets), ContainerType.TABLE,
                    buildAssetFields(activity, isEdit, asset))
            )

        /**
         * After the isEdit!! on the first field, smart casting lets the later fields test isEdit
         * directly. The sub-project drop-down passes !isEdit as its last flag, so that flag is
         * false only when editing, while every other field here passes true. Geocoordinates and
         * the unlabelled media field always start empty, even in edit mode, and these two are the
         * only ones here whose second-last flag is false. Description is the only field given 4
         * and 4 in place of 1 and 1.
         */
        private fun buildSubProjectFields(activity: Activity?, isEdit: Boolean?, asset: CyvaTraCC?): ArrayList<Field> =
            arrayListOf(
                Field(activity?.getString(R.string.sub_project), "sub_project_id",
                    if (isEdit!!) asset?.subProjectId else "", FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", true, !isEdit),
                Field(activity?.getString(R.string.systems), "system_id",
                    if (isEdit) asset?.systemId else "", FieldType.DROP_DOWN ,
                    1, 1, ArrayList(), "", "", true, true),
                Field(activity?.getString(R.string.asset_tag_name), "asset_tag_name", if (isEdit) asset?.assetTagName else "", FieldType.INPUT,
                    1, 1, ArrayList(), "", "", true, true),
                Field(activity?.getString(R.string.critical), "critical_circuit", if (isEdit) asset?.criticalEquipment else "", FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", true, true),
                Field(activity?.getString(R.string.material), "material", if (isEdit) asset?.material else "", FieldType.INPUT,
                    1, 1, ArrayList(), "", "", true, true),
                Field(activity?.getString(R.string.service), "service_id", if (isEdit) asset?.serviceId else "", FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", true, true),
                Field(activity?.getString(R.string.geocoordinates), "geocoordinates", "", FieldType.GEO_COORDINATES,
                    1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.description), "description", if (isEdit) asset?.description else "", FieldType.INPUT,
                    4, 4, ArrayList(), "", "", true, true),
                Field("", "", "", FieldType.MEDIA,
                    1, 1, ArrayList(), "", "", false, true)
                )

        /**
         * Every field here passes false as its second-last flag. Range fields leave their main
         * value empty and put the asset's bounds in the two string slots after the empty list. For
         * example, editing an asset whose minOpTemp is "-10" and maxOpTemp is "80" gives op_temp a
         * value of "", a min of "-10" and a max of "80". Temperature ranges use MIN_MAX_NEGATIVE
         * and pressure ranges use MIN_MAX. Each range is followed by a separate unit drop-down.
         * Label cleanup ignores case, but the temperature labels strip only "XXX", while the
         * pressure labels strip "(XXX)" including the parentheses.
         */
        fun buildAssetFields(activity: Activity?, isEdit: Boolean?, asset: CyvaTraCC?): ArrayList<Field>? =
            arrayListOf(
                Field(activity?.getString(R.string.underground), "underground", if (isEdit!!) asset?.underGround else "", FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.functional_location), "functional_location", if (isEdit) asset?.functionalLocation else "", FieldType.INPUT,
                1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.criticality), "criticality", if (isEdit) asset?.criticality else "", FieldType.DROP_DOWN,
                1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.coating), "external_coating", if (isEdit) asset?.coating else "", FieldType.DROP_DOWN,
                1, 1, ArrayList(), "", "", false, true),
                // Labels of range fields drop their unit placeholder
                Field(activity?.getString(R.string.operating_temperature)?.replace("XXX", "", true),
                    "op_temp",
                    "",
                    FieldType.MIN_MAX_NEGATIVE,
                    1,
                    1,
                    ArrayList(),
                    if (isEdit) asset?.minOpTemp else "",
                    if (isEdit) asset?.maxOpTemp else "",
                    false,
                    true),
                Field(
                    activity?.getString(R.string.unit_of_operating_temperature),
                    "unit_op_temp",
                    if (isEdit) asset?.unitOpTemp else "",
                    FieldType.DROP_DOWN,
                    1,
                    1,
                    ArrayList(),
                    "",
                    "",
                    false,
                    true
                ),
                Field(activity?.getString(R.string.metre_design_temperature)?.replace("XXX", "", true), "design_temp", "", FieldType.MIN_MAX_NEGATIVE, 1, 1, ArrayList(),
                if(isEdit) asset?.minDesignTemperature else "",
                if(isEdit) asset?.maxDesignTemperature else "", false, true),
                Field(activity?.getString(R.string.unit_of_design_temperature), "unit_design_temperature", if (isEdit) asset?.unitDesignTemperature else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.operating_pressure)?.replace("(XXX)", "", true), "op_pressure", "", FieldType.MIN_MAX, 1, 1, ArrayList(),
                    if(isEdit) asset?.minOpPressure else "",
                    if(isEdit) asset?.maxOpPressure else "", false, true),
                Field(activity?.getString(R.string.unit_operating_pressure), "unit_op_pressure", if (isEdit) asset?.unitOpPressure else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.metre_design_pressure)?.replace("(XXX)", "", true), "design_pressure", "", FieldType.MIN_MAX, 1, 1, ArrayList(),
                if(isEdit) asset?.minDesignPressure else "",
                    if(isEdit) asset?.maxDesignPressure else "", false, true),
                Field(activity?.getString(R.string.unit_of_design_pressure), "unit_design_pressure", if (isEdit) asset?.unitDesignPressure else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.sour_service_compliant), "sour_service", if (isEdit) asset?.sourServiceCompliant else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.insulation), "insulation", if (isEdit) asset?.insulation else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.pwht), "pwht", if (isEdit) asset?.pwht else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true),
                Field(activity?.getString(R.string.impact_test), "impact_test", if (isEdit) asset?.impactTest else "", FieldType.DROP_DOWN, 1, 1, ArrayList(), "", "", false, true))
    }

}
