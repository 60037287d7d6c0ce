package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.widget.TableLayout
import com.elrato.android.R
import com.elrato.android.utils.AppUtils

/**
 * Holds per-form validators. Each checks its rules in a fixed order, shows a toast and highlights
 * the field for the first failure only, then returns false. It returns true when nothing fails.
 */
class AssetDynamicForms {

    private var cpStationId: String? = null

    private val activity: Activity?

    private var advancedTableLayout: TableLayout? = null

    /**
     * A filled value needs its unit field too. These checks come before the criticality and range
     * checks, so a missing unit is reported first.
     */
    private fun checkCyvaTraCCField(): Boolean {
        if (getValueByTag("op_temp") != "") {
            if (getValueByTag("unit_op_temp") == "") {
                // The !! throws if activity is null. Because activity is a val, it is then
                // smart-cast, so activity.getString needs no second !!.
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_operating_temp_add_unit))
                scrollAndShakeViewByTag("unit_op_temp")
                return false
            }
        }
        if (getValueByTag("design_temp") != "") {
            if (getValueByTag("unit_design_temperature") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_design_temp_add_unit))
                scrollAndShakeViewByTag("unit_design_temperature")
                return false
            }
        }
        if (getValueByTag("op_pressure") != "") {
            if (getValueByTag("unit_op_pressure") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_operating_pressure_add_unit))
                scrollAndShakeViewByTag("unit_op_pressure")
                return false
            }
        }
        if (getValueByTag("design_pressure") != "") {
            if (getValueByTag("unit_design_pressure") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_design_pressure_add_unit))
                scrollAndShakeViewByTag("unit_design_pressure")
                return false
            }
        }
        // Criticality is required only when the answer is exactly "Yes". Any other value,
        // including an empty one, skips this rule.
        if (getValueByTag("critical_circuit") == "Yes" && getValueByTag("criticality") == "") {
            AppUtils.showToast(activity!!, activity.getString(R.string.please_fill_criticality))
            // Criticality sits in the advanced section, so that section is opened before the field
            // is highlighted.
            closeOpenAdvancedSection(true)
            // Posting queues the scroll to run after the current UI work, once the section opened
            // above has been laid out.
            advancedTableLayout?.post { scrollAndShakeViewByTag("criticality") }
            return false
        }

        // 最大值不能比最小值小
        val designPressureMin = getMinMaxValueByTag("design_pressure", true)
        val designPressureMax = getMinMaxValueByTag("design_pressure", false)
        val operatingPressureMin = getMinMaxValueByTag("op_pressure", true)
        val operatingPressureMax = getMinMaxValueByTag("op_pressure", false)
        val designTempMin = getMinMaxValueByTag("design_temp", true)
        val designTempMax = getMinMaxValueByTag("design_temp", false)
        val operatingTempMin = getMinMaxValueByTag("op_temp", true)
        val operatingTempMax = getMinMaxValueByTag("op_temp", false)
        // A bound is compared only when both ends are non-empty. Equal bounds pass, so min 5 and
        // max 5 is accepted.
        if (designPressureMin != "" && designPressureMax != "") {
            if (designPressureMin?.toDouble()!! > designPressureMax?.toDouble()!!) {
                AppUtils.showToast(activity!!, activity.getString(R.string.item_range_min_should_be_smaller_than_max))
                scrollAndShakeViewByTag("design_pressure")
                return false
            }
        }
        if (operatingPressureMin != "" && operatingPressureMax != "") {
            if (operatingPressureMin?.toDouble()!! > operatingPressureMax?.toDouble()!!) {
                AppUtils.showToast(activity!!, activity.getString(R.string.operating_pressure_range_min_max))
                scrollAndShakeViewByTag("op_pressure")
                return false
            }
        }
        if (designTempMin != "" && designTempMax != "") {
            if (designTempMin?.toDouble()!! > designTempMax?.toDouble()!!) {
                AppUtils.showToast(activity!!, activity.getString(R.string.design_temperature_range_min_max))
                scrollAndShakeViewByTag("design_temp")
                return false
            }
        }
        if (operatingTempMin != "" && operatingTempMax != "") {
            if (operatingTempMin?.toDouble()!! > operatingTempMax?.toDouble()!!) {
                AppUtils.showToast(activity!!, activity.getString(R.string.operating_temperature_range_min_max))
                scrollAndShakeViewByTag("op_temp")
                return false
            }
        }
        return true
    }

    private fun checkCyvaTraCCMCathodicField(): Boolean {
        // Exactly one of location or cpStationId must be set. A null cpStationId is not equal to
        // "", so with an empty location this check passes it.
        if (getValueByTag("location") == "" && cpStationId == "") {
            AppUtils.showToast(
                activity!!,
                activity.getString(R.string.cp_location_already_exist)
            )
            // Both fields are highlighted because filling either one, or clearing one, resolves
            // the conflict.
            scrollAndShakeViewByTag("location")
            scrollAndShakeViewByTag("cp_station_id")
            return false
        }
        // A null cpStationId counts as set here, because null != "" is true. So any non-empty
        // location with a null id fails.
        if (getValueByTag("location") != "" && cpStationId != "") {
            AppUtils.showToast(
                activity!!,
                activity.getString(R.string.assetset_select_cp_or_location)
            )
            scrollAndShakeViewByTag("location")
            scrollAndShakeViewByTag("cp_station_id")
            return false
        }
        return true
    }

    /**
     * This uses the same unit rules as checkCyvaTraCCField, plus outer diameter. It has no
     * min/max range checks. Criticality here depends on critical_equipment rather than
     * critical_circuit.
     */
    private fun checkCyvaTraPipingField(): Boolean {
        if (getValueByTag("op_temp") != "") {
            if (getValueByTag("unit_op_temp") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_operating_temp_add_unit))
                scrollAndShakeViewByTag("unit_op_temp")
                return false
            }
        }
        if (getValueByTag("design_temp") != "") {
            if (getValueByTag("unit_design_temperature") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_design_temp_add_unit))
                scrollAndShakeViewByTag("unit_design_temperature")
                return false
            }
        }
        if (getValueByTag("op_pressure") != "") {
            if (getValueByTag("unit_op_pressure") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_operating_pressure_add_unit))
                scrollAndShakeViewByTag("unit_op_pressure")
                return false
            }
        }
        if (getValueByTag("design_pressure") != "") {
            if (getValueByTag("unit_design_pressure") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_design_pressure_add_unit))
                scrollAndShakeViewByTag("unit_design_pressure")
                return false
            }
        }
        if (getValueByTag("outer_diameter") != "") {
            if (getValueByTag("outer_diameter_unit") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_center_diameter_add_unit))
                scrollAndShakeViewByTag("outer_diameter_unit")
                return false
            }
        }
        if (getValueByTag("critical_equipment") == "Yes" && getValueByTag("criticality") == "") {
            AppUtils.showToast(activity!!, activity.getString(R.string.please_fill_criticality))
            closeOpenAdvancedSection(true)
            advancedTableLayout?.post { scrollAndShakeViewByTag("criticality") }
            return false
        }
        return true
    }

    /**
     * This checks only value/unit pairs. It has no criticality or range rules.
     */
    private fun checkCyvaTraSEFeatureField(): Boolean {
        if (getValueByTag("allowable_stress") != "") {
            if (getValueByTag("allowable_stress_unit") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_allowable_stress_add_unit))
                scrollAndShakeViewByTag("allowable_stress_unit")
                return false
            }
        }
        if (getValueByTag("design_temp") != "") {
            if (getValueByTag("unit_design_temperature") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_design_temp_add_unit))
                scrollAndShakeViewByTag("unit_design_temperature")
                return false
            }
        }
        if (getValueByTag("inside_diameter") != "") {
            if (getValueByTag("inside_diameter_unit") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_inside_diameter_add_unit))
                scrollAndShakeViewByTag("inside_diameter_unit")
                return false
            }
        }
        if (getValueByTag("design_pressure") != "") {
            if (getValueByTag("unit_design_pressure") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_design_pressure_add_unit))
                scrollAndShakeViewByTag("unit_design_pressure")
                return false
            }
        }
        if (getValueByTag("outer_diameter") != "") {
            if (getValueByTag("outer_diameter_unit") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_center_diameter_add_unit))
                scrollAndShakeViewByTag("outer_diameter_unit")
                return false
            }
        }
        if (getValueByTag("corrosion_allowance") != "") {
            if (getValueByTag("corrosion_allowance_unit") == "") {
                AppUtils.showToast(activity!!, activity.getString(R.string.rule_when_corrosion_allowance_add_unit))
                scrollAndShakeViewByTag("corrosion_allowance_unit")
                return false
            }
        }
        return true
    }
}
