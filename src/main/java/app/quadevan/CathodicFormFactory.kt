/*
 * Builds the layout of a dynamic form for a cathodic record as lists of Field objects, which are
 * then grouped into Container objects. Every builder takes the same three nullable inputs: an
 * Activity used only to look up labels, an isEdit flag and the record. In edit mode each value is
 * read from the record; in create mode it starts as "". buildContainers calls the location builder
 * and then the asset builder, while buildCpSiteFields makes a separate list that buildContainers
 * does not include. No state is kept between calls, and each call builds new lists.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

/**
 * The class has no instance members, and all builders sit in the companion object, so callers
 * reach them through the class name without creating an instance.
 */
class CathodicFormFactory {
    companion object {
        /**
         * Every Field here is built the same way: a label from activity?.getString (null when
         * activity is null), a fixed key string, a value chosen by isEdit, a FieldType, and then
         * the same trailing arguments 1, 1, a new empty list, "", "", false, true. The return type
         * is nullable, but the method always returns the list it built.
         */
        fun buildAssetFields(activity: Activity?, isEdit: Boolean?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?): ArrayList<Field>? {
            val assetFields = arrayListOf<Field>()
            // isEdit!! throws NullPointerException when isEdit is null, before any field is added.
            // After this line the compiler treats isEdit as a non-null Boolean, which is why the
            // later fields can use a plain if (isEdit). In edit mode with a null record, the value
            // is null rather than "".
            assetFields.add(Field(
                    activity?.getString(R.string.al_pid),
                    "pid",
                    if (isEdit!!) cyvaTraCCMCathodic?.pid else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_tag),
                    "tag",
                    if (isEdit) cyvaTraCCMCathodic?.tag else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            // The *_id drop-downs carry the record's id values, and like every field in this file
            // they get a new empty list as their seventh argument.
            assetFields.add(Field(
                    activity?.getString(R.string.al_service),
                    "service_id",
                    if (isEdit) cyvaTraCCMCathodic?.serviceId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cptype),
                    "cp_type_id",
                    if (isEdit) cyvaTraCCMCathodic?.cpTypeId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_anode_type),
                    "anode_type_id",
                    if (isEdit) cyvaTraCCMCathodic?.anodeTypeId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_reference_electrode),
                    "reference_electrode_id",
                    if (isEdit) cyvaTraCCMCathodic?.referenceElectrodeId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_monitoring_method),
                    "monitoring_method_id",
                    if (isEdit) cyvaTraCCMCathodic?.monitoringMethodId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            // The keys "from" and "to" read from_location and to_location. Keys are plain strings
            // that do not follow the property names, so renaming a property leaves the key
            // unchanged.
            assetFields.add(Field(
                    activity?.getString(R.string.al_from),
                    "from",
                    if (isEdit) cyvaTraCCMCathodic?.from_location else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_to),
                    "to",
                    if (isEdit) cyvaTraCCMCathodic?.to_location else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            // Diameter and length are the only DECIMAL fields in this list; everything else is
            // INPUT or DROP_DOWN.
            assetFields.add(Field(
                    activity?.getString(R.string.al_diameter),
                    "nominal_diameter_inch",
                    if (isEdit) cyvaTraCCMCathodic?.nominal_diamter_inch else "",
                    FieldType.DECIMAL, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_length),
                    "length_km",
                    if (isEdit) cyvaTraCCMCathodic?.length_km else "",
                    FieldType.DECIMAL, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_asset_location),
                    "asset_location",
                    if (isEdit) cyvaTraCCMCathodic?.asset_location else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_coating),
                    "coating",
                    if (isEdit) cyvaTraCCMCathodic?.coating else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            // This starts the eight downstream_ fields, running through downstream_if_shorted. The
            // eight upstream_ fields after the Upstream comment use the same keys with the
            // upstream_ prefix.
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_asset),
                    "downstream_asset_connected",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_asset_connected else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_surge_arrester),
                    "downstream_surge_arrester",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_surge_arrester else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_installed),
                    "downstream_insulating_gasket",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_insulating_gasket else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            // Flange stamp is the one INPUT in each downstream, upstream and unprefixed group; the
            // other fields in those groups are DROP_DOWN.
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_stamp),
                    "downstream_flange_stamp",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_flange_stamp else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_tie_in_type),
                    "downstream_tie_in_type",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_tie_in_type else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_insulating_washers_type),
                    "downstream_insulating_washers_type",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_insulating_washers_type else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_insulating_washers_per_face),
                    "downstream_insulating_washers_per_face",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_insulating_washers_per_face else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_downstream_is_shorted),
                    "downstream_if_shorted",
                    if (isEdit) cyvaTraCCMCathodic?.downstream_if_shorted else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))

            //Upstream
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_asset),
                    "upstream_asset_connected",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_asset_connected else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_surge_arrester),
                    "upstream_surge_arrester",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_surge_arrester else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_installed),
                    "upstream_insulating_gasket",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_insulating_gasket else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_stamp),
                    "upstream_flange_stamp",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_flange_stamp else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_tie_in_type),
                    "upstream_tie_in_type",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_tie_in_type else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_insulating_washers_type),
                    "upstream_insulating_washers_type",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_insulating_washers_type else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_insulating_washers_per_face),
                    "upstream_insulating_washers_per_face",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_insulating_washers_per_face else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_upstream_is_shorted),
                    "upstream_if_shorted",
                    if (isEdit) cyvaTraCCMCathodic?.upstream_if_shorted else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            // The last seven fields have no prefix. Their keys do not simply mirror the downstream
            // group: other_if_installed and surge_arrester_installed take the place of the gasket
            // and arrester keys, and the last one is is_if_shorted.
            assetFields.add(Field(
                    activity?.getString(R.string.al_other_if_installed),
                    "other_if_installed",
                    if (isEdit) cyvaTraCCMCathodic?.other_if_installed else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_surge_arrester_installed),
                    "surge_arrester_installed",
                    if (isEdit) cyvaTraCCMCathodic?.surge_arrester_installed else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_stamp),
                    "flange_stamp",
                    if (isEdit) cyvaTraCCMCathodic?.flange_stamp else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_tie_in_type),
                    "tie_in_type",
                    if (isEdit) cyvaTraCCMCathodic?.tie_in_type else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_insulating_washers_type),
                    "insulating_washers_type",
                    if (isEdit) cyvaTraCCMCathodic?.insulating_washers_type else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_insulating_washers_per_face),
                    "insulating_washers_per_face",
                    if (isEdit) cyvaTraCCMCathodic?.insulating_washers_per_face else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            assetFields.add(Field(
                    activity?.getString(R.string.al_is_shorted),
                    "is_if_shorted",
                    if (isEdit) cyvaTraCCMCathodic?.is_if_shorted else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", false, true))
            // The list holds 36 fields in the order they were added: 13 general fields, 8
            // downstream, 8 upstream and 7 unprefixed.
            return assetFields
        }


        /**
         * Unlike the asset and CP site builders, this one declares a non-null return type. The
         * same isEdit!! on its first field throws when isEdit is null.
         */
        fun buildLocationFields(activity: Activity?, isEdit: Boolean?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?): ArrayList<Field> {

            val locationFields = arrayListOf<Field>()

            // The first five location fields pass true as the tenth argument, where the asset
            // fields pass false. For sub_project_id the last argument is !isEdit: true when
            // creating and false when editing, while system, plant and location pass true in both
            // modes.
            locationFields.add(Field(
                    activity?.getString(R.string.al_sub_project),
                    "sub_project_id",
                    if (isEdit!!) cyvaTraCCMCathodic?.subProjectId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", true, !isEdit))
            // In edit mode a null record gives null values here just as in the asset list, because
            // each value goes through cyvaTraCCMCathodic?.
            locationFields.add(Field(
                    activity?.getString(R.string.al_system),
                    "system_id",
                    if (isEdit) cyvaTraCCMCathodic?.systemId else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", true, true))
            // The last flag here is true when creating, and in edit mode only when the record has
            // no activity name (null or empty), so an existing activity keeps it false. extra
            // carries the record's activityId even in create mode, where a null record makes it
            // null.
            locationFields.add(Field(
                    activity?.getString(R.string.al_activity),
                    "cathodic_activity",
                    if (isEdit) cyvaTraCCMCathodic?.activityName else "",
                    FieldType.DROP_DOWN, 1, 1, arrayListOf(), "", "", true,
                    !isEdit || cyvaTraCCMCathodic?.activityName.isNullOrEmpty(),
                    extra = cyvaTraCCMCathodic?.activityId))
            // Plant and location are free INPUT fields. The "location" key reads the record's
            // locationDescription.
            locationFields.add(Field(
                    activity?.getString(R.string.al_plant),
                    "plant",
                    if (isEdit) cyvaTraCCMCathodic?.plant else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", true, true))
            locationFields.add(Field(
                    activity?.getString(R.string.al_location),
                    "location",
                    if (isEdit) cyvaTraCCMCathodic?.locationDescription else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", true, true))

            // The geocoordinates field reuses the al_location label from the field above. Its
            // value is "" in both modes, so the record never affects it. Its trailing flags are
            // false, true.
            locationFields.add(Field(
                    activity?.getString(R.string.al_location),
                    "geocoordinates", "", FieldType.GEO_COORDINATES, 1, 1, arrayListOf(), "", "", false, true))
            // The media field has "" as its label, key and value, so it stays the same whatever
            // activity, isEdit or record are passed.
            locationFields.add(Field("", "", "", FieldType.MEDIA, 1, 1, arrayListOf(), "", "", false, true))
            // The list ends with seven fields: five from the record, then geocoordinates, then
            // media.
            return locationFields
        }


        /**
         * This builds eight INPUT fields. The record holds only the reference electrode among
         * them, so in edit mode that field shows the record's value; the others start "" in both
         * modes.
         */
        fun buildCpSiteFields(activity: Activity?, isEdit: Boolean?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?): ArrayList<Field>? {
            // This list is local to the call and shares nothing with the list of the same name in
            // buildAssetFields.
            val assetFields = arrayListOf<Field>()
            // The `isEdit!!` in the last field throws NullPointerException when isEdit is null.
            // Every field in this list ends with the flags false, false, unlike the asset and
            // location lists, which end with true.
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_site),
                    "CP_site",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_set_up),
                    "CP_set_up",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_type_of_rdx),
                    "CP_types_of_rdx",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_section_length),
                    "CP_section_length",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_type_of_coating),
                    "CP_type_of_coating",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_cp_installed),
                    "CP_cp_installed",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_tag_number),
                    "tag_number",
                    "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            // This is the only CP site field that reads the record. It uses referenceElectrode,
            // while buildAssetFields reads referenceElectrodeId. Because the null check on isEdit
            // only happens here, a null isEdit throws after seven fields are added. The exception
            // escapes the method, so the partly built list is never returned.
            assetFields.add(Field(
                    activity?.getString(R.string.al_cp_reference_electrode),
                    "reference_electrode",
                    if (isEdit!!) cyvaTraCCMCathodic?.referenceElectrode else "",
                    FieldType.INPUT, 1, 1, arrayListOf(), "", "", false, false))
            // The method always returns eight fields, even though its return type is nullable.
            return assetFields
        }

        /**
         * The location fields are built before the asset fields, so a null isEdit throws inside
         * buildLocationFields and buildAssetFields never runs. The CP site fields are not part of
         * these containers.
         */
        fun buildContainers(activity: Activity?, isEdit: Boolean?, cyvaTraCCMCathodic: CyvaTraCCMCathodic?): ArrayList<Container>? {
            val containers = arrayListOf<Container>()

            // The first container is LINEAR_VERTICAL with "" as its title and false as its first
            // argument, and it holds the seven location fields.
            containers.add(Container(false, "", ContainerType.LINEAR_VERTICAL, buildLocationFields(activity, isEdit, cyvaTraCCMCathodic)))
            // The second container's title comes from the minor_asset string and is null when
            // activity is null. It uses the TABLE type for the 36 asset fields.
            containers.add(Container(false, activity?.getString(R.string.minor_asset), ContainerType.TABLE, buildAssetFields(activity, isEdit, cyvaTraCCMCathodic)))
            // The result always holds exactly two containers, location first and assets second,
            // and is never null despite the nullable return type.
            return containers
        }

    }

}
