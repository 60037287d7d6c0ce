/*
 * Builds the two sections of a dynamic form for creating or editing a coupon record.
 * buildContainers calls buildLocationFields and then buildCouponFields with the same activity,
 * edit flag and coupon, and wraps each list in a Container, with the location list first and the
 * coupon list second. Each builder makes a new ArrayList on every call, so callers share no state
 * with this class or with each other. In edit mode, fields tied to a coupon property are prefilled
 * from it; in create mode they start as empty strings. Labels come from string resources looked up
 * through the activity, so a null activity leaves those labels null.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

/**
 * Holds only companion functions and no fields, so callers use CouponFormFactory.buildContainers
 * and the two builders without creating an instance.
 */
class CouponFormFactory {
    companion object {
        /**
         * Builds the location section. It holds four drop-downs and a plant input, then an
         * add-location button, a device type drop-down, a geocoordinates field and a media field,
         * in that order. isEdit must not be null: the first field forces it with !!, which throws
         * a NullPointerException before any field is added. Every Field here passes 1, 1, a new
         * empty ArrayList and two empty strings as its fifth to ninth arguments.
         */
        fun buildLocationFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMCoupon: CyvaTraCCMCoupon?
        ): ArrayList<Field> {
            // A new list on each call, so changes a caller makes to one returned list never reach
            // a later call.
            val fields = ArrayList<Field>()

            // isEdit!! throws when isEdit is null. Once it passes, Kotlin smart-casts the
            // parameter to a non-null Boolean, which is why the later fields in this method test
            // isEdit without !!. This is the only field in the section whose last argument depends
            // on the mode: !isEdit gives true when creating and false when editing, while every
            // other field here passes true.
            fields.add(
                Field(
                    activity?.getString(R.string.sub_project),
                    "sub_project_id",
                    if (isEdit!!) cyvaTraCCMCoupon?.subProjectId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    true,
                    !isEdit
                )
            )

            // In edit mode the value comes from activityName under the coupon_activity_id key. If
            // the coupon is null in edit mode, the safe call yields null rather than "".
            fields.add(
                Field(
                    activity?.getString(R.string.product_activity),
                    "coupon_activity_id",
                    if (isEdit) cyvaTraCCMCoupon?.activityName else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    true,
                    true
                )
            )

            // Filled from systemId in edit mode. This and the four fields around it pass true as
            // the tenth argument, while the button, geocoordinates and media fields below pass
            // false.
            fields.add(
                Field(
                    activity?.getString(R.string.product_system),
                    "system_id",
                    if (isEdit) cyvaTraCCMCoupon?.systemId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    true,
                    true
                )
            )

            // plant is the only INPUT field in this section; the others are drop-downs, a button,
            // geocoordinates or media.
            fields.add(
                Field(
                    activity?.getString(R.string.product_plant),
                    "plant",
                    if (isEdit) cyvaTraCCMCoupon?.plant else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    true,
                    true
                )
            )

            // In edit mode this is filled from locationDescription under the coupon_location_id
            // key.
            fields.add(
                Field(
                    activity?.getString(R.string.product_location),
                    "coupon_location_id",
                    if (isEdit) cyvaTraCCMCoupon?.locationDescription else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    true,
                    true
                )
            )
            // run only scopes the local val field, so the button can be configured before it is
            // added without leaving the name in the method scope.
            run {
                // The button's value is "" in both create and edit mode, and its tenth argument is
                // false.
                val field = Field(
                    activity?.getString(R.string.asset_add_new_location),
                    "chemical_Add_new_location",
                    "",
                    FieldType.BUTTON, 1, 1, ArrayList(), "", "",
                    false,
                    true
                )

                field.bgColor

                // bgColor is assigned after construction and before the add, so the list receives
                // the button with this color resource id already set; it is an R.color id, not a
                // resolved color value.
                field.bgColor = R.color.fab_bg_default

                // Added sixth, between the location drop-down and the device type drop-down.
                fields.add(field)
            }

            // Filled from deviceTypeId in edit mode, like the other drop-downs that take an id
            // property.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_locations_device_type),
                    "device_type_id",
                    if (isEdit) cyvaTraCCMCoupon?.deviceTypeId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    true,
                    true
                )
            )

            // Uses the same R.string.product_location label as the location drop-down, but with
            // its own key and the GEO_COORDINATES type. Its value is "" in both modes, so edit
            // mode does not prefill coordinates from the coupon.
            fields.add(
                Field(
                    activity?.getString(R.string.product_location),
                    "geocoordinates",
                    "",
                    FieldType.GEO_COORDINATES,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // Label, key and value are all empty in both modes; only the MEDIA type sets this
            // field apart, and it is the last of the nine fields.
            fields.add(
                Field(
                    "",
                    "",
                    "",
                    FieldType.MEDIA,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // Returns the nine fields in the order they were added.
            return fields
        }

        /**
         * Builds the coupon detail section with 39 fields. Like buildLocationFields, it needs a
         * non-null isEdit, which the first field enforces. Every field here passes false as the
         * tenth argument and true as the eleventh, so only the values change between create and
         * edit mode. The return type is nullable, but the only return hands back the filled list.
         */
        fun buildCouponFields(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMCoupon: CyvaTraCCMCoupon?
        ): ArrayList<Field>? {
            // A new list on each call, as in buildLocationFields.
            val fields = ArrayList<Field>()

            // Here too isEdit!! throws on null and smart-casts isEdit for the rest of the method.
            // For example, isEdit = true copies the coupon's pid, isEdit = true with a null coupon
            // gives null, and isEdit = false gives "".
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_pid),
                    "pid",
                    if (isEdit!!) cyvaTraCCMCoupon?.pid else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // The line fields (number, diameter, material) are plain INPUT fields filled from the
            // matching camelCase properties.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_line_number),
                    "line_number",
                    if (isEdit) cyvaTraCCMCoupon?.lineNumber else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_line_diameter),
                    "line_diameter",
                    if (isEdit) cyvaTraCCMCoupon?.lineDiameter else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // The key standoff_inches takes standoffInches; the value is passed as read, with no
            // conversion here.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_standoff),
                    "standoff_inches",
                    if (isEdit) cyvaTraCCMCoupon?.standoffInches else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_line_material),
                    "line_material",
                    if (isEdit) cyvaTraCCMCoupon?.lineMaterial else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // service_id is the first drop-down in this section and takes serviceId in edit mode.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_service_id),
                    "service_id",
                    if (isEdit) cyvaTraCCMCoupon?.serviceId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_operation_pressure),
                    "operating_pressure",
                    if (isEdit) cyvaTraCCMCoupon?.operatingPressure else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_operation_temperature),
                    "operating_temperature",
                    if (isEdit) cyvaTraCCMCoupon?.operatingTemperature else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // orientation_id and access_fitting_type_id are drop-downs filled from their id
            // properties.
            fields.add(
                Field(
                    activity?.getString(R.string.orientation_id),
                    "orientation_id",
                    if (isEdit) cyvaTraCCMCoupon?.orientationId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_access_fitting),
                    "access_fitting_type_id",
                    if (isEdit) cyvaTraCCMCoupon?.accessFittingTypeId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_instrumentation),
                    "instrumentation",
                    if (isEdit) cyvaTraCCMCoupon?.instrumentation else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.probe_extension_adapter),
                    "probe_extension_adapter",
                    if (isEdit) cyvaTraCCMCoupon?.probeExtensionAdapter else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // A drop-down filled from probeTechnologyDataLoggerId; the probe fields around it are
            // INPUT fields.
            fields.add(
                Field(
                    activity?.getString(R.string.probe_technology_data_logger_id),
                    "probe_technology_data_logger_id",
                    if (isEdit) cyvaTraCCMCoupon?.probeTechnologyDataLoggerId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.probe_type_model),
                    "probe_type_model",
                    if (isEdit) cyvaTraCCMCoupon?.probeTypeModel else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_logging_interval),
                    "logging_interval",
                    if (isEdit) cyvaTraCCMCoupon?.loggingInterval else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // This is the only DATE_TIME field in either builder. Its value is
            // probeInstallationDate as stored on the coupon, with no formatting here.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_probe_installation_date),
                    "probe_installation_date",
                    if (isEdit) cyvaTraCCMCoupon?.probeInstallationDate else "",
                    FieldType.DATE_TIME,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_holder_tag_no),
                    "coupon_holder_tag_no",
                    if (isEdit) cyvaTraCCMCoupon?.couponHolderTagNo else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // coupon_material_density_id, coupon_type_area_id and online_id are consecutive
            // drop-downs filled from their id properties.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_material_density_id),
                    "coupon_material_density_id",
                    if (isEdit) cyvaTraCCMCoupon?.couponMaterialDensityId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_type_area_id),
                    "coupon_type_area_id",
                    if (isEdit) cyvaTraCCMCoupon?.couponTypeAreaId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.coupon_online_id),
                    "online_id",
                    if (isEdit) cyvaTraCCMCoupon?.onlineId else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // tool is a drop-down whose key has no _id suffix; it takes the coupon's tool
            // property.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_tool),
                    "tool",
                    if (isEdit) cyvaTraCCMCoupon?.tool else "",
                    FieldType.DROP_DOWN,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // scaffold_id and access_id are INPUT fields even though their keys end in _id; the
            // other _id keys in this section are drop-downs.
            fields.add(
                Field(
                    activity?.getString(R.string.coupon_scaffold_id),
                    "scaffold_id",
                    if (isEdit) cyvaTraCCMCoupon?.scaffoldId else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // Besides the additional comments field at the end, this is the only field built with
            // the longer constructor form: true, null, then true. Its key is used exactly as
            // written, including the spaces and the slash. The same goes for the other keys here
            // with spaces or mixed case, such as "Wall Thickness/Pipe Schedule" and
            // "VAL_FLOW_RATE".
            fields.add(
                Field(
                    activity?.getString(R.string.device_part_serial_no),
                    "Device Part/Serial No",
                    if (isEdit) cyvaTraCCMCoupon?.device_part_serial_no else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true,
                    true,null,
                    true
                )
            )

            // From here on, labels come from ccm_ string resources, and edit-mode values come from
            // snake_case coupon properties such as flow_rate and access_fitting_material.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_access_id_locationID),
                    "access_id",
                    if (isEdit) cyvaTraCCMCoupon?.accessId else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Flow_Rate),
                    "VAL_FLOW_RATE",
                    if (isEdit) cyvaTraCCMCoupon?.flow_rate else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // The key VAL_Access_Fitting_Utilized takes access_fitting_utilized, so key and
            // property names differ in prefix and case.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Access_Fitting_Unit),
                    "VAL_Access_Fitting_Utilized",
                    if (isEdit) cyvaTraCCMCoupon?.access_fitting_utilized else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Access_Fitting_Material),
                    "access_fitting_material",
                    if (isEdit) cyvaTraCCMCoupon?.access_fitting_material else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Carrier_Plug_Material),
                    "carrier_plug_material",
                    if (isEdit) cyvaTraCCMCoupon?.carrier_plug_material else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Plug_seal_Material),
                    "VAL_plug_seal_material",
                    if (isEdit) cyvaTraCCMCoupon?.plug_seal_material else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // Filled from wall_thickness_pipeschedule in edit mode.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_wall_thickness),
                    "Wall Thickness/Pipe Schedule",
                    if (isEdit) cyvaTraCCMCoupon?.wall_thickness_pipeschedule else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_monitoring_location),
                    "monitoring_location",
                    if (isEdit) cyvaTraCCMCoupon?.monitoring_location else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Type_of_cover_fitted),
                    "type_of_cover_fitted",
                    if (isEdit) cyvaTraCCMCoupon?.type_of_cover_fitted else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // The key PRC/Cover Material takes prc_cover_material; the next field uses the
            // lowercase key prc_seal_material.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_PRC_Material),
                    "PRC/Cover Material",
                    if (isEdit) cyvaTraCCMCoupon?.prc_cover_material else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_PRC_Seal_Material),
                    "prc_seal_material",
                    if (isEdit) cyvaTraCCMCoupon?.prc_seal_material else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_can_id),
                    "cover_condition_BVPG",
                    if (isEdit) cyvaTraCCMCoupon?.cover_condition_BVPG else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Total_Length),
                    "total_assembly_length",
                    if (isEdit) cyvaTraCCMCoupon?.total_assembly_length else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // Filled from latest_reading and passed through as stored; nothing here reads or
            // compares it.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Latest_Reading),
                    "latest_reading",
                    if (isEdit) cyvaTraCCMCoupon?.latest_reading else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )

            // Filled from known_service_history. Its last argument is true, as for every field in
            // this section.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Known_Service_History),
                    "Known Service History",
                    if (isEdit) cyvaTraCCMCoupon?.known_service_history else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true
                )
            )
            // This uses the same longer constructor form as the serial number field: true,
            // null, then true.
            fields.add(
                Field(
                    activity?.getString(R.string.ccm_Additional_Comment),
                    "additional_comments",
                    if (isEdit) cyvaTraCCMCoupon?.additional_comments else "",
                    FieldType.INPUT,
                    1, 1, ArrayList(), "", "",
                    false,
                    true,
                    true,null,
                    true
                )
            )

            // Returns the 39 fields in the order they were added.
            return fields
        }

        /**
         * Assembles the whole form. Both builders run with the same arguments, location first, so
         * a null isEdit throws out of buildLocationFields before buildCouponFields runs. The
         * return type is nullable, but this function always returns a two-element list.
         */
        fun buildContainers(
            activity: Activity?,
            isEdit: Boolean?,
            cyvaTraCCMCoupon: CyvaTraCCMCoupon?
        ): ArrayList<Container>? {
            // A new list per call, holding only the two containers built below.
            val containers = ArrayList<Container>()

            // The first container has a false flag, an empty title and a LINEAR_VERTICAL layout,
            // and it holds the nine location fields.
            val container1 = Container(
                false,
                "",
                ContainerType.LINEAR_VERTICAL,
                buildLocationFields(activity, isEdit, cyvaTraCCMCoupon)
            )

            // The second container has a true flag, the section heading string (null when activity
            // is null) and a TABLE layout, and it holds the 39 coupon fields.
            val container2 = Container(
                true,
                activity?.getString(R.string.coupon_section_head),
                ContainerType.TABLE,
                buildCouponFields(activity, isEdit, cyvaTraCCMCoupon)
            )

            // The order of the adds sets the list order: index 0 is the location section and index
            // 1 is the coupon section.
            containers.add(container1)
            containers.add(container2)

            return containers
        }
    }
}
