package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import c4.e_2
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import app.quadevan.FormFieldBuilder

class AssetDynamicForms(
    private val activity: Activity?,
    private val cyvaTraSE: CyvaTraSE?
) {

    /**
     * Holds one id per stored component. Its size sets how many leading components are locked
     * against removal in edit mode.
     */
    private var componentsIdsByPosition = ArrayList<String>()
    /**
     * Count of components built so far. Component fields carry this count minus one as their
     * index.
     */
    var componentIndex = 0
    /**
     * Starts as "" so adding a new location is refused until a sub-project is set.
     */
    private var subProjectId: String? = "" // Initialize with an empty string
    private var locationIdSelected: String? = null
    private var locationNameSelected: String = ""
    private var componentLinear: LinearLayout? = null
    private var advancedTableLayout: TableLayout? = null
    private var hasComponent: Boolean = false
    private var isEdit: Boolean = false
    private var locationdocuments: ArrayList<Document>? = null

    /**
     * Returns a fixed label when at least one document is passed, otherwise an empty string. It
     * never returns null and never returns the document names.
     */
    private fun getLocationDocumentsNames(doumentsList: List<Document>?): String? {
        UtilsFun.logDebug("documentatt", "getLocationDocumentsNames: start")
        var names = ""
        if (doumentsList != null && doumentsList.isNotEmpty()) {
            UtilsFun.logDebug(
                "documentatt",
                "getLocationDocumentsNames:  size " + doumentsList.size
            )
            UtilsFun.logDebug(
                "documentatt",
                "getLocationDocumentsNames: " + doumentsList[0].documentName + " and sync status " + doumentsList[0].syncStatus
            )

            // Only documents flagged showOnMap are kept. The stored list is replaced only when the
            // input is non-empty, so a null or empty input leaves the previous selection in place.
            locationdocuments = ArrayList(doumentsList.filter {
                it.showOnMap
            })

            return "image/document selected".replace(",$", "")
        }
        return names
    }

    /**
     * Rules are checked in order and the first failure wins: it shows a toast, scrolls and shakes
     * the offending view, and returns false. Returns true only when every rule passes.
     */
    private fun checkCyvaTraSEField(): Boolean {
        // Criticality is required only when critical_equipment is exactly "Yes".
        if (getValueByTag("critical_equipment").equals("Yes")
            && getValueByTag("criticality").equals("")) {
            AppUtils.showToast(activity!!, activity.getString(R.string.criticality_is_required))
            // The advanced section is opened first, and the scroll is posted so it runs after the
            // section has been laid out open.
            closeOpenAdvancedSection(true)
            advancedTableLayout?.post {
                scrollAndShakeViewByTag("criticality")
            }
            return false
        } else if (getValueByTag("normal_capacity")!!.isNotEmpty()
            && getValueByTag("normal_capacity_unit").equals(""))
        {
            AppUtils.showToast(activity!!, activity.getString(R.string.normal_capacity_unit_is_required))
            closeOpenAdvancedSection(true)
            advancedTableLayout?.post {
                scrollAndShakeViewByTag("normal_capacity_unit")
            }
            return false
        }else {

            //check component fields required
            val cont = componentLinear!!.childCount - 1
            // Runs once per child of componentLinear and does nothing when it has no children.
            // componentLinear must be non-null.
            for (i in 0..cont) {
                val childAt = componentLinear?.getChildAt(i)
                // component_name is required only when has_component is "Yes". The remaining
                // component rules apply to every row regardless.
                if (getValueByTag("has_component").equals("Yes")
                    && getValueByTagForComponents(
                        "component_name",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!,activity.getString(R.string.component_name_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "component_name",
                        childAt
                    )
                    return false;
                } else if (getValueByTagForComponents(
                        "material",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.material_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "material",
                        childAt
                    )
                    return false;
                } else if (getValueByTagForComponents(
                        "service_id",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.material_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "material",
                        childAt
                    )
                    return false;
                } else if (!getValueByTagForComponents(
                        "op_temp",
                        childAt
                    ).equals("")
                    && getValueByTagForComponents(
                        "unit_op_temp",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.operating_temperature_unit_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "unit_op_temp",
                        childAt
                    )
                    return false;
                } else if (!getValueByTagForComponents(
                        "design_temp",
                        childAt
                    ).equals("")
                    && getValueByTagForComponents(
                        "unit_design_temperature",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.design_temperature_unit_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "unit_design_temperature",
                        childAt
                    )
                    return false;
                } else if (!getValueByTagForComponents(
                        "op_pressure",
                        childAt
                    ).equals("")
                    && getValueByTagForComponents(
                        "unit_op_pressure",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.operating_pressure_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "unit_op_pressure",
                        childAt
                    )
                    return false;
                } else if (!getValueByTagForComponents(
                        "design_pressure",
                        childAt
                    ).equals("")
                    && getValueByTagForComponents(
                        "unit_design_pressure",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.design_pressure_unit_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "unit_design_pressure",
                        childAt
                    )
                    return false;
                } else if (!getValueByTagForComponents(
                        "corrosion_allowance",
                        childAt
                    ).equals("")
                    && getValueByTagForComponents(
                        "corrosion_allowance_unit",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!, activity.getString(R.string.corrosion_allowance_unit_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "corrosion_allowance_unit",
                        childAt
                    )
                    return false;
                } else if (!getValueByTagForComponents(
                        "nominal_wall_thickness",
                        childAt
                    ).equals("")
                    && getValueByTagForComponents(
                        "nominal_wall_thickness_unit",
                        childAt
                    ).equals("")
                ) {
                    AppUtils.showToast(activity!!,activity.getString(R.string.nominal_wall_thickness_unit_is_required))
                    scrollAndShakeViewByTagForComponents(
                        "nominal_wall_thickness",
                        childAt
                    )
                    return false;
                }

                val minMaxDesignPressure = getMinMaxValueByTagForComponents(
                    "design_pressure",
                    true,
                    childAt
                )
                val maxMaxDesignPressure = getMinMaxValueByTagForComponents(
                    "design_pressure",
                    false,
                    childAt
                )

                val minMaxOperatingPressure = getMinMaxValueByTagForComponents(
                    "op_pressure",
                    true,
                    childAt
                )
                val maxMaxOperatingPressure = getMinMaxValueByTagForComponents(
                    "op_pressure",
                    false,
                    childAt
                )
                val minMaxDesignTemperature = getMinMaxValueByTagForComponents(
                    "design_temp",
                    true,
                    childAt
                )
                val maxMaxDesignTemperature = getMinMaxValueByTagForComponents(
                    "design_temp",
                    false,
                    childAt
                )
                val minMaxOperatingTemperature = getMinMaxValueByTagForComponents(
                    "op_temp",
                    true,
                    childAt
                )
                val maxMaxOperatingTemperature = getMinMaxValueByTagForComponents(
                    "op_temp",
                    false,
                    childAt
                )

                if (!minMaxDesignPressure.equals("") && !maxMaxDesignPressure.equals("")) {
                    val min = minMaxDesignPressure!!.toDouble()
                    val max = maxMaxDesignPressure!!.toDouble()
                    if (min > max) {
                        AppUtils.showToast(activity!!,activity.getString(R.string.minimum_design_pressure_Not_be_greater_than_maximum))
                        scrollAndShakeViewByTagForComponents(
                            "design_pressure",
                            childAt
                        )
                        return false;
                    }
                }

                if (!minMaxOperatingPressure.equals("") && !maxMaxOperatingPressure.equals("")) {
                    val min = minMaxOperatingPressure!!.toDouble()
                    val max = maxMaxOperatingPressure!!.toDouble()
                    if (min > max) {
                        AppUtils.showToast(activity!!,activity.getString(R.string.minimum_operating_pressure_must_not_be_greater_than_maximum))
                        scrollAndShakeViewByTagForComponents(
                            "op_pressure",
                            childAt
                        )
                        return false;
                    }
                }

                if (!minMaxDesignTemperature.equals("") && !maxMaxDesignTemperature.equals("")) {
                    val min = minMaxDesignTemperature!!.toDouble()
                    val max = maxMaxDesignTemperature!!.toDouble()
                    if (min > max) {
                        AppUtils.showToast(activity!!,activity.getString(R.string.minimum_design_temperature_must_not_be_greater_than_maximum))

                        scrollAndShakeViewByTagForComponents(
                            "design_temp",
                            childAt
                        )
                        return false;
                    }
                }

                if (!minMaxOperatingTemperature.equals("") && !maxMaxOperatingTemperature.equals("")) {
                    val min = minMaxOperatingTemperature!!.toDouble()
                    val max = maxMaxOperatingTemperature!!.toDouble()
                    if (min > max) {
                        AppUtils.showToast(activity!!,activity.getString(R.string.minimum_operating_temperature_must_not_be_greater_than_maximum))
                        scrollAndShakeViewByTagForComponents(
                            "op_temp",
                            childAt
                        )
                        return false;
                    }
                }
            }
        }
        return true
    }

    /**
     * Acts only when the current fragment is AddEditAssetManagementFragment with category
     * "cyvaTra-wk-feature". fillEquipmentsDrop receives (subProjectId, routeId), the reverse
     * of this method's parameter order.
     */
    private fun fillEquipmentsDropIfNessery(routeId: String?, subProjectId: String?) {
        if (activity is AddEditAssetManagementActivity
            && (activity as AddEditAssetManagementActivity).getCurrentFragment() is AddEditAssetManagementFragment
            && ((activity as AddEditAssetManagementActivity).getCurrentFragment() as AddEditAssetManagementFragment).getAssetCategoryType()
                .equals("cyvaTra-wk-feature")
        ) {
            ((activity as AddEditAssetManagementActivity).getCurrentFragment() as AddEditAssetManagementFragment).fillEquipmentsDrop(
                subProjectId,
                routeId
            )
        }
    }

    /**
     * Only acts when hasComponent is set. The new component is appended after the last existing
     * row.
     */
    private fun onAddComponentFieldClick(forms: AssetDynamicForms, view: View) {
        if (forms.hasComponent) {
            val container = Container(
                false,
                "",
                ContainerType.TABLE,
                FormFieldBuilder.buildPressureVesselFields(forms.activity, false, forms.cyvaTraSE),
                true
            )
            // Clears the builder's defaults and tags every field as a component field. Each field
            // gets index componentIndex - 1; componentIndex itself is not incremented here.
            fun List<Field>.setAllValuesEmpty() {
                forEach {
                    it.value = ""
                    it.minValue = ""
                    it.maxValue = ""
                    it.isComponentField = true
                    it.componentIndex = forms.componentIndex - 1
                }
            }
            container.fields?.setAllValuesEmpty()
            forms.addComponent(
                container,
                forms.componentLinear!!.childCount
            )
        }
    }

    private fun onButtonFieldClick(field: Field, forms: AssetDynamicForms, view: View) {
        if (field.tag.equals("remove_component")) {
            AppUtils.logDebug("componentLinear?.childCount!!>>>>>>>>>>" + forms.componentLinear!!.childCount)
            // At least one component row always remains; removal is ignored when only one is left.
            if (forms.componentLinear!!.childCount > 1) {

                // In edit mode, a component whose index is below componentsIdsByPosition.size
                // cannot be removed. For example, with 2 stored ids, indices 0 and 1 are blocked
                // and index 2 can be removed.
                if (forms.isEdit)
                {
                    if (forms.componentsIdsByPosition.size > ((view.parent as View).tag as Field).componentIndex!!)
                 {

                     GlobalFunctions.showToast(forms.activity!!, forms.activity.getString(R.string.asset_delete_error))
                     return
                 }
                }
                // The index comes from the Field tagged on the button's parent view, not on the
                // button itself.
                forms.removeComponentAt(
                    ((view.parent as View).tag as Field).componentIndex!!
                )

            }
        } else if (field.tag.equals("chemical_Add_new_location")) {
            // Only an empty string blocks here. A null subProjectId does not equal "" and passes.
            if (forms.subProjectId.equals("")) {
                AppUtils.showToast(forms.activity!!,forms.activity.getString(R.string.select_subproject))
                return
            }
            AppUtils.showAddItemDialog(forms.activity) { newItem ->
                forms.locationNameSelected = newItem
                forms.locationIdSelected = null
                forms.setFieldValueByTag(
                    newItem,
                    "chemical_location_id"
                )
                forms.setFieldValueByTag(newItem,
                    "coupon_location_id")

            }
        }


    }

    /**
     * Only DATE and DATE_TIME fields open a dialog; any other field type is ignored.
     */
    private fun onDateInputFieldClick(forms: AssetDynamicForms, view: View) {
        AppUtils.logDebug("click>>>>>>>>>>>>>>>>>dropdown>>>>>>>>>>>>>")
        val field: Field = view.tag as Field
        if (field.fieldType == FieldType.DATE) {
            forms.showDateDialog(field)
        } else if (field.fieldType == FieldType.DATE_TIME) {
            forms.showDateTimeDialog(field)
        }
    }

    private fun showDateInputDialog(
        forms: AssetDynamicForms,
        view: TextInputLayout,
        field: Field,
        v: View
    ) {
        e_2.k(forms.activity!!).G(view).u0(field.title).b0(Gravity.TOP).H(true).w0(true)
            .L(
                ContextCompat.getColor(forms.activity, R.color.main_theme_color)
            ).R(
                ContextCompat.getColor(
                    forms.activity,
                    R.color.main_theme_color
                )
            ).S().R()
    }

    private fun onDropDownAndTextFieldClick(forms: AssetDynamicForms, view: View) {
        val field: Field = view.tag as Field
        forms.showDropDown(field)
    }

    private fun onDropDownFieldClick(forms: AssetDynamicForms, view: View) {
        val field: Field = view.tag as Field
        AppUtils.logDebug("click>>>>>>>>>>>>>>>>>dropdown>>>>>>>>>>>>>${field.isComponentField}")
        AppUtils.logDebug("click>>>>>>>>>>>>>>>>>dropdown>>>>>>>>>>>>>${field.componentIndex}")
        forms.showDropDown(field)
    }

    private fun onGeoCoordinatesFieldClick(forms: AssetDynamicForms, view: View) {
        forms.showLocationTypeDialog()
    }

    private fun onHasComponentDropDownClick(forms: AssetDynamicForms, view: View) {
        AppUtils.logDebug("click>>>>>>>>>>>>>>>>>dropdown>>>>>>>>>>>>>")
        AssetDropDowns.showHasComponentDropDown(forms.activity!!, forms.activity.getString(R.string.has_component),

            object : DropdownSelectionCallback {
            override fun onItemSelected(selectedItem: DropdownItem, tagId: String?) {
                // Nothing happens when the chosen apiName equals tagId, so the component list is
                // not rebuilt.
                if (selectedItem.apiName == tagId) return
                forms.setFieldValueByTag(
                    value = selectedItem.apiName,
                    tag = "has_component"
                )
                var w_componentTabLayout =
                    forms.rootView.findViewById(R.id.w_componentTabLayout) as TableLayout
                // The choice is matched on the localized display text, not on apiName.
                if (selectedItem.displayName.equals(activity!!.getString(R.string.yes))) {
                    // A new asset restarts at 0 so that one fresh component is built below. In
                    // edit mode the existing count is kept, and the loop is skipped when it is
                    // already at least 1.
                    if (!isEdit)
                        componentIndex = 0
                    w_componentTabLayout.visibility = View.VISIBLE
                    val drawer =
                        forms.rootView.findViewById(R.id.dl_componentInfoDrawerLayout) as DrawerLayout
                    // Calling this on the drawer asks its ancestors not to intercept its touch
                    // events, so gestures inside the component drawer stay with it.
                    drawer.requestDisallowInterceptTouchEvent(true)
                    // Existing component rows are cleared before any are added, so choosing Yes
                    // again starts from an empty list.
                    forms.clearComponent()
                    w_componentTabLayout.requestLayout()
                    forms.hasComponent = true
                    // This loop always runs exactly once. From componentIndex 0 it increments to
                    // 1, adds one component, calls hideUnhideDrawerArrow(0), then sets i to 1 and
                    // exits. When componentIndex is already 1 or more, no component is added and
                    // only the arrow is updated.
                    if (componentIndex < 1) {
                        var i = 0
                        while (i < 1) {
                            componentIndex++
                            val formFields = FormFieldBuilder.buildPressureVesselFields(
                                forms.activity!!,
                                null,
                                forms.cyvaTraSE
                            )
                            val container =
                                Container(
                                    false,
                                    "",
                                    ContainerType.TABLE,
                                    formFields,
                                    true
                                )
                            forms.addComponent(
                                container,
                                forms.componentLinear!!.childCount
                            )
                            hideUnhideDrawerArrow(i)
                            i = componentIndex
                        }
                    } else
                        hideUnhideDrawerArrow(componentIndex)

                } else {
                    // Choosing anything other than Yes drops every component row and hides the
                    // table.
                    forms.clearComponent()
                    w_componentTabLayout.visibility = View.GONE
                }

            }

        })
    }

    private fun onMediaFieldClick(forms: AssetDynamicForms, view: View) {
        AppUtils.openDocumentPicker(forms.activity, true, null, "documentUploadDefault")
    }
}
