package com.elrato.android.dynamicforms.assetmanagement.builder

import com.elrato.android.R

import app.cyvatra.adapter.MediaDocumentAdapter

import android.app.Activity
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.customviews.CustMinMaxEditText
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils

import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * Builds and reads dynamic form views under parentLayout. isEdit decides whether components read
 * back from componentLinear carry their existing ids.
 */
class AssetDynamicForms(private val activity: Activity?, val containers: ArrayList<Container>?, private val parentLayout: LinearLayout?, private var isEdit: Boolean) {
    private var locationdocuments: ArrayList<Document>? = null
    private var serviceIds: ArrayList<String>? = null
    var documentsAdapter: MediaDocumentAdapter? = null
        private set
    var criticalityId: String? = null
        private set
    var defaultOrientationId: String? = null
        private set
    var defaultInsulationId: String? = null
        private set
    var corrosionAllowanceUnitId: String? = null
        private set
    var concUnitId: String? = null
        private set
    var deadLegId: String? = null
        private set
    var designCodeId: String? = null
        private set
    var defaultAccessId: String? = null
        private set
    var designPressureUnitId: String? = null
        private set
    var designTempUnitId: String? = null
        private set
    var deviceTypeId: String? = null
        private set
    var corrosionOrientationId: String? = null
        private set
    var couponMaterialDensityId: String? = null
        private set
    var couponTypeAreadId: String? = null
        private set
    var cpTypeId: String? = null
        private set
    var cpStationId: String? = null
        private set
    var downstreamAssetConnectedId: String? = null
        private set
    var criticalEquipmentId: String? = null
        private set
    var documentsArray: ArrayList<Document> = ArrayList()
        private set
    var componentsIdsByPosition: ArrayList<String> = ArrayList()
        private set

    private var componentLinear: LinearLayout? = null

