package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils
import java.util.Locale

/**
 * Collects the dynamic form's field values into one CyvaTraSE. Asset codes for edits come
 * from the hosting activity, so a null activity leaves the code empty.
 */
class AssetDynamicForms(
    private val activity: Activity?,
    private val assetCategoryId: String?
) {
    /**
     * Drives two things: whether a component list is built, and whether the many per-asset fields
     * are blanked to null.
     */
    private var hasComponent = false
    private var mapMetaObject: MapMetaObject? = null

    /**
     * An empty string is sent as null, the same as an unset value.
     */
    var assetTypeId: String? =null
    var assetClassId: String? =null

    /**
     * Sent alongside the form's "sub_project_id" tag value, not instead of it; "" is sent as null.
     */
    var subProjectId: String? =null
    /**
     * Sent alongside the form's "system_id" tag value; "" is sent as null.
     */
    var systemId: String? =null

    /**
     * Only the first non-empty entry is sent, and none at all when hasComponent is true.
     */
    var serviceIds: ArrayList<String>? = null

    var notes: String? = null

    private var locationType: String = ""


    /**
     * isEdit chooses between keeping the existing code and issuing a new one. isEdit and isLocal
     * together decide the sync status and which timestamp is stamped.
     */
    fun getCyvaTraSEModel(isLocal: Boolean, isEdit: Boolean): CyvaTraSE? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        // Gson writes a null mapMetaObject as the text "null".
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        // Called with "" unless locationType has been changed.
        val locationItem = getLocationItem(locationType)
        // Components are built only when hasComponent is true; otherwise the field is null.
        val components = if (hasComponent) getComponents() else null
        // Stays "" when editing from anything other than an AddEditAssetManagementActivity showing
        // an AddEditAssetManagementFragment, including a null activity.
        var assetTypeCode: String? = ""
        //for creating new entry it will be current timestamp
        if (isEdit) {
            if (activity is AddEditAssetManagementActivity &&
                activity.currentFragment is AddEditAssetManagementFragment
            ) {
                // The fragment must hold a non-null assetTypeCode during an edit, or this throws
                // NullPointerException.
                assetTypeCode =
                    (activity.currentFragment as AddEditAssetManagementFragment).assetTypeCode!!
            }
        } else {
            //for creating new asset we pick time stamp as its asset code
            assetTypeCode = System.currentTimeMillis().toString()
        }
        // Arguments are positional and must follow the CyvaTraSE constructor order. Every
        // field guarded by !hasComponent is sent as null whenever the asset has components. Empty
        // strings become null through takeIf. Each design/op pressure and temperature tag is read
        // three ways: through getMinMaxValueByTag with false, with true, and through
        // getValueByTag.
        return CyvaTraSE(
            getValueByTag("apex_angle").takeIf { !hasComponent && it != "" },
            getValueByTag("api_method").takeIf { it != "" },
            getValueByTag("asset_tag_name").takeIf { it != "" },
            getValueByTag("cathodic_protection").takeIf { it != "" },
            getContentDescriptionByTag("commissioning_date").takeIf { it != "" },
            getValueByTag("external_coating").takeIf { !hasComponent && it != "" },
            null,
            getValueByTag("corrosion_allowance").takeIf { !hasComponent && it != "" },
            getValueByTag("corrosion_allowance_unit").takeIf { !hasComponent && it != "" },
            getValueByTag("course_height").takeIf { !hasComponent && it != "" },
            getValueByTag("course_number").takeIf { !hasComponent && it != "" },
            getValueByTag("critical_equipment").takeIf { it != "" },
            getValueByTag("criticality").takeIf { it != "" },
            getValueByTag("description").takeIf { it != "" },
            getValueByTag("design_code").takeIf { it != "" },
            getValueByTag("dish_radius").takeIf { !hasComponent && it != "" },
            getValueByTag("distance_from_bottom").takeIf { !hasComponent && it != "" },
            getValueByTag("equipment_class_id").takeIf { it != "" },
            getValueByTag("equipment_type_id").takeIf { it != "" },
            getValueByTag("fill_height").takeIf { it != "" },
            getValueByTag("floor_plate_has_detection").takeIf { it != "" },
            getValueByTag("floor_plate_has_lining").takeIf { !hasComponent && it != "" },
            getValueByTag("functional_location").takeIf { it != "" },
            hasComponent,
            getValueByTag("head_diameter").takeIf { !hasComponent && it != "" },
            getValueByTag("impact_test").takeIf { it != "" },
            getValueByTag("inside_radius").takeIf { !hasComponent && it != "" },
            getValueByTag("insulation").takeIf { !hasComponent && it != "" },
            getValueByTag("knuckle_radius").takeIf { !hasComponent && it != "" },
            getValueByTag("internal_lining").takeIf { !hasComponent && it != "" },
            getValueByTag("material").takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("design_pressure", false).takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("design_temp", false).takeIf { !hasComponent && it != "" },
            getValueByTag("max_op_fill_height").takeIf { it != "" },
            getMinMaxValueByTag("op_pressure", false).takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("op_temp", false).takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("design_pressure", true).takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("design_temp", true).takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("op_pressure", true).takeIf { !hasComponent && it != "" },
            getMinMaxValueByTag("op_temp", true).takeIf { !hasComponent && it != "" },
            getValueByTag("min_tensile_strength").takeIf { !hasComponent && it != "" },
            getValueByTag("min_yield_strength").takeIf { !hasComponent && it != "" },
            getValueByTag("nominal_wall_thickness").takeIf { !hasComponent && it != "" },
            getValueByTag("nominal_wall_thickness_unit").takeIf { !hasComponent && it != "" },
            getValueByTag("normal_capacity").takeIf { it != "" },
            getValueByTag("normal_capacity_unit").takeIf { it != "" },
            getValueByTag("se_operational_status").takeIf { it != "" },
            getValueByTag("orientation").takeIf { it != "" },
            getValueByTag("outside_radius").takeIf { !hasComponent && it != "" },
            getValueByTag("plate_thickness").takeIf { !hasComponent && it != "" },
            assetTypeCode,
            getValueByTag("pv_formula").takeIf { it != "" },
            getValueByTag("pwht").takeIf { it != "" },
            getValueByTag("regulatory").takeIf { it != "" },
            getValueByTag("service_id").takeIf { !hasComponent && it != "" },
            serviceIds?.firstOrNull { !hasComponent && it != "" },
            getValueByTag("specify_gravity").takeIf { it != "" },
            subProjectId.takeIf { it != "" },
            getValueByTag("sub_project_id").takeIf { it != "" },
            systemId.takeIf { it != "" },
            getValueByTag("system_id").takeIf { it != "" },
            getValueByTag("tank_diameter").takeIf { it != "" },
            getValueByTag("tank_height").takeIf { it != "" },
            getValueByTag("vessel_length").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("vessel_length_unit").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("vessel_length_type").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("inner_diameter").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("inner_diameter_unit").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("outer_diameter").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("outer_diameter_unit").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("radiography").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("vessel_head_type").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("remarks").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("No_of_PVSVs").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("PVSV_Details").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("No_of_BOH").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("BOH_Details").takeIf { it.isNullOrEmpty().not() },
            DateUtils.getConvertDate(
                getValueByTag("Construction_Date").takeIf { it != "" },
                "dd/MM/yyyy",
                "yyyy-MM-dd",
                Locale.ENGLISH
            ),
            DateUtils.getConvertDate(
                getValueByTag("Major_Repair_Reconstruction_Date").takeIf { it != "" },
                "dd/MM/yyyy",
                "yyyy-MM-dd",
                Locale.ENGLISH
            ),
            getValueByTag("No_of_Major_Repair_Reconstruction ").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("Anchor_present?").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("No of Anchors").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("Wind girder present?").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("No. of Wind Girders").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("Curb angle").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("Roof Type").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("Floor Type").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("Manufacturer").takeIf { it.isNullOrEmpty().not() },
            getValueByTag("underground").takeIf { it != "" },
            getValueByTag("unit_design_pressure").takeIf { !hasComponent && it != "" },
            getValueByTag("unit_design_temperature").takeIf { !hasComponent && it != "" },
            getValueByTag("unit_op_pressure").takeIf { !hasComponent && it != "" },
            getValueByTag("unit_op_temp").takeIf { !hasComponent && it != "" },
            editedUtcDateTime = if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            lastInspection = null,
            nextInspection = null,
            components,
            assetClassId.takeIf { it != "" },
            assetTypeId.takeIf { it != "" },
            getValueByTag("sour_service").takeIf { it != "" },
            assetCategoryId,
            "pending",
            locationItem,
            getValueByTag("design_pressure").takeIf { !hasComponent && it != "" },
            getValueByTag("design_temp").takeIf { !hasComponent && it != "" },
            getValueByTag("op_temp").takeIf { !hasComponent && it != "" },
            getValueByTag("op_pressure").takeIf { !hasComponent && it != "" },
            createdUtcDateTime =
                if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
            isLocal
        ).apply {
            // Only an edit of a non-local record counts as "Edited". Editing a local record keeps
            // it "Created", matching the timestamp rule in the constructor call: exactly one of
            // createdUtcDateTime and editedUtcDateTime is set.
            syncStatus = if (isEdit && !isLocal) "Edited" else {
                "Created"
            }
            // Set after construction because both coordinates are derived from the same
            // locationItem passed to the constructor.
            currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            // Uses the same locationItem as the latitude, so the pair stays consistent.
            currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
    }

}