    /**
     * Returns one ComponentItem per child of componentLinear, in child order. Each blank field
     * becomes null rather than "". Throws if componentLinear has not been set.
     */
    fun getComponents(): ArrayList<ComponentItem> {
        val componentItems = ArrayList<ComponentItem>()
        for (i in 0 until componentLinear!!.childCount) {
            val childView = componentLinear?.getChildAt(i)
            var value: String? = getValueByTagForComponents("apex_angle", childView)
            val apexAngle = if (value == "") null else value

            value = getValueByTagForComponents("api_method", childView)
            val apiMethod = if (value == "") null else value

            value = getValueByTagForComponents("external_coating", childView)
            val externalCoating = if (value == "") null else value

            value = getValueByTagForComponents("component_name", childView)
            val componentName = if (value == "") null else value

            value = getValueByTagForComponents("corrosion_allowance", childView)
            val corrosionAllowance = if (value == "") null else value

            value = getValueByTagForComponents("corrosion_allowance_unit", childView)
            val corrosionAllowanceUnit = if (value == "") null else value

            value = getValueByTagForComponents("course_height", childView)
            val courseHeight = if (value == "") null else value

            value = getValueByTagForComponents("course_number", childView)
            val courseNumber = if (value == "") null else value

            value = getValueByTagForComponents("dish_radius", childView)
            val dishRadius = if (value == "") null else value

            value = getValueByTagForComponents("distance_from_bottom", childView)
            val distanceFromBottom = if (value == "") null else value

            value = getValueByTagForComponents("fill_height", childView)
            val fillHeight = if (value == "") null else value

            value = getValueByTagForComponents("floor_plate_has_detection", childView)
            val floorPlateHasDetection = if (value == "") null else value

            value = getValueByTagForComponents("floor_plate_has_lining", childView)
            val floorPlateHasLining = if (value == "") null else value

            value = getValueByTagForComponents("head_diameter", childView)
            val headDiameter = if (value == "") null else value

            // Ids are matched to child views by position, so componentsIdsByPosition must follow
            // the child order. In edit mode, a child beyond the end of the list gets a null id.
            // Outside edit mode, every id is null.
            val componentId = if (isEdit && componentsIdsByPosition.size > i) componentsIdsByPosition[i] else null

            value = getValueByTagForComponents("inside_radius", childView)
            val insideRadius = if (value == "") null else value

            value = getValueByTagForComponents("insulation", childView)
            val insulation = if (value == "") null else value

            value = getValueByTagForComponents("knuckle_radius", childView)
            val knuckleRadius = if (value == "") null else value

            value = getValueByTagForComponents("internal_lining", childView)
            val internalLining = if (value == "") null else value

            value = getValueByTagForComponents("material", childView)
            val material = if (value == "") null else value

            // The false flag feeds the max* values and true feeds the min* values, read from the
            // same tag.
            value = getMinMaxValueByTagForComponents("design_pressure", false, childView)
            val maxDesignPressure = if (value.equals("", ignoreCase = true)) null else value

            value = getMinMaxValueByTagForComponents("design_temp", false, childView)
            val maxDesignTemp = if (value.equals("", ignoreCase = true)) null else value

            value = getValueByTagForComponents("max_op_fill_height", childView)
            val maxOpFillHeight = if (value == "") null else value

            value = getMinMaxValueByTagForComponents("op_pressure", false, childView)
            val maxOpPressure = if (value.equals("", ignoreCase = true)) null else value

            value = getMinMaxValueByTagForComponents("op_temp", false, childView)
            val maxOpTemp = if (value.equals("", ignoreCase = true)) null else value

            value = getMinMaxValueByTagForComponents("design_pressure", true, childView)
            val minDesignPressure = if (value.equals("", ignoreCase = true)) null else value

            value = getMinMaxValueByTagForComponents("design_temp", true, childView)
            val minDesignTemp = if (value.equals("", ignoreCase = true)) null else value

            value = getMinMaxValueByTagForComponents("op_pressure", true, childView)
            val minOpPressure = if (value.equals("", ignoreCase = true)) null else value

            value = getMinMaxValueByTagForComponents("op_temp", true, childView)
            val minOpTemp = if (value.equals("", ignoreCase = true)) null else value

            value = getValueByTagForComponents("min_tensile_strength", childView)
            val minTensileStrength = if (value == "") null else value

            value = getValueByTagForComponents("min_yield_strength", childView)
            val minYieldStrength = if (value == "") null else value

            value = getValueByTagForComponents("nominal_wall_thickness", childView)
            val nominalWallThickness = if (value == "") null else value

            value = getValueByTagForComponents("nominal_wall_thickness_unit", childView)
            val nominalWallThicknessUnit = if (value == "") null else value

            value = getValueByTagForComponents("outside_radius", childView)
            val outsideRadius = if (value == "") null else value

            value = getValueByTagForComponents("plate_thickness", childView)
            val plateThickness = if (value == "") null else value

            value = getValueByTagForComponents("pv_formula", childView)
            val pvFormula = if (value == "") null else value

            // First non-empty entry of the selected service ids
            val firstServiceId = serviceIds?.firstOrNull { s -> s != "" }

            // This comes from the child view. firstServiceId above is the same for every
            // component.
            value = getValueByTagForComponents("service_id", childView)
            val serviceId = if (value == "") null else value

            value = getValueByTagForComponents("specify_gravity", childView)
            val specifyGravity = if (value == "") null else value

            value = getValueByTagForComponents("tank_diameter", childView)
            val tankDiameter = if (value == "") null else value

            value = getValueByTagForComponents("tank_height", childView)
            val tankHeight = if (value == "") null else value

            value = getValueByTagForComponents("underground", childView)
            val underground = if (value == "") null else value

            value = getValueByTagForComponents("unit_design_pressure", childView)
            val unitDesignPressure = if (value == "") null else value

            value = getValueByTagForComponents("unit_design_temperature", childView)
            val unitDesignTemperature = if (value == "") null else value

            value = getValueByTagForComponents("unit_op_pressure", childView)
            val unitOpPressure = if (value == "") null else value

            value = getValueByTagForComponents("unit_op_temp", childView)
            val unitOpTemp = if (value == "") null else value

            // The timestamp is read again for each component, not once per call.
            val currentUtcDateTime = AppUtils.getCurrentUtcDateTime()

            // The same tag was read earlier through the min/max helper. Here it is read as a plain
            // value and passed separately.
            value = getValueByTagForComponents("design_pressure", childView)
            val designPressure = if (value == "") null else value

            value = getValueByTagForComponents("design_temp", childView)
            val designTemp = if (value == "") null else value

            value = getValueByTagForComponents("op_temp", childView)
            val opTemp = if (value == "") null else value

            value = getValueByTagForComponents("op_pressure", childView)
            val opPressure = if (value == "") null else value

            // Arguments are positional and must follow the ComponentItem constructor order.
            // Swapping two neighbours compiles but stores values under the wrong fields.
            componentItems.add(
                ComponentItem(
                    apexAngle, apiMethod, externalCoating, componentName, corrosionAllowance,
                    corrosionAllowanceUnit, courseHeight, courseNumber, dishRadius, distanceFromBottom,
                    fillHeight, floorPlateHasDetection, floorPlateHasLining, headDiameter, componentId,
                    insideRadius, insulation, knuckleRadius, internalLining, material,
                    maxDesignPressure, maxDesignTemp, maxOpFillHeight, maxOpPressure, maxOpTemp,
                    minDesignPressure, minDesignTemp, minOpPressure, minOpTemp, minTensileStrength,
                    minYieldStrength, nominalWallThickness, nominalWallThicknessUnit, outsideRadius,
                    plateThickness, pvFormula, firstServiceId, serviceId, specifyGravity, tankDiameter,
                    tankHeight, underground, unitDesignPressure, unitDesignTemperature, unitOpPressure,
                    unitOpTemp, currentUtcDateTime, null, designPressure, designTemp, opTemp, opPressure
                )
            )
        }
        return componentItems
    }

    /**
     * Returns the stored value kept in contentDescription, not the displayed text. A date field
     * gives yyyy-MM-dd or a local yyyy-MM-dd HH:mm:ss. A CustMinMaxEditText whose description is
     * "-" gives "". A missing view, another view type, or any exception also gives "".
     */
    fun getContentDescriptionByTag(tag: String?): String {
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)
            if (view is EditText) {
                AppUtils.logDebug("date>>>>>>>>>>>>>view.contentDescription.toString().trim()>>${view.contentDescription.toString().trim()}")
                return view.contentDescription.toString().trim()
            } else if (view is CustMinMaxEditText) {
                return if (view.contentDescription.toString().trim().equals("-")) "" else view.contentDescription.toString().trim()
            }
        } catch (exception: Exception) {
            AppUtils.logException(exception)
        }
        return ""
    }
    /**
     * Inflates a read-only date or date-time input for field. The text shows dd/MM/yyyy for the
     * user, while contentDescription keeps the machine format that getContentDescriptionByTag
     * returns.
     */
    fun getDateInputField(field: Field, parent: ViewGroup): View {
        val inflater = activity?.layoutInflater
        val inflate = inflater!!.inflate(R.layout.forms_single_input_layout, parent, false)
        val layoutParams = inflate.layoutParams as LinearLayout.LayoutParams
        // The dimen_12 size is applied as top and bottom margin, with no side margins.
        val dimension = activity!!.resources.getDimension(R.dimen.dimen_12).toInt()
        layoutParams.setMargins(0, dimension, 0, dimension)
        val textInputLayout = inflate.findViewById<TextInputLayout>(R.id.layoutInput)
        val editText = inflate.findViewById<EditText>(R.id.etInput)
        val relativeLayout = inflate.findViewById<RelativeLayout>(R.id.rlDatepicker)
        var renderingDate = ""
        if (field.fieldType === FieldType.DATE) {
            AppUtils.logDebug("date>>>>>>>>>>>>>>>" + field.value)
            // An empty value skips conversion, so the field shows "".
            if (!field.value.equals("", ignoreCase = true)) {
                renderingDate = DateUtils.getConvertDate(field.value, "yyyy-MM-dd", "dd/MM/yyyy", Locale.ENGLISH)
            }
            AppUtils.logDebug("date>>>>>>>>>>>>>renderingDate>>$renderingDate")
            editText.setText(renderingDate)
            // contentDescription keeps the raw yyyy-MM-dd value, not the dd/MM/yyyy text.
            editText.contentDescription = field.value

            // For these four tags only, field.value itself is replaced with the dd/MM/yyyy display
            // form. Later reads of the model then see that format, not yyyy-MM-dd.
            if (field.tag.equals("Chemical_Cost_As_of_date") || field.tag.equals("Chemical_Trade_Name_As_of_date") || field.tag.equals("Max_Allowable_Corrosion_Rate_as_of_date") || field.tag.equals("Modelled_Corrosion_Rate_Inhibited_as_of_date")) {
                field.value = renderingDate
            }
        } else {
            try {
                AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>>>>>" + field.value)
                // The stored value is in UTC; it is shown in the device's time zone
                var strDateTime = DateUtils.convertDateToTimeZone(field.value, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH, TimeZone.getTimeZone("UTC"), TimeZone.getDefault())
                // Example: with the device at UTC+2, a stored 10:00:00 is shown as 12:00:00, and
                // contentDescription keeps the yyyy-MM-dd HH:mm:ss layout.
                renderingDate = DateUtils.convertDateToTimeZone(field.value, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss", Locale.ENGLISH, TimeZone.getTimeZone("UTC"), TimeZone.getDefault())
                // The conversions run before this check. If they throw on an empty value, the
                // catch below leaves both the text and contentDescription unset.
                if (field.value.equals("", ignoreCase = true)) {
                    renderingDate = ""
                    strDateTime = ""
                }
                AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>strDateTime>>>>$strDateTime")
                editText.setText(renderingDate)
                editText.contentDescription = strDateTime
            } catch (exception: Exception) {
                AppUtils.logException(exception)
            }
        }
        AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>etValue.text.toString()>>>>" + editText.text.toString())
        // The tag lets GlobalFunctions.findViewByTag locate this input when values are collected.
        editText.tag = field.tag
        // Typing is disabled, so the value changes only through the picker. The picker row carries
        // the whole Field as its tag for onDateClick.
        GlobalFunctions.disableEditText(editText)
        relativeLayout.tag = field

        relativeLayout.setOnClickListener { view -> onDateClick(view) }
        // Titles longer than 20 characters get an info icon that opens a dialog with the full
        // title. A null title throws here.
        if (field.title?.length!! > 20) {
            textInputLayout.startIconDrawable = ContextCompat.getDrawable(activity!!, R.drawable.ic_info)
            textInputLayout.isStartIconCheckable = true
            textInputLayout.setStartIconOnClickListener { view ->
                onIconClick(textInputLayout, view)
                val alertDialog = AlertDialog.Builder(activity!!).setMessage(field.title).setPositiveButton("Close", null).show()
                (alertDialog.findViewById<View>(Resources.getSystem().getIdentifier("message", "id", "android")) as TextView).gravity = Gravity.CENTER
            }
        }
        val isRequired = field.isRequired
        // Required fields show "*" after the title. A null isRequired throws.
        textInputLayout.hint = if (isRequired!!) "${field.title}*" else field.title
        return inflate
    }
    /**
     * With isforLocation, returns locationdocuments and throws if it is still null. Otherwise
     * returns the adapter's documents, or a new empty list when no adapter exists.
     */
    fun getDocuments(isforLocation: Boolean): ArrayList<Document> {
        return if (!isforLocation) {
            if (documentsAdapter != null) documentsAdapter!!.documents as ArrayList<Document> else ArrayList()
        } else {
            locationdocuments!!
        }
    }
}
