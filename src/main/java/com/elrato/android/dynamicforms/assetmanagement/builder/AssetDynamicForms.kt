package com.elrato.android.dynamicforms.assetmanagement.builder

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMAddColumn
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ItemSelectionDialog
import java.util.ArrayList
import com.elrato.android.R
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import c4.e_2
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import app.quadevan.AssetFormLayouts
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TableRow
import android.widget.TimePicker
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.GroupItem
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import android.widget.EditText
import com.google.gson.Gson
import com.ralridor.utils.DateUtils
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.location.LocationItem
import java.util.Locale
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import java.util.TimeZone
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import android.annotation.SuppressLint
import com.elrato.android.common.models.WKFeatures
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.customviews.CustMinMaxEditText
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import com.elrato.android.common.models.masterdata.CCMCpStation
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.utils.AppUtils.Navigator
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import java.util.Calendar
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation
import com.elrato.android.common.models.masterdata.CouponTool
import com.elrato.android.utils.DropDownHelper
import app.network.FilterListener
import android.view.LayoutInflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * Built only through Builder. Builder values are read once into the vals below, which keep those
 * same references afterwards.
 */
class AssetDynamicForms private constructor(builder: Builder) {
    private val activity: Activity? = builder.activity
    private val containers: ArrayList<Container>? = builder.containers
    private val parentLayout: LinearLayout? = builder.parentLayout
    private val scrollView: NestedScrollView? = builder.scrollView

    private var componentLinear: LinearLayout? = null
    private var advancedTableLayout: TableLayout? = null
    private var ivAdvancedArrow: ImageView? = null
    private var pipingDropDown: ItemSelectionDialog? = null
    private var groupsDropDown: DialogFragment? = null
    private var wkRoutesDropDown: ItemSelectionDialog? = null
    private var wkEqupomnetsTagDropDown: ItemSelectionDialog? = null
    private var equipmentsDropDown: ItemSelectionDialog? = null
    private var circuitsDropDown: ItemSelectionDialog? = null
    private var locationsItems: ArrayList<ItemList> = ArrayList()
    /** Every field of the form's containers. */
    private val fields: List<Field>? get() = containers?.flatMap { it.fields.orEmpty() }
    /** The advanced table, the last place the service values are looked for. */
    private val linearLayout: LinearLayout? get() = advancedTableLayout


    var hasComponent: Boolean = false
    private var componentIndex = 0
    /**
     * Keeps the component header and componentLinear to a single instance per form.
     */
    private var isHeaderComponentAdded = false

    val masterData: MasterData? = builder.masterData
    var listSearch: String = ""
    var documentsAdapter: MediaDocumentAdapter? = null
    var selectedPiping: CyvaTraCCPiping? = null
    var isEdit = false
    val assetCategoryId: String? = builder.assetCategoryId
    var skidStatusId: Int? = null
    var mapMetaObject: MapMetaObject? = null

    private fun addComponentContainerFields(self: AssetDynamicForms, container: Container) {
        // Name and remove visibility follows hasComponent as it stands before this container's
        // fields are filled.
        self.showHideComponentNameAndRemove(self.hasComponent)
        val fields = container.fields
        if (fields != null) {
            for (field in fields) {
                // In edit mode, each component_name field adds its extra to
                // componentsIdsByPosition in the order the fields are visited. A null extra is
                // stored as "" so the positions stay aligned with the components.
                if (self.isEdit && field.tag.equals("component_name")) {
                    self.componentsIdsByPosition
                        .add(field.extra ?: "")
                }
                // Empty values are skipped, so their drop-downs keep their default selection.
                if (!field.value.equals("")) {
                    self.setEditValueForDropDown(field.value, field)
                }
            }
        }
    }

    private fun addContainer(container: Container?) {
        UtilsFun.logInfo("__design_pressure", "${container?.containerType} Title: ${container?.title}")
        if (container != null) {
            val fields = container.fields
            if (fields != null) {
                for (field in fields) {
                    // Only pressure and temperature fields get their limits converted
                    if (!field.tag.equals("design_pressure", true)
                        && !field.tag.equals("design_temp", true)
                        && !field.tag.equals("operating_pressure", true)
                        && !field.tag.equals("op_temp", true)
                    ) {
                        // The tag match ignores case, so "Design_Temp" is converted too. Every
                        // other tag keeps its limits unchanged.
                        continue
                    }
                    UtilsFun.logInfo(
                        "__design_pressure",
                        "Container type :- ${container.containerType} , All field value $field"
                    )
                    // The converted limit replaces the original on the field itself, so the
                    // container's own data is changed, not a copy.
                    if (!field.maxValue.isNullOrEmpty()) {
                        field.maxValue = AppUtils.convertLimitValue(field.maxValue)
                    }
                    if (!field.minValue.isNullOrEmpty()) {
                        field.minValue = AppUtils.convertLimitValue(field.minValue)
                    }
                }
            }
        }
        // A null container matches no branch, so nothing is added and nothing is converted.
        if (container?.containerType == ContainerType.LINEAR_VERTICAL) {
            addLinearContainer(container)
        } else if (container?.containerType == ContainerType.TABLE && !container.isComponent!!) {
            addTableContainer(container)
        } else if (container?.containerType == ContainerType.TABLE && container.isComponent!!) {
            // The header and the shared vertical componentLinear are created only on the first
            // component table. Every later component container is appended to that same layout,
            // below the header.
            if (!isHeaderComponentAdded) {
                parentLayout?.addView(getComponentHeader())
                isHeaderComponentAdded = true
                componentLinear = LinearLayout(activity)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                componentLinear?.orientation = LinearLayout.VERTICAL
                componentLinear?.layoutParams = params
                parentLayout?.addView(componentLinear)
            }
            // Adding is deferred with post until componentLinear is attached. Posted runnables run
            // in order, so component containers keep the order in which addContainer received
            // them.
            componentLinear?.post { addComponentContainer(container) }
        }
    }

    private fun addLinearContainerFields(container: Container) {
        val fields = container.fields
        if (fields != null) {
            for (field in fields) {
                UtilsFun.logInfo("tools", "addLinearContainer: ${field.tag} ")
                if (!field.value.equals("")) {
                    setEditValueForDropDown(field.value, field)
                }
            }
        }
    }

    private fun toggleAdvancedSection(layout: TableLayout) {
        // The argument is true only when the layout is GONE. INVISIBLE counts as shown, so a
        // toggle from INVISIBLE closes the section.
        closeOpenAdvancedSection(layout.visibility == View.GONE)
    }

    private fun addTableContainerFields(container: Container) {
        for (field in container.fields.orEmpty()) {
            if (!field.value.equals("")) {
                UtilsFun.logInfo("_design_pressure", "2")
            }
            // Here every field is applied, empty values included, unlike the linear and component
            // paths; the log fires only for non-empty values.
            setEditValueForDropDown(field.value, field)
        }
    }

    // Every value entered needs its unit selected as well
    private fun checkCyvaTraCCFeatureField(): Boolean {
        // Checks run in this fixed order and stop at the first value that lacks its unit. Only one
        // message is shown, and the view scrolls to that unit field. An empty value needs no unit.
        // Unit tags do not all follow one pattern: design_temp pairs with unit_design_temperature,
        // design_pressure with unit_design_pressure, the rest with a "_unit" suffix.
        if (!getValueByTag("allowable_stress").equals("") && getValueByTag("allowable_stress_unit").equals("")) {
            // activity must be set; the !! throws when the builder supplied none.
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_allowable_stress))
            scrollAndShakeViewByTag("allowable_stress_unit")
            return false
        }
        if (!getValueByTag("design_temp").equals("") && getValueByTag("unit_design_temperature").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_design_temperature))
            scrollAndShakeViewByTag("unit_design_temperature")
            return false
        }
        if (!getValueByTag("inside_diameter").equals("") && getValueByTag("inside_diameter_unit").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_inside_diameter))
            scrollAndShakeViewByTag("inside_diameter_unit")
            return false
        }
        if (!getValueByTag("design_pressure").equals("") && getValueByTag("unit_design_pressure").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_design_pressure))
            scrollAndShakeViewByTag("unit_design_pressure")
            return false
        }
        if (!getValueByTag("outer_diameter").equals("") && getValueByTag("outer_diameter_unit").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_outer_diameter))
            scrollAndShakeViewByTag("outer_diameter_unit")
            return false
        }
        if (!getValueByTag("corrosion_allowance").equals("") && getValueByTag("corrosion_allowance_unit").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_corrosion_allowance))
            scrollAndShakeViewByTag("corrosion_allowance_unit")
            return false
        }
        if (!getValueByTag("nwt").equals("") && getValueByTag("nwt_unit").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_nwt))
            scrollAndShakeViewByTag("nwt_unit")
            return false
        }
        if (!getValueByTag("conc").equals("") && getValueByTag("conc_unit").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_conc))
            scrollAndShakeViewByTag("conc_unit")
            return false
        }
        if (!getValueByTag("mawt").equals("") && getValueByTag("mawt_unit").equals("")) {
            GlobalFunctions.showToast(activity!!, activity.getString(R.string.unit_required_mawt))
            scrollAndShakeViewByTag("mawt_unit")
            return false
        }
        // Reached only when every filled value has its unit.
        return true
    }


    private val cyvaTraCCPiping: CyvaTraCCPiping? = builder.cyvaTraCCPiping
    private val cyvaTraCCFeature: CyvaTraCCFeatures? = builder.cyvaTraCCFeature
    private val cyvaTraPipeline: CyvaTraPipeline? = builder.cyvaTraPipeline
    private val cyvaTraSE: CyvaTraSE? = builder.cyvaTraSE
    private val cyvaTraSEFeature: CyvaTraSEFeatures? = builder.cyvaTraSEFeature
    val selectedPipingForCCFeature: CyvaTraCCPiping? = builder.selectedPiping
    var documentsArray: ArrayList<Document> = ArrayList()
    val ccmLocations: List<CCMLocation>? = builder.ccmLocations
    val ccmActivities : List<CCMActivity>? = builder.ccmActivities
    val ccmAddColumns: List<CCMAddColumn>? = builder.ccmAddColumns
    val isCCM: Boolean? = builder.isCCM
    val ccmSlug: String? = builder.ccmSlug
    private var toolIdSelected: String = ""
    var locationdocuments: ArrayList<Document>? = null
    var originalkWKEqipomnet: String? = null
    var wkrouteId: String? = null
    var rouiteName: String? = null
    var wkEuipmnetdId: String? = null


    var activityId: String = ""
    private var activityName: String = ""
    private var locationNameSelected: String = ""
    private var locationIdSelected: String? = null


    /**
     * Throws when the builder did not supply a piping. Call it only for a form built with one; the
     * same holds for the getters below.
     */
    fun getCyvaTraCCPiping(): CyvaTraCCPiping {
        return cyvaTraCCPiping!!
    }

    fun getCyvaTraSE(): CyvaTraSE {
        return cyvaTraSE!!
    }

    fun getCyvaTraSEFeatures(): CyvaTraSEFeatures {
        return cyvaTraSEFeature!!
    }

    fun getCyvaTraCCFeatures(): CyvaTraCCFeatures {
        return cyvaTraCCFeature!!
    }

    fun getCyvaTraPipeline(): CyvaTraPipeline {
        return cyvaTraPipeline!!
    }

    fun getWkRoutesDropDown(): ItemSelectionDialog? {
        return wkRoutesDropDown
    }


    var pipings: ArrayList<CyvaTraCCPiping> = ArrayList()
    /**
     * In edit mode, index i holds the id taken from the i-th component_name field, or "" when it
     * had none.
     */
    var componentsIdsByPosition: ArrayList<String> = ArrayList()


    private var columnOneSelected: String? = null
    private var columnTwoSelected: String? = null
    private var columnThreeSelected: String? = null
    private var columnFourSelected: String? = null
    private var columnFiveSelected: String? = null

    private var columnOne: String? = null
    private var columnTwo: String? = null
    private var columnThree: String? = null
    private var columnFour: String? = null
    private var columnFive: String? = null


    var wkEquipments: ArrayList<WkEquipments> = ArrayList()

    var wkRoutes: ArrayList<WKRoute> = ArrayList()

    private var groupId: String? = null
    var notes: String? = null
    var featureTypeId: String? = null
    var featureClassId: String? = null
    var serviceId: String? = null
    var serviceIds: ArrayList<String>? = null
    var pipingId: String? = null
    var assetClassId: String? = null
    private var equipmentId: String? = null
    private var cpTypeId: String? = null
    private var anodeTypeId: String? = null
    private var assetLocationId: String? = null
    private var impactTestId: String? = null
    private var systemId: String? = null
    private var subProjectId: String? = null
    private var circuitId: String? = null
    private var regulatoryId: String? = null
    private var statusID: String? = null
    private var equipmentTypeID: String? = null
    private var cpStationId: String? = null
    private var monitoringMethodId: String? = null
    private var referenceElectrodeId: String? = null
    private var surfaceFinishId: String? = null
    private var maniFoldStatus: String? = null
    private var holderPlugId: String? = null
    private var accessId: String? = null
    private var teeFittingId: String? = null
    private var criticalEquipmentId: String? = null
    private var undergroundId: String? = null
    private var assetTypeId: String? = null
    private var insulationId: String? = null
    private var coatingId: String? = null
    private var downstreamAssetConnectedId: String? = null
    private var downstreamSurgeArresterId: String? = null
    private var downstreamInsulatingGasketId: String? = null
    private var downstreamTieInTypeId: String? = null
    private var downstreamInsulatingWashersTypeId: String? = null
    private var downstreamInsulatingWashersPerFaceId: String? = null
    private var downstreamIfShortedId: String? = null
    private var upstreamAssetConnectedId: String? = null
    private var upstreamSurgeArresterId: String? = null
    private var upstreamInsulatingGasketId: String? = null
    private var upstreamTieInTypeId: String? = null
    private var upstreamInsulatingWashersTypeId: String? = null
    private var upstreamInsulatingWashersPerFaceId: String? = null
    private var upstreamIfShortedId: String? = null
    private var otherIfInstalledId: String? = null
    private var surgeArresterInstalledId: String? = null
    private var tieInTypeId: String? = null
    private var insulatingWashersTypeId: String? = null
    private var insulatingWashersPerFaceId: String? = null
    private var isIfShortedId: String? = null

    private var deadLegId: String? = null

    private var defaultOrientationId: String? = null
    private var sourServiceCompliantId: String? = null
    private var defaultInsulationId: String? = null
    private var insulationStatusId: String? = null
    private var pwhtId: String? = null
    private var anchorId: String? = null
    private var windId: String? = null
    private var operationalStatusId: String? = null
    private var seOperationalStatusId: String? = null
    private var aboveGroundId: String? = null
    private var outerDiameterUnitId: String? = null
    private var insideDiameterUnitId: String? = null
    private var corrosionAllowanceUnitId: String? = null
    private var concUnitId: String? = null
    private var nwtUnitId: String? = null
    private var mawtAnomalyUnitId: String? = null
    private var criticalityId: String? = null
    private var vessel_id: String? = null
    private var externalCoatingId: String? = null
    private var internalCoatingId: String? = null
    private var normalCapacityUnitId: String? = null
    private var internalLiningId: String? = null
    private var nominalWallThicknessUnitID: String? = null
    private var designPressureUnitId: String? = null
    private var operatingPressureUnitId: String? = null
    private var designTempUnitId: String? = null
    private var operationalTempUnitId: String? = null
    private var allowableStressUnitId: String? = null
    private var designCodeId: String? = null
    private var pipingFormulaId: String? = null
    private var defaultAccessId: String? = null
    private var cathodicProtectionId: String? = null
    private var pumpTypeId: String? = null
    private var chemicalTypeId: String? = null
    private var injectionMethodId: String? = null
    private var deviceTypeId: String? = null
    private var corrosionOrientationId: String? = null
    private var accessFittinTypeId: String? = null
    private var probeTechnologyDataLoggerId: String? = null
    private var couponMaterialDensityId: String? = null
    private var couponTypeAreadId: String? = null
    private var scaffoldId: String? = null
    private var onlineId: String? = null
    private var orientationId: String? = null
    private var statusIndicatorId: String? = null
    private var activityPersonId: String? = null

    var locationType: String = ""
    var latLong: String = ""
    var what3Words: String = ""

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
            && activity.getCurrentFragment() is AddEditAssetManagementFragment
            && (activity.getCurrentFragment() as AddEditAssetManagementFragment).getAssetCategoryType()
                .equals("cyvaTra-wk-feature")
        ) {
            (activity.getCurrentFragment() as AddEditAssetManagementFragment).fillEquipmentsDrop(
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
                AssetFormLayouts.buildPressureVesselFields(forms.activity, false, forms.cyvaTraSE),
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
            AppUtils.showAddItemDialog(forms.activity!!) { newItem ->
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

            object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                val selectedItem = items[0]
                val tagId = forms.getValueByTag("has_component")
                // Nothing happens when the chosen itemId equals the current value, so the component list is
                // not rebuilt.
                if (selectedItem.itemId == tagId) return
                forms.setFieldValueByTag(
                    value = selectedItem.itemName,
                    tag = "has_component"
                )
                var w_componentTabLayout =
                    forms.parentLayout!!.rootView.findViewById(R.id.w_componentTabLayout) as TableLayout
                // The choice is matched on the localized display text, not on itemId.
                if (selectedItem.itemName.equals(activity!!.getString(R.string.yes))) {
                    // A new asset restarts at 0 so that one fresh component is built below. In
                    // edit mode the existing count is kept, and the loop is skipped when it is
                    // already at least 1.
                    if (!isEdit)
                        componentIndex = 0
                    w_componentTabLayout.visibility = View.VISIBLE
                    val drawer =
                        forms.parentLayout!!.rootView.findViewById(R.id.dl_componentInfoDrawerLayout) as DrawerLayout
                    // Calling this on the drawer asks its ancestors not to intercept its touch
                    // events, so gestures inside the component drawer stay with it.
                    drawer.requestDisallowInterceptTouchEvent(true)
                    // Existing component rows are cleared before any are added, so choosing Yes
                    // again starts from an empty list.
                    forms.removeComponents()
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
                            val formFields = AssetFormLayouts.buildPressureVesselFields(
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
                    forms.removeComponents()
                    w_componentTabLayout.visibility = View.GONE
                }

            }

            override fun onClear() {}
            override fun onCancelClick() {}
            override fun onSearchTextChanged(search: String) {}
            override fun onBottomReached() {}
        })
    }

    private fun onMediaFieldClick(forms: AssetDynamicForms, view: View) {
        AppUtils.openAddDocument(forms.activity, true, null, "documentUploadDefault", false, false)
    }

    private fun getRoutesIfWK() {
        // Routes are requested only when the current fragment is the add/edit fragment and reports
        // isWK.
        if (activity is AddEditAssetManagementActivity && activity.getCurrentFragment() is AddEditAssetManagementFragment) {
            val fragment = activity.getCurrentFragment() as AddEditAssetManagementFragment
            if (fragment.isWK()) {
                (activity.getCurrentFragment() as AddEditAssetManagementFragment).getRoutes(true, subProjectId)
            }
        }
    }

    // Date picker callback: the field shows dd/MM/yyyy, its content description keeps yyyy-MM-dd.
    private fun onDateSet(field: Field?, forms: AssetDynamicForms, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so one is added. Month and day are padded to two
        // digits, so month index 0 and day 7 become "01" and "07".
        var rmonth = (month + 1).toString()
        var rday = dayOfMonth.toString()
        if (month + 1 < 10) {
            rmonth = "0" + (month + 1)
        }
        if (dayOfMonth < 10) {
            rday = "0$dayOfMonth"
        }
        var msg: String = year.toString() + "-" + rmonth + "-" + rday
        // For these four tags, "00:00:00" is appended straight after the day with no separator.
        // Only the content description and an "api_method" value carry this suffix.
        if (field?.tag.equals("Chemical_Cost_As_of_date", ignoreCase = false) || field?.tag.equals("Chemical_Trade_Name_As_of_date", ignoreCase = false) || field?.tag.equals("Max_Allowable_Corrosion_Rate_as_of_date", ignoreCase = false)
                || field?.tag.equals("Modelled_Corrosion_Rate_Inhibited_as_of_date", ignoreCase = false)) msg = msg + "00:00:00"
        val mesage: String = rday.toString() + "/" + rmonth + "/" + year
        // Only "api_method" shows the yyyy-MM-dd form. Every other field shows dd/MM/yyyy, while
        // the content description always keeps the yyyy-MM-dd form.
        if (field?.tag.equals("api_method", ignoreCase = false)) forms.setFieldValueByTag(msg, field) else forms.setFieldValueByTag(mesage, field)
        forms.setFieldContentDescriptionByTag(msg, field)
    }

    // Date part of the date-time picker: hands the picked date on to the time picker.
    private fun onDateTimeDateSet(forms: AssetDynamicForms, field: Field?, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        var rmonth = (month + 1).toString()
        var rday = dayOfMonth.toString()
        val date: String
        if (month + 1 < 10) {
            rmonth = "0" + (month + 1)
        }
        if (dayOfMonth < 10) {
            rday = "0$dayOfMonth"
        }
        date = "$year-$rmonth-$rday"
        // Both forms of the date are passed on, so the time picker can write the shown value and
        // the content description separately.
        forms.showTimePicker(rday.toString() + "/" + rmonth + "/" + year, date, field)
    }

    private fun onTimeSet(renderingDate: String, requestDate: String, forms: AssetDynamicForms, field: Field?, picker: TimePicker, hourOfDay: Int, minute: Int) {
        var rhour = hourOfDay.toString()
        var rminute = minute.toString()
        if (hourOfDay < 10) {
            rhour = "0$hourOfDay"
        }
        if (minute < 10) {
            rminute = "0$minute"
        }
        // Seconds are always "00". Hour and minute are padded the same way as the date, so 9 and 5
        // become "09:05:00".
        forms.setFieldValueByTag("$renderingDate $rhour:$rminute:00", field)
        forms.setFieldContentDescriptionByTag("$requestDate $rhour:$rminute:00", field)
    }

    private fun showRemainingFieldsToast() {
        val remainingToast = ArrayList<String>()
        if (containers != null && !containers.isEmpty()) {
            for (container in containers) {
                if (container.fields == null || container.fields!!.isEmpty()) continue
                for (field in container.fields!!) {
                    // A required field counts as remaining only when its value is exactly the
                    // empty string. A null isRequired or title throws here.
                    if (field.isRequired!! && getValueByTag(field.tag) == "") remainingToast.add(field.title!!)
                }
            }
            if (remainingToast.size > 0) {
                var message = ""
                var i = 0
                for (remain in remainingToast) {
                    // This joins the titles with ", " and leaves no trailing separator, so A, B
                    // and C become "A, B, C".
                    message = if (i != remainingToast.size - 1) message + remain + ", " else "$message$remain"
                    i++
                }
                // "XXX" in the message is replaced, ignoring case, by the joined titles.
                AppUtils.showToastIfNotEmpty(activity!!, activity.getString(R.string.invalid_field_msg)?.replace("XXX", message, ignoreCase = true))
            }
        }
    }

    private fun showTankVesselFields(isTank: Boolean, isVessel: Boolean) {
        try {
            val storageTanks = GlobalFunctions.findViewByTag(parentLayout, "Storage Tanks")
            val storageTankTitle = GlobalFunctions.findViewByTag(parentLayout, "Storage Tanks Title")
            val vesselAndHeat = GlobalFunctions.findViewByTag(parentLayout, "Vessels and Heat Exchangers")
            val vesselAndHeatTitle = GlobalFunctions.findViewByTag(parentLayout, "Vessels and Heat Exchangers Title")
            val Vessels_Tank = GlobalFunctions.findViewByTag(parentLayout, "Vessels tank")
            val vesselTitle = GlobalFunctions.findViewByTag(parentLayout, "Vessels Tank Title")
            // The three titles are always hidden. "Vessels tank" is shown when either flag is set.
            storageTankTitle.visibility = View.GONE
            vesselAndHeatTitle.visibility = View.GONE
            vesselTitle.visibility = View.GONE
            storageTanks.visibility = if (isTank) View.VISIBLE else View.GONE
            vesselAndHeat.visibility = if (isVessel) View.VISIBLE else View.GONE
            Vessels_Tank.visibility = if (isTank || isVessel) View.VISIBLE else View.GONE
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    fun addPipings(cyvaTraCCPipings: List<CyvaTraCCPiping>?) {
        val selectionList = ArrayList<ItemList>()
        // The argument must be a non-null ArrayList, or the cast throws. Pipings accumulate across
        // calls, but the drop-down gets only the items from this call.
        pipings.addAll(cyvaTraCCPipings as ArrayList<CyvaTraCCPiping>)
        for (piping in cyvaTraCCPipings) {
            selectionList.add(ItemList(piping.id.toString(), piping.lineNumber!!, false))
        }
        pipingDropDown?.updateSelectedItems(selectionList)
    }

    fun addCircuits(cyvaTraCCs: List<CyvaTraCC>?) {
        val selectionList = ArrayList<ItemList>()
        if (cyvaTraCCs != null) {
            for (cc in cyvaTraCCs) {
                AppUtils.logDebug("subProjectId>>>>>>>>>>>>>>>>>>>$subProjectId")
                // Only circuits of the current sub project are offered. A null subProjectId or
                // circuit subProjectId throws.
                if (subProjectId!! == cc.subProjectId!!) {
                    AppUtils.logDebug("subProjectId>>>>>>>>>>>>>add>>>>>>" + cc.subProjectId)
                    selectionList.add(ItemList(cc.id.toString(), cc.assetTagName!!, false))
                }
            }
        }
        if (circuitsDropDown != null) circuitsDropDown!!.updateSelectedItems(selectionList)
    }

    fun addComponent(container: Container, index: Int) {
        val layout = TableLayout(activity)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.VERTICAL
        layout.isStretchAllColumns = true
        layout.layoutParams = params
        AppUtils.logDebug("container.fields?.size!!>>>>>>>>>>>>>" + container.fields?.size!!)
        // Two fields per table row
        for (i in 0 until container.fields!!.size step 2) {
            AppUtils.logDebug("builder>>>>>>>>>>>>>>>>>>>>Table>>>>>>>>>>>>>>>>>..addview>>>>>>>>>>>>>>>>>>>$i")
            AppUtils.logDebug("builder>>>>>>>>>>>>>>>>>>>>Table>>>>>>>>>>>>>>>>>..addview>>>>>>>>>>>>>>>>>>>" + container.fields!![i].title)
            val isLast = i + 1 >= container.fields!!.size
            val row = TableRow(activity)
            row.layoutParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val viewByField = getViewByField(container.fields?.get(i)!!, row, index)
            val rowParams = viewByField.layoutParams as TableRow.LayoutParams
            // The end margin on the first view and the start margin on the second put a gap
            // between the pair.
            rowParams.marginEnd = activity?.resources?.getDimension(R.dimen.form_row_margin)!!.toInt()
            // A width of 0 leaves sizing to the stretched columns, so both views share the row
            // evenly.
            rowParams.width = 0
            row.addView(viewByField)
            if (!isLast) {
                val secondView = getViewByField(container.fields?.get(i + 1)!!, row, index)
                val secondParams = secondView.layoutParams as TableRow.LayoutParams
                secondParams.marginStart = activity!!.resources.getDimension(R.dimen.form_row_margin).toInt()
                secondParams.width = 0
                row.addView(secondView)
            }
            layout.addView(row)
        }
        // Each added component advances componentIndex and adds one empty entry to serviceIds, so
        // serviceIds grows in step with the components.
        componentIndex++
        serviceIds?.add("")
        layout.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_form_section)
        val padding = activity.resources.getDimension(R.dimen.form_section_padding).toInt()
        layout.setPadding(padding, 0, padding, 0)
        componentLinear?.addView(layout)
    }

    fun addComponentContainer(container: Container) {
        AppUtils.logDebug("addComponentContainer>>>>>>>>>>>>>>>>>>>")
        val view = activity?.layoutInflater!!.inflate(R.layout.expandable_title, parentLayout, false)
        val expandIcon = view.findViewById<View>(R.id.arrow_down) as ImageView
        // A null isExpandable throws.
        if (!container.isExpandable!!) {
            expandIcon.visibility = View.GONE
        }
        // The index is the child count before this component is added, so the first component gets
        // 0. A null componentLinear throws here.
        addComponent(container, componentLinear?.childCount!!)
        // The runnable is queued on the UI thread, so onComponentContainerPosted runs after this
        // call returns.
        parentLayout?.post { addComponentContainerFields(this, container) }
    }

    fun addDocument(document: Document) {
        documentsAdapter?.addDocument(document)
    }

    fun addEquipments(cyvaTraSEs: List<CyvaTraSE>?) {
        val selectionList = ArrayList<ItemList>()
        if (cyvaTraSEs != null) {
            for (se in cyvaTraSEs) {
                selectionList.add(ItemList(se.id.toString(), se.assetTagName!!, false))
            }
        }
        equipmentsDropDown?.updateSelectedItems(selectionList)
    }

    fun addGroups(groups: List<GroupItem>) {
        val selectionList = ArrayList<ItemList>()
        for (item in groups) {
            selectionList.add(ItemList(item.id, item.name!!, false))
        }
        (groupsDropDown as ItemSelectionDialog).updateSelectedItems(selectionList)
    }

    fun addLinearContainer(container: Container) {
        val layout = LinearLayout(activity)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = params
        println("builder>>>>>>>>>>container.fields.size>>>>>>>>>>>>>>>>>>>>>" + container.fields?.size)
        val fields = container.fields
        if (fields != null) {
            for (field in fields) {
                val viewByField = getViewByField(field, layout, 0)
                // A null visible flag throws. Fields that are not visible are still added, only
                // with GONE visibility.
                viewByField.visibility = if (field.visible!!) View.VISIBLE else View.GONE
                println("builder>>>>>>>>>>addView>>>>>>>>>>>>>>>>>>>>>$viewByField")
                layout.addView(viewByField)
            }
        }
        parentLayout?.addView(layout)
        parentLayout?.post { addLinearContainerFields(container) }
    }

    /**
     * Builds a collapsible titled table for the container. A container with an empty title adds
     * nothing.
     */
    fun addTableContainer(container: Container) {
        if (container.title != "") {
            val inflater = activity?.layoutInflater
            val advanceView = inflater!!.inflate(R.layout.assets_advanced_layout, parentLayout, false)
            val tvAdvanced: TextView = advanceView.findViewById(R.id.tvAdvanced)
            val ivAdvancedArrow: ImageView = advanceView.findViewById(R.id.ivAdvancedArrow)
            // The shared field is overwritten by every container, so it holds only the arrow of
            // the most recently built one.
            this.ivAdvancedArrow = advanceView.findViewById(R.id.ivAdvancedArrow)
            tvAdvanced.text = container.title
            if (!container.isExpandable!!) ivAdvancedArrow.visibility = View.GONE

            // These three titles give the header view a fixed tag, while the table below is tagged
            // with the title itself.
            if (container.title == "Vessels and Heat Exchangers")
                advanceView.tag = "Vessels and Heat Exchangers Title"
            if (container.title == "Storage Tanks")
                advanceView.tag = "Storage Tanks Title"
            if (container.title == "Vessels tank")
                advanceView.tag = "Vessels Tank Title"

            parentLayout?.addView(advanceView)

            val tableLayout = TableLayout(activity)
            val tLayoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tableLayout.orientation = TableLayout.VERTICAL
            tableLayout.isStretchAllColumns = true
            tableLayout.layoutParams = tLayoutParam
            tableLayout.tag = container.title
            // Each call replaces this reference, so it points at the last table built.
            advancedTableLayout = tableLayout
            AppUtils.logDebug("container.fields?.size!!>>>>>>>>>>>>>"+container.fields?.size!!)
            // indexes of the fields already placed in a row
            val numsteps: ArrayList<Int> = ArrayList()
            for (i in 0..<container.fields!!.size) {
                AppUtils.logDebug("builder>>>>>>>>>>>>>>>>>>>>Table>>>>>>>>>>>>>>>>>..addview>>>>>>>>>>>>>>>>>>>"+i)
                // next stays true only for the last field, which has no following field to pair
                // with.
                var next = true
                if ((i + 1) < container.fields!!.size) {
                    next = false
                }
                UtilsFun.logDebug("numsteps","addTableContainer: $numsteps")

                UtilsFun.logDebug("numsteps","addTableContainer: $numsteps")
                // Skips an index already placed as the second cell of the previous row.
                if (!numsteps.contains(i)) {
                    val tRow = TableRow(activity)
                    val hParams: TableLayout.LayoutParams =
                        TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT
                        )
                    tRow.layoutParams = hParams
                    val erweHView = getViewByField(container.fields!![i], tRow, 0)
                    val lpv = erweHView.layoutParams as TableRow.LayoutParams
                    erweHView.visibility =
                        if (container.fields!![i].visible!!) View.VISIBLE else View.GONE
                    lpv.marginEnd =
                        activity!!.resources.getDimension(R.dimen.OPHDimen10dp).toInt()
                    // With zero width, cell widths come from weight and column stretching rather
                    // than from content size.
                    lpv.width = 0 // important
                    if (container.fields!![i].shouldbeArrangedAsTwoClumn!!) {
                        lpv.weight = 1f
                        tableLayout.isStretchAllColumns = true
                        tableLayout.setColumnStretchable(0, true)
                    }
                    numsteps.add(i)
                    tRow.addView(erweHView)

                    // a field not arranged on its own shares the row with the next field
                    if (!next && !container.fields!![i].shouldbeArrangedAsTwoClumn!!) {
                        // Example: fields A (not two-column), B, C (two-column) give rows [A, B]
                        // and [C]. B is paired whatever its own two-column flag says.
                        val hView = getViewByField(container.fields!![i + 1], tRow, 0)
                        val lp = hView.layoutParams as TableRow.LayoutParams
                        hView.visibility =
                            if (container.fields!![i + 1].visible!!) View.VISIBLE else View.GONE
                        lp.marginStart =
                            activity!!.resources.getDimension(R.dimen.OPHDimen10dp).toInt()
                        lp.width = 0 // important
                        tRow.addView(hView)
                        // Recording i + 1 makes the next iteration skip the field just placed.
                        numsteps.add(i + 1)
                    }
                    tableLayout.addView(tRow)
                }
            }

            val currentContainer = container
            if (!currentContainer.isExpandable!!) {
                ivAdvancedArrow.visibility = View.GONE
            } else {
                if (currentContainer.isExpanded!!) {
                    tableLayout.visibility=View.VISIBLE
                    ivAdvancedArrow.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    tableLayout.visibility=View.GONE
                    ivAdvancedArrow.setImageResource(R.drawable.ic_arrow_down)
                }
                // Only expandable containers react to clicks on the header.
                advanceView.setOnClickListener { v -> toggleAdvancedSection(tableLayout) }
            }

            parentLayout?.addView(tableLayout)
            // Posting defers the refresh until after the views just added have been attached.
            parentLayout?.post {
                addTableContainerFields(container)
            }
        }
    }

    /**
     * Replaces the stored equipment list. The dropdown is updated only if it already exists.
     */
    fun addWKEquipments(newEquipments: ArrayList<WkEquipments>) {
        val items: ArrayList<ItemList> = arrayListOf()
        UtilsFun.logDebug("wkassetroute", "addWatchKeepingRoutes: ${newEquipments.size}")
        wkEquipments.clear()
        wkEquipments.addAll(newEquipments)
        for (item in newEquipments) {
            val route = item
            items.add(
                ItemList(
                    route.id.toString(), route.equipment_tag, false,
                    route.id.toString()
                )
            )
        }
        if (wkEqupomnetsTagDropDown != null) {
            (wkEqupomnetsTagDropDown as ItemSelectionDialog).updateSelectedItems(items)
        } else if (wkEqupomnetsTagDropDown != null) {
            (wkEqupomnetsTagDropDown as ItemSelectionDialog).updateSelectedItems(items)
        }
    }

    fun addWKRoutes(wkRoute: ArrayList<WKRoute>) {
        val items: ArrayList<ItemList> = arrayListOf()
        UtilsFun.logDebug("wkassetroute", "addWatchKeepingRoutes: ${wkRoute.size}")
        for (item in wkRoute) {
            val route = item
            items.add(
                ItemList(
                    route.id.toString(), route.name!!, false,
                    route.id.toString()
                )
            )

        }
        if (wkRoutesDropDown != null) {
            (wkRoutesDropDown as ItemSelectionDialog).updateSelectedItems(items)
        } else if (wkRoutesDropDown != null) {
            (wkRoutesDropDown as ItemSelectionDialog).updateSelectedItems(items)
        }
    }

    /**
     * Renumbers each component's componentIndex to its current position in componentLinear, for
     * example after a removal. Throws if componentLinear is null.
     */
    fun adjustComponentIndex() {
        for (idx in 0..<componentLinear?.childCount!!) {
            val key: View = GlobalFunctions.findViewByTag(componentLinear?.getChildAt(idx) as ViewGroup?, "remove_component")
            val removeStruct = key.parent as View
            val removeTagStruct = removeStruct.tag as Field
            removeTagStruct.componentIndex = idx
            (key.parent as View).tag = removeTagStruct
            val fields = containers?.firstOrNull { it.isComponent == true }
            fields?.fields?.forEach {
                when (it.fieldType) {
                    FieldType.DROP_DOWN -> {
                        try {

                            // A failure for one dropdown is logged and the other fields are still
                            // processed.
                            val rootstub: View = GlobalFunctions.findViewByTag(componentLinear?.getChildAt(idx) as ViewGroup?, it.tag)
                            // The labelled RelativeLayout is expected three levels above the
                            // tagged view.
                            val rootLayout = rootstub.parent.parent.parent as RelativeLayout

                            val tabLabel = rootLayout.findViewById(R.id.tab_label) as RelativeLayout
                            val tagT = tabLabel.tag as Field
                            tagT.componentIndex = idx
                            tabLabel.tag = tagT


                        } catch (e: Exception) {
                            AppUtils.logException(e)
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    fun adjustComponentNameIndex() {
        try {
            // The try wraps the whole loop, so one failure stops renumbering of the remaining
            // components.
            for (idx in 0..<componentLinear?.childCount!!) {
                val key: View = GlobalFunctions.findViewByTag(
                    componentLinear?.getChildAt(idx) as ViewGroup?,
                    "component_name"
                )
                val emailText = (key.parent.parent) as TextInputLayout
               // Numbering is 1-based: child 0 replaces "XXX" with "1", matching
               // case-insensitively.
               emailText.hint=activity?.getString(R.string.component_name)?.replace(
                    "XXX",
                    (idx + 1).toString(),
                    true
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Tank and vessel fields are hidden only after every container has been built.
     */
    fun buildForms() {
        containers?.forEach {
            addContainer(it)
        }

        showTankVesselFields(false, false)

        isEdit = false
        if (activity is AddEditAssetManagementActivity &&
            activity.currentFragment is AddEditAssetManagementFragment
        ) {
            // isEdit is true only when the current fragment reports edit mode. A null result
            // counts as false.
            isEdit = (activity.currentFragment as AddEditAssetManagementFragment).isEdit() ?: false
        }
    }

    // Removes the unit placeholder from the label or hint of the field with the given tag
    fun changeUnitByTag(value: String?, tag: String?, parent: View?) {
        try {
            val v = GlobalFunctions.findViewByTag(parent as ViewGroup?, tag)
            // A RelativeLayout parent means the label is a separate txtLableCM view. Otherwise the
            // field is expected two levels below a TextInputLayout, whose hint carries the label.
            if (v.parent is RelativeLayout) {
                val txt = (v.parent as RelativeLayout).findViewById<View>(R.id.txtLableCM) as TextView
                AppUtils.logDebug("findViewByTag>>>>>>>>>>>parent>>>>>>>>>>>$v")
                AppUtils.logDebug("findViewByTag>>>>>>>>>>>parent>>>>>>>>>>>" + v.getParent().parent)
                AppUtils.logDebug("findViewByTag>>>>>>>>>>>tag>>>>>>>>>>>$tag")
                // Pressure and stress labels drop "(XXX)" together with its brackets, while
                // temperature labels drop only "XXX". Matching ignores case, and a null activity
                // sets the text to null.
                if (tag == "design_pressure") txt.text = activity?.getString(R.string.design_pressure)?.replace("(XXX)","",true)
                else if (tag == "design_temp") txt.text = activity?.getString(R.string.design_temp)?.replace("XXX","",true)
                else if (tag == "op_pressure") txt.text = activity?.getString(R.string.operating_pressure)?.replace("(XXX)","",true)
                else if (tag == "op_temp") txt.text = activity?.getString(R.string.operating_temperature)?.replace("XXX","",true)
                else if (tag == "allowable_stress") txt.text = activity?.getString(R.string.allowable_stress)?.replace("(XXX)","",true)
            } else {
                if (tag == "design_pressure") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.design_pressure)?.replace("(XXX)","",true)
                else if (tag == "design_temp") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.design_temp)?.replace("XXX","",true)
                else if (tag == "op_pressure") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.operating_pressure)?.replace("(XXX)","",true)
                else if (tag == "op_temp") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.operating_temperature)?.replace("XXX","",true)
                else if (tag == "allowable_stress") (v.getParent().parent as TextInputLayout).hint = activity?.getString(R.string.allowable_stress)?.replace("(XXX)","",true)
            }
        } catch (e: Exception) {
            // A missing tag or a failed cast ends up here. It is logged and no label changes.
            AppUtils.logException(e)
        }
    }

    fun checkAndShowColumnsFields()
    {
        // Picks the first column setting for the current sub-project and slug. None is found when
        // ccmAddColumns is null or nothing matches, and then all five column fields are hidden.
        val column =ccmAddColumns?.firstOrNull { it.subProjectId==subProjectId && it.databaseSlug==ccmSlug }
        if(column==null)
        {
            showHideAndChangeColumnLabel("column_one_value", "", false)
            showHideAndChangeColumnLabel("column_two_value", "", false)
            showHideAndChangeColumnLabel("column_three_value", "", false)
            showHideAndChangeColumnLabel("column_four_value", "", false)
            showHideAndChangeColumnLabel("column_five_value", "", false)
        }
        else {
            columnOneSelected = column.columnOneSelected
            columnTwoSelected = column.columnTwoSelected
            columnThreeSelected = column.columnThreeSelected
            columnFourSelected = column.columnFourSelected
            columnFiveSelected = column.columnFiveSelected

            columnOne = column.columnOne
            columnTwo = column.columnTwo
            columnThree = column.columnThree
            columnFour = column.columnFour
            columnFive = column.columnFive

            // A column is shown with its stored label only when its selected flag is exactly "1".
            // Any other value, including null, hides it and blanks its label.
            if (column.columnOneSelected == "1") showHideAndChangeColumnLabel(
                "column_one_value",
                columnOne,
                true
            ) else showHideAndChangeColumnLabel(
                "column_one_value",
                "",
                false
            )
            if (column.columnTwoSelected == "1") showHideAndChangeColumnLabel(
                "column_two_value",
                columnTwo,
                true
            ) else showHideAndChangeColumnLabel(
                "column_two_value",
                "",
                false
            )
            if (column.columnThreeSelected == "1") showHideAndChangeColumnLabel(
                "column_three_value",
                columnThree,
                true
            ) else showHideAndChangeColumnLabel(
                "column_three_value",
                "",
                false
            )
            if (column.columnFourSelected == "1") showHideAndChangeColumnLabel(
                "column_four_value",
                columnFour,
                true
            ) else showHideAndChangeColumnLabel(
                "column_four_value",
                "",
                false
            )
            if (column.columnFiveSelected == "1") showHideAndChangeColumnLabel(
                "column_five_value",
                columnFive,
                true
            ) else showHideAndChangeColumnLabel(
                "column_five_value",
                "",
                false
            )

        }
    }


    fun clearAssetType() {
        // Cleared to an empty string rather than null, matching how the other ids are reset.
        assetTypeId = ""
        setFieldValueByTag("", "equipment_type_id")
    }

    fun clearServicesForComponents()

    {
        try {

            // When componentLinear is null the !! throws. The catch only logs it, so no service
            // field is cleared.
            for (i in 0 until componentLinear?.childCount!!) {
                    val v = GlobalFunctions.findViewByTag(componentLinear?.getChildAt(i) as ViewGroup?, "service_id")
                    // Only EditText matches are blanked. Other views found under the "service_id"
                    // tag are left as they are.
                    if(v is EditText)
                    v.setText("")
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        }

    fun clearSubProjectsRelatedFields() {
        // Ids are reset to "" rather than null, so the !! in fetchCircuitsPipingOrEquipements does
        // not throw after a clear. subProjectId is not reset here.
        toolIdSelected=""
        systemId = ""
        serviceId = ""

        circuitId = ""
        pipingId = ""
        equipmentId = ""

        orientationId = ""
        activityPersonId = ""
        injectionMethodId = ""
        pumpTypeId = ""
        chemicalTypeId = ""
        deviceTypeId = ""
        corrosionOrientationId = ""
        accessFittinTypeId = ""
        holderPlugId = ""
        teeFittingId = ""
        probeTechnologyDataLoggerId = ""
        couponMaterialDensityId = ""
        couponTypeAreadId = ""
        insulationId = ""
        surfaceFinishId = ""
        onlineId = ""
        scaffoldId = ""
        accessId = ""
        cpTypeId = ""
        anodeTypeId = ""
        referenceElectrodeId = ""
        monitoringMethodId = ""
        assetLocationId = ""
        coatingId = ""
        downstreamAssetConnectedId = ""
        downstreamSurgeArresterId = ""
        downstreamInsulatingGasketId = ""
        downstreamTieInTypeId = ""
        downstreamInsulatingWashersTypeId = ""
        downstreamInsulatingWashersPerFaceId = ""
        downstreamIfShortedId = ""
        upstreamAssetConnectedId = ""
        upstreamSurgeArresterId = ""
        upstreamInsulatingGasketId = ""
        upstreamTieInTypeId = ""
        upstreamInsulatingWashersTypeId = ""
        upstreamInsulatingWashersPerFaceId = ""
        upstreamIfShortedId = ""
        otherIfInstalledId = ""
        surgeArresterInstalledId = ""
        tieInTypeId = ""
        insulatingWashersTypeId = ""
        insulatingWashersPerFaceId = ""
        isIfShortedId = ""
        groupId = ""

        setFieldValueByTag("", "tool")
        setFieldValueByTag("", "system_id")
        setFieldValueByTag("", "service_id")
        setFieldValueByTag("", "circuit_id")
        setFieldValueByTag("", "piping_id")
        setFieldValueByTag("", "equipment_id")

        setFieldValueByTag("", "orientation_id")
        setFieldValueByTag("", "activity_person_id")
        setFieldValueByTag("", "pump_type_id")
        setFieldValueByTag("", "chemical_type_id")
        setFieldValueByTag("", "injection_method_id")
        setFieldValueByTag("", "group_id")

        // These two fields are cleared although no id is kept for them.
        setFieldValueByTag("", "VAL_WK_ET")
        setFieldValueByTag("", "VAL_WK_ROUTE")


        // Component forms exist only when hasComponent is set, so their service fields and
        // serviceIds are reset only then.
        if(hasComponent) {
            clearServicesForComponents()

            serviceIds?.let {

                var counter=0

                for(asset in it) {
                    // Entries are blanked in place rather than removed, so the list keeps its
                    // length.
                    serviceIds?.set(counter,"")
                    counter++
                }
            }
        }

        // Column visibility is rebuilt only for the "chemical" and "production" slugs. It uses
        // subProjectId, which this method leaves unchanged.
        if(ccmSlug?.equals("chemical")!! || ccmSlug=="production")
            checkAndShowColumnsFields()


    }

    /**
     * A system change resets only the circuit, piping and equipment ids and fields, which lie
     * below the system. Service and other selections are kept.
     */
    fun clearSystemFields() {
        circuitId = ""
        pipingId = ""
        equipmentId = ""
        setFieldValueByTag("", "circuit_id")
        setFieldValueByTag("", "piping_id")
        setFieldValueByTag("", "equipment_id")
    }

    /**
     * true shows the advanced table with an up arrow, and false hides it with a down arrow. Either
     * is a no-op while the views are null.
     */
    fun closeOpenAdvancedSection(open: Boolean) {
        if (open) {
            advancedTableLayout?.visibility = View.VISIBLE
            ivAdvancedArrow?.setImageResource(R.drawable.ic_arrow_up_white_24dp)
        } else {
            advancedTableLayout?.visibility = View.GONE
            ivAdvancedArrow?.setImageResource(R.drawable.ic_arrow_down_white_24dp)
        }
    }

    fun fetchCircuitsPipingOrEquipements(reset: Boolean, search: String, assetCategoryType: String) {
        // This does nothing unless the host is AddEditAssetManagementActivity with
        // AddEditAssetManagementFragment as its current fragment. It throws if subProjectId,
        // systemId or circuitId is still null.
        if (activity is AddEditAssetManagementActivity && activity.currentFragment is AddEditAssetManagementFragment) {
            val nacTypeFragment =
                activity.currentFragment as AddEditAssetManagementFragment
            nacTypeFragment.loadCircuitsAndEquipment(
                subProjectId!!,
                systemId!!,
                circuitId!!,
                assetCategoryType,
                reset,
                search
            )
        }
    }

    fun fetchGroups(reset: Boolean, search: String) {
        if (activity is AddEditAssetManagementActivity && activity.currentFragment is AddEditAssetManagementFragment) {
            val nacTypeFragment =
                activity.currentFragment as AddEditAssetManagementFragment
            // Same host check as above. It throws if no sub-project has been set.
            nacTypeFragment.getGroups(subProjectId!!, reset, search)
        }

    }

    /**
     * Builds the "Add component" button. Each click appends a new component form to
     * componentLinear.
     */
    fun getAddComponentField(parent: ViewGroup):View{

        val inflater = activity!!.layoutInflater

        val view = inflater.inflate(R.layout.form_cmp_button, parent, false)


        // The cast holds only when parent is a LinearLayout, because inflating against parent
        // gives layout params of the parent's type.
        val layoutParams=view.layoutParams as LinearLayout.LayoutParams

        // The same large margin is applied above and below, and no margin at the sides.
        val margin=activity.resources.getDimension(R.dimen.large).toInt()

        layoutParams.setMargins(0,margin,0,margin)

        val totalTv=view.findViewById<TextView>(R.id.button)

        totalTv.text=activity.getString(R.string.add_component)


        // The tag lets the button be found later through findViewByTag.
        totalTv.tag = "add_component"

        totalTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_primary_color))

        totalTv.setOnClickListener { v -> onAddComponentFieldClick(this, v) }
        return view

    }
    /**
     * Builds a feature record from the current form values and the stored selection ids. isEdit
     * together with !isLocal marks an edit of a record that already exists remotely. Every other
     * combination, including editing a record that exists only locally, is built as a creation.
     */
    fun getCyvaTraCCFeatureModel(
        isLocal: Boolean,
        isEdit: Boolean
    ): CyvaTraCCFeatures? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))


        val locationItem: LocationItem = getLocationItem(locationType)
        // A blank form value becomes null, so an empty field is sent as null rather than "". A
        // null value passes through unchanged, because null == "" is false. The same conversion is
        // applied to every value below.
        val access: String? = getValueByTag("access").let { if (!(it == "")) { it } else { null } }
        val allowableStress: String? = getValueByTag("allowable_stress").let { if (!(it == "")) { it } else { null } }
        val allowableStressUnit: String? = getValueByTag("allowable_stress_unit").let { if (!(it == "")) { it } else { null } }
        val circuitId: String? = getValueByTag("circuit_id").let { if (!(it == "")) { it } else { null } }
        val conc: String? = getValueByTag("conc").let { if (!(it == "")) { it } else { null } }
        val concUnit: String? = getValueByTag("conc_unit").let { if (!(it == "")) { it } else { null } }
        val corrosionAllowance: String? = getValueByTag("corrosion_allowance").let { if (!(it == "")) { it } else { null } }
        val corrosionAllowanceUnit: String? = getValueByTag("corrosion_allowance_unit").let { if (!(it == "")) { it } else { null } }
        val designCode: String? = getValueByTag("design_code").let { if (!(it == "")) { it } else { null } }
        val designCodeYear: String? = getValueByTag("design_code_year").let { if (!(it == "")) { it } else { null } }
        val designFactor: String? = getValueByTag("design_factor").let { if (!(it == "")) { it } else { null } }
        val designPressure: String? = getValueByTag("design_pressure").let { if (!(it == "")) { it } else { null } }
        val unitDesignPressure: String? = getValueByTag("unit_design_pressure").let { if (!(it == "")) { it } else { null } }
        val designTemp: String? = getValueByTag("design_temp").let { if (!(it == "")) { it } else { null } }
        val unitDesignTemperature: String? = getValueByTag("unit_design_temperature").let { if (!(it == "")) { it } else { null } }
        val drawingNumber: String? = getValueByTag("drawing_number").let { if (!(it == "")) { it } else { null } }
        val featureId: String? = getValueByTag("feature_id").let { if (!(it == "")) { it } else { null } }
        val featureSize: String? = getValueByTag("feature_size").let { if (!(it == "")) { it } else { null } }
        val featureTypeId: String? = getValueByTag("feature_type_id").let { if (!(it == "")) { it } else { null } }
        // The local featureTypeId declared just above shadows the property, so `this.` is needed
        // to read the stored field here. featureTypeId comes from the form tag and featureType
        // from the field, and both are sent.
        val featureType: String? =  this.featureTypeId.let { if (!(it == "")) { it } else { null } }
        val insideDiameter: String? = getValueByTag("inside_diameter").let { if (!(it == "")) { it } else { null } }
        val insideDiameterUnit: String? = getValueByTag("inside_diameter_unit").let { if (!(it == "")) { it } else { null } }
        val insulationStatus: String? = getValueByTag("insulation_status").let { if (!(it == "")) { it } else { null } }
        val jointFactor: String? = getValueByTag("joint_factor").let { if (!(it == "")) { it } else { null } }
        val pipingId: String? = getValueByTag("piping_id").let { if (!(it == "")) { it } else { null } }
        val mawt: String? = getValueByTag("mawt").let { if (!(it == "")) { it } else { null } }
        val mawtUnit: String? = getValueByTag("mawt_unit").let { if (!(it == "")) { it } else { null } }
        val materialGrade: String? = getValueByTag("material_grade").let { if (!(it == "")) { it } else { null } }
        val materialSpecification: String? = getValueByTag("material_specification").let { if (!(it == "")) { it } else { null } }
        val materialType: String? = getValueByTag("material_type").let { if (!(it == "")) { it } else { null } }
        val mechanicalAllowance: String? = getValueByTag("mechanical_allowance").let { if (!(it == "")) { it } else { null } }
        val nwt: String? = getValueByTag("nwt").let { if (!(it == "")) { it } else { null } }
        val nwtUnit: String? = getValueByTag("nwt_unit").let { if (!(it == "")) { it } else { null } }
        val outerDiameter: String? = getValueByTag("outer_diameter").let { if (!(it == "")) { it } else { null } }
        val outerDiameterUnit: String? = getValueByTag("outer_diameter_unit").let { if (!(it == "")) { it } else { null } }
        val owner: String? = ""
        val pipingFormula: String? = getValueByTag("piping_formula").let { if (!(it == "")) { it } else { null } }
        // The form value from piping_id and the stored pipingId field are sent as two separate
        // values.
        val pipingIdId: String? =  this.pipingId.let { if (!(it == "")) { it } else { null } }
        val featureClass: String? =  this.featureClassId.let { if (!(it == "")) { it } else { null } }
        val schedule: String? = getValueByTag("schedule").let { if (!(it == "")) { it } else { null } }
        // New models always start as "pending", whatever isEdit or isLocal is.
        val status = "pending"
        val statusIndicator: String? = getValueByTag("status_indicator").let { if (!(it == "")) { it } else { null } }
        val subProjectIdToSend: String? = getValueByTag("sub_project_id").let { if (!(it == "")) { it } else { null } }
        val temperatureFactor: String? = getValueByTag("temperature_factor").let { if (!(it == "")) { it } else { null } }
        val remote: String? = null
        // Only an edit of a remote record gets a modified time. createdDatetime below is the exact
        // complement, so exactly one of the two timestamps is set. With isEdit=true and
        // isLocal=false, modified is now and created is null. With isEdit=true and isLocal=true,
        // created is now and modified is null.
        val modifiedDatetime: String? =
            if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null
        // subProjectId and systemId come from the stored fields, while the ...ToSend values come
        // from the form tags. Both versions go into the model.
        val subProjectId: String? = this.subProjectId.let { if (!(it == "")) { it } else { null } }
        val systemId: String? = this.systemId.let { if (!(it == "")) { it } else { null } }
        val systemIdToSend: String? = getValueByTag("system_id").let { if (!(it == "")) { it } else { null } }
        val remarks: String? = getValueByTag("remarks").let { if (!(it == "")) { it } else { null } }
        // A blank date becomes null before conversion. A non-blank value is expected as dd/MM/yyyy
        // and is reformatted to yyyy-MM-dd. Locale.ENGLISH keeps the conversion independent of the
        // device locale.
        val commissioningDate= DateUtils.getConvertDate(getValueByTag("commissioning_date").let { if (!(it == "")) { it } else { null } },
            "dd/MM/yyyy", "yyyy-MM-dd", Locale.ENGLISH)
        val createdDatetime: String? =
            if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()

        // Arguments are positional, so their order must match the CyvaTraCCFeatures
        // constructor exactly. Swapping two String values would still compile but would put data
        // in the wrong fields. The literal null fills the slot between modifiedDatetime and
        // subProjectId.
        val cyvaTraCCFeature = CyvaTraCCFeatures(
            access,
            allowableStress,
            allowableStressUnit,
            circuitId,
            conc,
            concUnit,
            corrosionAllowance,
            corrosionAllowanceUnit,
            designCode,
            designCodeYear,
            designFactor,
            designPressure,
            unitDesignPressure,
            designTemp,
            unitDesignTemperature,
            drawingNumber,
            featureId,
            featureSize,
            featureTypeId,
            featureType,
            insideDiameter,
            insideDiameterUnit,
            insulationStatus,
            jointFactor,
            pipingId,
            mawt,
            mawtUnit,
            materialGrade,
            materialSpecification,
            materialType,
            mechanicalAllowance,
            nwt,
            nwtUnit,
            outerDiameter,
            outerDiameterUnit,
            owner,
            pipingFormula,
            pipingIdId,
            featureClass,
            schedule,
            status,
            statusIndicator,
            subProjectIdToSend,
            temperatureFactor,
            remote,
            modifiedDatetime,
            null,
            subProjectId,
            systemId,
            systemIdToSend,
            remarks,
            commissioningDate,
            locationItem,
            createdDatetime,
            isLocal
        )
        // syncStatus follows the same condition as the timestamps. "Edited" is used only when both
        // modifiedDatetime is set and createdDatetime is null.
        cyvaTraCCFeature.apply {
            syncStatus = when {
                isEdit && !isLocal -> {
                    "Edited"
                }
                else -> {
                    "Created"
                }
            }
            // Both coordinates are taken from the same locationItem that was passed into the
            // model, so they match the stored location.
            this.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            this.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
        return cyvaTraCCFeature
    }

    /**
     * Builds a cathodic record using the same blank-to-null, timestamp and syncStatus rules as
     * getCyvaTraCCFeatureModel.
     */
    fun getCyvaTraCCMCathodicModel(
        isLocal: Boolean,
        isEdit: Boolean
    ): CyvaTraCCMCathodic? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))
        // This local shadows the public assetClassId property, so the model always receives null
        // for assetClassId.
        val assetClassId: String? = null
        val locationItem = getLocationItem(locationType)
        val cpTypeId: String? = getValueByTag("cp_type_id").let { if (!(it == "")) { it } else { null } }
        // Each name/id pair draws on two sources. cpTypeId is read from the form tag and
        // cpTypeName from the stored field. The anode type pair is the other way round: anodeType
        // comes from the field and anodeTypeId from the tag.
        val cpTypeName: String? = this.cpTypeId.let { if (!(it == "")) { it } else { null } }
        val anodeType: String? = this.anodeTypeId.let { if (!(it == "")) { it } else { null } }
        val anodeTypeId: String? = getValueByTag("anode_type_id").let { if (!(it == "")) { it } else { null } }
        val referenceElectrode: String? = this.referenceElectrodeId.let { if (!(it == "")) { it } else { null } }
        // monitoringMethodId and serviceId come from the stored fields, while monitoringMethod and
        // service come from the form tags.
        val monitoringMethodId: String? = this.monitoringMethodId.let { if (!(it == "")) { it } else { null } }
        val monitoringMethod: String? = getValueByTag("monitoring_method_id").let { if (!(it == "")) { it } else { null } }
        val serviceId: String? = this.serviceId.let { if (!(it == "")) { it } else { null } }
        val service: String? = getValueByTag("service_id").let { if (!(it == "")) { it } else { null } }
        val location: String? = getValueByTag("location").let { if (!(it == "")) { it } else { null } }
        val cpStationId: String? = this.cpStationId.let { if (!(it == "")) { it } else { null } }
        // anchor is always an empty string, not null. The anchorId property is not read here.
        val anchor: String? = ""
        val plant: String? = getValueByTag("plant").let { if (!(it == "")) { it } else { null } }
        val pid: String? = getValueByTag("pid").let { if (!(it == "")) { it } else { null } }
        val tag: String? = getValueByTag("tag").let { if (!(it == "")) { it } else { null } }
        val from: String? = getValueByTag("from").let { if (!(it == "")) { it } else { null } }
        val to: String? = getValueByTag("to").let { if (!(it == "")) { it } else { null } }
        val nominalDiameterInch: String? = getValueByTag("nominal_diameter_inch").let { if (!(it == "")) { it } else { null } }
        val lengthKm: String? = getValueByTag("length_km").let { if (!(it == "")) { it } else { null } }
        val downstreamFlangeStamp: String? = getValueByTag("downstream_flange_stamp").let { if (!(it == "")) { it } else { null } }
        val upstreamFlangeStamp: String? = getValueByTag("upstream_flange_stamp").let { if (!(it == "")) { it } else { null } }
        val flangeStamp: String? = getValueByTag("flange_stamp").let { if (!(it == "")) { it } else { null } }
        val assetLocation: String? = this.assetLocationId.let { if (!(it == "")) { it } else { null } }
        val coatingId: String? = this.coatingId.let { if (!(it == "")) { it } else { null } }
        // The downstream connected-asset id is passed in the assetConnectedId slot.
        val assetConnectedId: String? = this.downstreamAssetConnectedId.let { if (!(it == "")) { it } else { null } }
        val downstreamSurgeArresterId: String? = this.downstreamSurgeArresterId.let { if (!(it == "")) { it } else { null } }
        val downstreamInsulatingGasketId: String? = this.downstreamInsulatingGasketId.let { if (!(it == "")) { it } else { null } }
        val downstreamTieInTypeId: String? = this.downstreamTieInTypeId.let { if (!(it == "")) { it } else { null } }
        val downstreamInsulatingWashersTypeId: String? = this.downstreamInsulatingWashersTypeId.let { if (!(it == "")) { it } else { null } }
        val downstreamInsulatingWashersPerFaceId: String? = this.downstreamInsulatingWashersPerFaceId.let { if (!(it == "")) { it } else { null } }
        val downstreamIfShortedId: String? = this.downstreamIfShortedId.let { if (!(it == "")) { it } else { null } }
        val upstreamAssetConnectedId: String? = this.upstreamAssetConnectedId.let { if (!(it == "")) { it } else { null } }
        val upstreamSurgeArresterId: String? = this.upstreamSurgeArresterId.let { if (!(it == "")) { it } else { null } }
        val upstreamInsulatingGasketId: String? = this.upstreamInsulatingGasketId.let { if (!(it == "")) { it } else { null } }
        val upstreamTieInTypeId: String? = this.upstreamTieInTypeId.let { if (!(it == "")) { it } else { null } }
        val upstreamInsulatingWashersTypeId: String? = this.upstreamInsulatingWashersTypeId.let { if (!(it == "")) { it } else { null } }
        val upstreamInsulatingWashersPerFaceId: String? = this.upstreamInsulatingWashersPerFaceId.let { if (!(it == "")) { it } else { null } }
        val upstreamIfShortedId: String? = this.upstreamIfShortedId.let { if (!(it == "")) { it } else { null } }

        val otherIfInstalledId: String? = this.otherIfInstalledId.let { if (!(it == "")) { it } else { null } }
        val isSurgeArresterInstalledId: String? = this.surgeArresterInstalledId.let { if (!(it == "")) { it } else { null } }

        val isTieInTypeId: String? = this.tieInTypeId.let { if (!(it == "")) { it } else { null } }
        val insulatingWashersTypeId: String? = this.insulatingWashersTypeId.let { if (!(it == "")) { it } else { null } }
        val isInsulatingWashersPerFaceId: String? = this.insulatingWashersPerFaceId.let { if (!(it == "")) { it } else { null } }
        val isIfShortedId: String? = this.isIfShortedId.let { if (!(it == "")) { it } else { null } }
        // The form value from reference_electrode_id is sent alongside referenceElectrode, which
        // comes from the stored field.
        val referenceElectrodeId: String? = getValueByTag("reference_electrode_id").let { if (!(it == "")) { it } else { null } }
        val status = "pending"
        val subProjectId: String? = this.subProjectId.let { if (!(it == "")) { it } else { null } }
        val subProjectIdToSend: String? = getValueByTag("sub_project_id").let { if (!(it == "")) { it } else { null } }
        val systemId: String? = this.systemId.let { if (!(it == "")) { it } else { null } }
        val systemIdToSend: String? = getValueByTag("system_id").let { if (!(it == "")) { it } else { null } }
        val remote: String? = null
        val modifiedDatetime: String? =
            if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null
        // activityId and activityName are non-null fields that default to "". A field that was
        // never set is therefore sent as null.
        val activityId: String? = this.activityId.let { if (!(it == "")) { it } else { null } }
        val activityName: String? = this.activityName.let { if (!(it == "")) { it } else { null } }
        val createdDatetime: String? =
            if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()

        // Arguments are positional and must match the CyvaTraCCMCathodic constructor order.
        // Here modifiedDatetime comes before remote, the reverse of the feature model.
        val cyvaTraCCMCathodic = CyvaTraCCMCathodic(
            assetClassId,
            cpTypeId,
            cpTypeName,
            anodeType,
            anodeTypeId,
            referenceElectrode,
            monitoringMethodId,
            monitoringMethod,
            serviceId,
            service,
            location,
            cpStationId,
            anchor,
            plant,
            pid,
            tag,
            from,
            to,
            nominalDiameterInch,
            lengthKm,
            downstreamFlangeStamp,
            upstreamFlangeStamp,
            flangeStamp,
            assetLocation,
            coatingId,
            assetConnectedId,
            downstreamSurgeArresterId,
            downstreamInsulatingGasketId,
            downstreamTieInTypeId,
            downstreamInsulatingWashersTypeId,
            downstreamInsulatingWashersPerFaceId,
            downstreamIfShortedId,
            upstreamAssetConnectedId,
            upstreamSurgeArresterId,
            upstreamInsulatingGasketId,
            upstreamTieInTypeId,
            upstreamInsulatingWashersTypeId,
            upstreamInsulatingWashersPerFaceId,
            upstreamIfShortedId,
            otherIfInstalledId,
            isSurgeArresterInstalledId,
            isTieInTypeId,
            insulatingWashersTypeId,
            isInsulatingWashersPerFaceId,
            isIfShortedId,
            referenceElectrodeId,
            subProjectId,
            subProjectIdToSend,
            systemId,
            systemIdToSend,
            modifiedDatetime,
            remote,
            status,
            activityId,
            activityName,
            locationItem,
            createdDatetime,
            isLocal
        )

        // The same rule as the feature model applies here: "Edited" only for an edit of a remote
        // record, otherwise "Created".
        cyvaTraCCMCathodic.apply {
            syncStatus = when {
                isEdit && !isLocal -> {
                    "Edited"
                }
                else -> {
                    "Created"
                }
            }
            this.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            this.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
        return cyvaTraCCMCathodic
    }

    /**
     * Builds a chemical record from the held form state and the tag values. An edit of a record
     * that is not local gets a createdDate and no activityDate, and its syncStatus ends as
     * "Edited". Every other case gets an activityDate and no createdDate, and ends as "Created".
     * Blank tag values become null, so the record holds null rather than "" for fields the user
     * left empty.
     */
    fun getCyvaTraCCMChemicalModel(
        isLocal: Boolean,
        isEdit: Boolean
    ): CyvaTraCCMChemical {

        // Both log arguments are built before logDebug is called, so mapMetaObject is serialised
        // to JSON on every call. A null mapMetaObject is logged as "null".
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug(
            "location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${
                Gson().toJson(mapMetaObject)
            }"
        )
        // Computed once and reused for the constructor and both coordinates, so latitude and
        // longitude always come from the same location item.
        val locationItem: LocationItem = getLocationItem(locationType)
        // Name fields come from held ids and guid or code fields from tag values. A held id that
        // is "" becomes null, and a null id stays null. In the chemical cost tag the dollar sign
        // is escaped so Kotlin reads it as text and not as a template. The as-of-date fields are
        // read with getContentDescriptionByTag; the other tag fields use getValueByTag.
        val cyvaTraChemicalModel = CyvaTraCCMChemical(
            assetTagName = null,
            chemicalName = null,
            chemicalType = getValueByTag("chemical_type_id").let { if (it != "") it else null },
            locationDescription = locationNameSelected,
            pumpTag = getValueByTag("pump_tag").let { if (it != "") it else null },
            subProjectId = if (subProjectId != "") subProjectId else null,
            subProjectName = getValueByTag("sub_project_id").let { if (it != "") it else null },
            systemId = if (systemId != "") systemId else null,
            systemName = getValueByTag("system_id").let { if (it != "") it else null },
            updatedAt = if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            updatedAtTs = null,
            stage = getValueByTag("stage").let { if (it != "") it else null },
            targetDosage = getValueByTag("target_dosage").let { if (it != "") it else null },
            status = "pending",
            locationId = locationIdSelected,
            lineDescription = getValueByTag("line_description").let { if (it != "") it else null },
            chemicalSupplier = getValueByTag("chemical_supplier").let { if (it != "") it else null },
            type = getValueByTag("type").let { if (it != "") it else null },
            columnOne = columnOne,
            columnOneSelected = columnOneSelected,
            columnOneValue = getValueByTag("column_one_value").let { if (it != "") it else null },
            columnTwo = columnTwo,
            columnTwoSelected = columnTwoSelected,
            columnTwoValue = getValueByTag("column_two_value").let { if (it != "") it else null },
            columnThree = columnThree,
            columnThreeSelected = columnThreeSelected,
            columnThreeValue = getValueByTag("column_three_value").let { if (it != "") it else null },
            columnFour = columnFour,
            columnFourSelected = columnFourSelected,
            columnFourValue = getValueByTag("column_four_value").let { if (it != "") it else null },
            columnFive = columnFive,
            columnFiveSelected = columnFiveSelected,
            columnFiveValue = getValueByTag("column_five_value").let { if (it != "") it else null },
            pumpRating = getValueByTag("pump_rating").let { if (it != "") it else null },
            targetConcentration = getValueByTag("target_concentration").let { if (it != "") it else null },
            pid = getValueByTag("pid").let { if (it != "") it else null },
            plant = getValueByTag("plant").let { if (it != "") it else null },
            serviceId = if (serviceId != "") serviceId else null,
            chemicalTradeName = getValueByTag("chemical_trade_name").let { if (it != "") it else null },
            chemicalTypeId = if (chemicalTypeId != "") chemicalTypeId else null,
            pumpTypeId = if (pumpTypeId != "") pumpTypeId else null,
            injectionMethodId = if (injectionMethodId != "") injectionMethodId else null,
            serviceName = getValueByTag("service_id").let { if (it != "") it else null },
            pumpType = getValueByTag("pump_type_id").let { if (it != "") it else null },
            injectionMethod = getValueByTag("injection_method_id").let { if (it != "") it else null },
            activityId = activityId,
            activityName = activityName,
            locationItem = locationItem,
            createdAt = if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
            isLocal = isLocal,
            systemPlantLocation = null,
            manifold = maniFoldStatus,
            crUninhibited = getValueByTag("Modelled_Corrosion_Rate_Uninhibited_mmpy")
                .let { if (it != "") it else null },
            crAllowance = getValueByTag("Corrosion_Allowance_mm").let { if (it != "") it else null },
            crInhibited = getValueByTag("Modelled_Corrosion_Rate_inhibited_mmpy")
                .let { if (it != "") it else null },
            crInhibitedDate = getContentDescriptionByTag("Modelled_Corrosion_Rate_Inhibited_as_of_date")
                .let { if (it != "") it else null },
            crMax = getValueByTag("Max_Allowable_Corrosion_Rate_mmpy")
                .let { if (it != "") it else null },
            crMaxDate = getContentDescriptionByTag("Max_Allowable_Corrosion_Rate_as_of_date")
                .let { if (it != "") it else null },
            skidStatus = skidStatusId.toString(),
            chemicalTradNameChangeDate = getContentDescriptionByTag("Chemical_Trade_Name_As_of_date")
                .let { if (it != "") it else null },
            chemicalCost = getValueByTag("Chemical_cost_(\$/l)")
                .let { if (it != "") it else null },
            chemicalCostChangeDate = getContentDescriptionByTag("Chemical_Cost_As_of_date")
                .let { if (it != "") it else null },
            designLifeYears = getValueByTag("design_life_years")
                .let { if (it != "") it else null }
        )
        // This replaces the "pending" passed to the constructor, so a built record never leaves
        // here as "pending".
        cyvaTraChemicalModel.syncStatus =
            if (isEdit && !isLocal) "Edited" else "Created"
        // Coordinates are set after construction, because they are not constructor parameters.
        cyvaTraChemicalModel.currentLatitude =
            AppUtils.getCurrentLatitude(locationItem)
        cyvaTraChemicalModel.currentLongitude =
            AppUtils.getCurrentLongitude(locationItem)
        return cyvaTraChemicalModel
    }

    /**
     * Builds a coupon record. It follows the same edit and local rules as the chemical builder for
     * createdDate, activityDate and syncStatus.
     */
    fun getCyvaTraCCMCouponModel(isLocal: Boolean, isEdit: Boolean): CyvaTraCCMCoupon {

        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug(
            "location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${
                Gson().toJson(
                    mapMetaObject
                )
            }"
        )
        // Computed once so the record and both coordinates share one location item.
        val locationItem: LocationItem = getLocationItem(locationType)
        // A blank installation date becomes null here. The step below then turns that null into ""
        // and not null.
        val probeInDate = getContentDescriptionByTag("probe_installation_date")
            .let { if (it != "") it else null }
        AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>probeInDate>>>>$probeInDate")
        // The stored installation date is converted from the device time zone to UTC.
        val probeInstallationDate = if (probeInDate != null) {
            // Input and output use the same pattern, so only the hour shifts. For example,
            // 10:00:00 read in a UTC+2 device zone becomes 08:00:00. The time is parsed with
            // Locale.ENGLISH so the device locale does not change how it is read.
            DateUtils.convertDateToTimeZone(
                probeInDate,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH,
                TimeZone.getDefault(),
                TimeZone.getTimeZone("UTC")
            )
        } else {
            ""
        }
        UtilsFun.logInfo("tools", "getCyvaTraCCMCouponModel: corrosionOrientationId  $orientationId")
        AppUtils.logDebug("datetime>>>>>>>>>>>>>>>>probeInstallationDate>>>>$probeInstallationDate")

        // scaffoldMap and scaffoldVal both read the "scaffold_id" tag, so they always hold the
        // same value. modelledSkidStatusId is always "" for coupons. toolSelect is passed as held,
        // with no conversion from blank to null. The two bare arguments, "" and the final null,
        // fill their parameters by position.
        val cyvaTraCCMCouponModel = CyvaTraCCMCoupon(
            assetTagName = null,
            couponTagHolder = null,
            dataLogger = null,
            lineNumber = getValueByTag("line_number")
                .let { if (it != "") it else null },
            locationDescription = locationNameSelected,
            probeTechnology = null,
            subProjectId = if (subProjectId != "") subProjectId else null,
            subProjectName = getValueByTag("sub_project_id")
                .let { if (it != "") it else null },
            systemId = if (systemId != "") systemId else null,
            systemName = getValueByTag("system_id").let { if (it != "") it else null },
            updatedAt = if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            updatedAtTs = null,
            standoffInches = getValueByTag("standoff_inches")
                .let { if (it != "") it else null },
            lineMaterial = getValueByTag("line_material")
                .let { if (it != "") it else null },
            operatingPressure = getValueByTag("operating_pressure")
                .let { if (it != "") it else null },
            operatingTemperature = getValueByTag("operating_temperature")
                .let { if (it != "") it else null },
            installedCap = getValueByTag("installed_cap")
                .let { if (it != "") it else null },
            installedPlug = getValueByTag("installed_plug")
                .let { if (it != "") it else null },
            instrumentation = getValueByTag("instrumentation")
                .let { if (it != "") it else null },
            probeExtensionAdapter = getValueByTag("probe_extension_adapter")
                .let { if (it != "") it else null },
            loggingInterval = getValueByTag("logging_interval")
                .let { if (it != "") it else null },
            probeInstallationDate = probeInstallationDate,
            tool = getValueByTag("tool").let { if (it != "") it else null },
            status = "pending",
            pid = getValueByTag("pid").let { if (it != "") it else null },
            plant = getValueByTag("plant").let { if (it != "") it else null },
            lineDiameter = getValueByTag("line_diameter")
                .let { if (it != "") it else null },
            serviceId = if (serviceId != "") serviceId else null,
            deviceTypeId = if (deviceTypeId != "") deviceTypeId else null,
            orientationId = if (corrosionOrientationId != "") corrosionOrientationId else null,
            accessFittingTypeId = if (accessFittinTypeId != "") accessFittinTypeId else null,
            holderPlugId = if (holderPlugId != "") holderPlugId else null,
            teeFittingId = if (teeFittingId != "") teeFittingId else null,
            probeTechnologyDataLoggerId = if (probeTechnologyDataLoggerId != "") probeTechnologyDataLoggerId else null,
            probeTypeModel = getValueByTag("probe_type_model")
                .let { if (it != "") it else null },
            couponHolderTagNo = getValueByTag("coupon_holder_tag_no")
                .let { if (it != "") it else null },
            couponMaterialDensityId = if (couponMaterialDensityId != "") couponMaterialDensityId else null,
            couponTypeAreaId = if (couponTypeAreadId != "") couponTypeAreadId else null,
            insulationId = if (insulationId != "") insulationId else null,
            surfaceFinishId = if (surfaceFinishId != "") surfaceFinishId else null,
            onlineId = if (onlineId != "") onlineId else null,
            scaffoldId = getValueByTag("scaffold_id").let { if (it != "") it else null },
            accessId = getValueByTag("access_id").let { if (it != "") it else null },
            access = getValueByTag("access").let { if (it != "") it else null },
            holderPlug = getValueByTag("holder_plug_id").let { if (it != "") it else null },
            teeFitting = getValueByTag("tee_fitting_id").let { if (it != "") it else null },
            scaffold = getValueByTag("scaffold_id").let { if (it != "") it else null },
            deviceType = getValueByTag("device_type_id").let { if (it != "") it else null },
            orientation = getValueByTag("orientation_id").let { if (it != "") it else null },
            accessFittingType = getValueByTag("access_fitting_type_id")
                .let { if (it != "") it else null },
            insulation = getValueByTag("insulation_id").let { if (it != "") it else null },
            surfaceFinish = getValueByTag("surface_finish_id")
                .let { if (it != "") it else null },
            online = getValueByTag("online_id").let { if (it != "") it else null },
            couponMaterialDensity = getValueByTag("coupon_material_density_id")
                .let { if (it != "") it else null },
            couponTypeArea = getValueByTag("coupon_type_area_id").let { if (it != "") it else null },
            probeTechnologyDataLogger = getValueByTag("probe_technology_data_logger_id")
                .let { if (it != "") it else null },
            serviceName = getValueByTag("service_id").let { if (it != "") it else null },
            activityId = activityId,
            activityName = activityName,
            "",
            locationItem = locationItem,
            createdAt = if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
            isLocal = isLocal,
            systemPlantLocation = "",
            access_fitting_utilized = getValueByTag("VAL_Access_Fitting_Utilized")
                .let { if (it != "") it else null },
            access_fitting_material = getValueByTag("access_fitting_material")
                .let { if (it != "") it else null },
            carrier_plug_material = getValueByTag("carrier_plug_material")
                .let { if (it != "") it else null },
            plug_seal_material = getValueByTag("VAL_plug_seal_material")
                .let { if (it != "") it else null },
            wall_thickness_pipeschedule = getValueByTag("Wall Thickness/Pipe Schedule")
                .let { if (it != "") it else null },
            monitoring_location = getValueByTag("monitoring_location")
                .let { if (it != "") it else null },
            flow_rate = getValueByTag("VAL_FLOW_RATE")
                .let { if (it != "") it else null },
            type_of_cover_fitted = getValueByTag("type_of_cover_fitted")
                .let { if (it != "") it else null },
            prc_cover_material = getValueByTag("PRC/Cover Material")
                .let { if (it != "") it else null },
            prc_seal_material = getValueByTag("prc_seal_material")
                .let { if (it != "") it else null },
            cover_condition_BVPG = getValueByTag("cover_condition_BVPG")
                .let { if (it != "") it else null },
            total_assembly_length = getValueByTag("total_assembly_length")
                .let { if (it != "") it else null },
            latest_reading = getValueByTag("latest_reading")
                .let { if (it != "") it else null },
            known_service_history = getValueByTag("Known Service History")
                .let { if (it != "") it else null },
            additional_comments = getValueByTag("additional_comments")
                .let { if (it != "") it else null },
            tool_id = toolIdSelected,
            device_part_serial_no = getValueByTag("Device Part/Serial No")
                .let { if (it != "") it else null },
            null
        )
        // This overwrites the "pending" given to the constructor.
        cyvaTraCCMCouponModel.syncStatus =
            if (isEdit && !isLocal) "Edited" else "Created"
        // Both coordinates come from the same location item used to build the record.
        cyvaTraCCMCouponModel.currentLatitude =
            AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCCMCouponModel.currentLongitude =
            AppUtils.getCurrentLongitude(locationItem)
        return cyvaTraCCMCouponModel
    }

    /**
     * Builds a production record from the current form. isEdit together with isLocal selects which
     * timestamp and sync status are set. Sync state always starts as "pending".
     */
    fun getCyvaTraCCMProductionModel(isLocal: Boolean, isEdit : Boolean): CyvaTraCCMProduction? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        val locationItem = getLocationItem(locationType)

        // Only an edit of a record already on the server gets an update time. An edit of a
        // local-only record is treated as a creation, since it has not been synced yet.
        val updatedDatetime: String? = if ( isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null

        // This is the reverse of the update-time rule, so exactly one of the two timestamps is set
        // on each build.
        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()
        // Arguments are positional, so the order must match the constructor. Blank form values are
        // turned into null rather than empty strings. Each id is passed twice: first the stored
        // field, then the value read from its form tag.
        val cyvaTraCCMProduction = CyvaTraCCMProduction(
            null,
            getValueByTag("instrument_tag")?.ifEmpty { null },
            getValueByTag("line_number")?.ifEmpty { null },
            getValueByTag("location")?.ifEmpty { null },
            subProjectId?.ifEmpty { null },
            getValueByTag("sub_project_id")?.ifEmpty { null },
            systemId?.ifEmpty { null },
            getValueByTag("system_id")?.ifEmpty { null },
            updatedDatetime,
            null,
            getContentDescriptionByTag("well_test_date")?.ifEmpty { null },
            getValueByTag("well_function")?.ifEmpty { null },
            getValueByTag("contractor")?.ifEmpty { null },
            getValueByTag("well_test_type")?.ifEmpty { null },
            getValueByTag("flow_path")?.ifEmpty { null },
            getValueByTag("choke_size")?.ifEmpty { null },
            getValueByTag("reservoir")?.ifEmpty { null },
            getValueByTag("dgs")?.ifEmpty { null },
            getValueByTag("train")?.ifEmpty { null },
            getValueByTag("field_manifold")?.ifEmpty { null },
            getValueByTag("station_manifold")?.ifEmpty { null },
            getValueByTag("comments")?.ifEmpty { null },
            columnOne,
            columnOneSelected,
            getValueByTag("column_one_value")?.ifEmpty { null },
            columnTwo,
            columnTwoSelected,
            getValueByTag("column_two_value")?.ifEmpty { null },
            columnThree,
            columnThreeSelected,
            getValueByTag("column_three_value")?.ifEmpty { null },
            columnFour,
            columnFourSelected,
            getValueByTag("column_four_value")?.ifEmpty { null },
            columnFive,
            columnFiveSelected,
            getValueByTag("column_five_value")?.ifEmpty { null },
            getValueByTag("well_status")?.ifEmpty { null },
            "pending",
            locationItem,
            createdDatetime,
            isLocal
        )

        // A local-only record keeps "Created" even when edited, so it is still sent as a new
        // record.
        cyvaTraCCMProduction.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        // Coordinates come from the same location item passed to the constructor, so the model and
        // its coordinates always agree.
        cyvaTraCCMProduction.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCCMProduction.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraCCMProduction
    }

    /**
     * Builds a sampling record, using the same timestamp and status rules as the production
     * builder.
     */
    fun getCyvaTraCCMSamplingModel(isLocal: Boolean, isEdit : Boolean): CyvaTraCCMSampling? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        val locationItem = getLocationItem(locationType)

        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()
        val cyvaTraCCMSampling = CyvaTraCCMSampling(
            null,
            null,
            activityPersonId?.ifEmpty { null },
            getValueByTag("activity_person_id")?.ifEmpty { null },
            getValueByTag("analysis_procedure")?.ifEmpty { null },
            null,
            null,
            getValueByTag("line_number")?.ifEmpty { null },
            getValueByTag("location")?.ifEmpty { null },
            null,
            orientationId?.ifEmpty { null },
            getValueByTag("orientation_id")?.ifEmpty { null },
            getValueByTag("pid")?.ifEmpty { null },
            getValueByTag("plant")?.ifEmpty { null },
            getValueByTag("sample_type")?.ifEmpty { null },
            getValueByTag("sampling_point")?.ifEmpty { null },
            getValueByTag("sampling_procedure")?.ifEmpty { null },
            serviceId?.ifEmpty { null },
            getValueByTag("service_id")?.ifEmpty { null },
            "pending",
            subProjectId?.ifEmpty { null },
            getValueByTag("sub_project_id")?.ifEmpty { null },
            systemId?.ifEmpty { null },
            getValueByTag("system_id")?.ifEmpty { null },
            if ( isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            null,
            getValueByTag("water_chemistry")?.ifEmpty { null },
            locationItem,
            createdDatetime,
            isLocal
        )
        cyvaTraCCMSampling.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        cyvaTraCCMSampling.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCCMSampling.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraCCMSampling
    }

    /**
     * Builds a CC record. On create, a new code is generated; on edit, the existing code is
     * reused.
     */
    fun getCyvaTraCCModel(isLocal: Boolean, isEdit : Boolean): CyvaTraCC? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>locationType>>>>>>>>>>>>>>>>>>>>>>>>>$locationType")
        val locationItem = getLocationItem(locationType)

        // On edit, the code is taken from the hosting fragment. If that fragment's assetTypeCode
        // is null, the !! throws. If the activity or fragment is of another type, the code is an
        // empty string.
        val code =  if (isEdit) {
            if ((activity is AddEditAssetManagementActivity) && (activity.currentFragment is AddEditAssetManagementFragment)){
                (activity.currentFragment as AddEditAssetManagementFragment).assetTypeCode!!
            }else{
                ""
            }
        }else{
            // On create, the code is the current epoch time in milliseconds as a decimal string.
            // Two builds in the same millisecond would get the same code.
            System.currentTimeMillis().toString()
        }

        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()

        // Arguments are positional. The four range tags are each read twice, with false and then
        // true. Swapping those blocks would swap the two values of every range.
        val cyvaTraCC = CyvaTraCC(
            getValueByTag("asset_tag_name")?.ifEmpty { null },
            getValueByTag("external_coating")?.ifEmpty { null },
            getValueByTag("critical_circuit")?.ifEmpty { null },
            getValueByTag("criticality")?.ifEmpty { null },
            getValueByTag("description")?.ifEmpty { null },
            getValueByTag("functional_location")?.ifEmpty { null },
            getValueByTag("impact_test")?.ifEmpty { null },
            getValueByTag("insulation")?.ifEmpty { null },
            getValueByTag("material")?.ifEmpty { null },
            getMinMaxValueByTag("design_pressure",false)?.ifEmpty { null },
            getMinMaxValueByTag("design_temp",false)?.ifEmpty { null },
            getMinMaxValueByTag("op_pressure",false)?.ifEmpty { null },
            getMinMaxValueByTag("op_temp",false)?.ifEmpty { null },
            getMinMaxValueByTag("design_pressure",true)?.ifEmpty { null },
            getMinMaxValueByTag("design_temp",true)?.ifEmpty { null },
            getMinMaxValueByTag("op_pressure",true)?.ifEmpty { null },
            getMinMaxValueByTag("op_temp",true)?.ifEmpty { null },
            code,
            getValueByTag("pwht")?.ifEmpty { null },
            null,
            serviceId?.ifEmpty { null },
            getValueByTag("service_id")?.ifEmpty { null },
            getValueByTag("sour_service")?.ifEmpty { null },
            "pending",
            subProjectId?.ifEmpty { null },
            getValueByTag("sub_project_id")?.ifEmpty { null },
            systemId?.ifEmpty { null },
            getValueByTag("system_id")?.ifEmpty { null },
            getValueByTag("underground")?.ifEmpty { null },
            getValueByTag("unit_design_pressure")?.ifEmpty { null },
            getValueByTag("unit_design_temperature")?.ifEmpty { null },
            getValueByTag("unit_op_pressure")?.ifEmpty { null },
            getValueByTag("unit_op_temp")?.ifEmpty { null },
            if ( isEdit && !isLocal) AppUtils.getCurrentUtcDateTime()  else  null,
            null,
            locationItem,
            assetCategoryId?.ifEmpty { null },
            getValueByTag("op_temp")?.ifEmpty { null },
            getValueByTag("design_temp")?.ifEmpty { null },
            getValueByTag("op_pressure")?.ifEmpty { null },
            getValueByTag("design_pressure")?.ifEmpty { null },
            createdDatetime,
            isLocal,
            "",
            ""
        )

        cyvaTraCC.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        cyvaTraCC.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraCC.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraCC
    }
    /**
     * Builds a miscellaneous record. It follows the same code, timestamp and status rules as the
     * CC builder.
     */
    fun getCyvaTraMiscModel(isLocal: Boolean, isEdit : Boolean): CyvaTraMisc? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>${Gson().toJson(mapMetaObject)}")
        val locationItem = getLocationItem(locationType)

        val code =  if (isEdit) {
            if ((activity is AddEditAssetManagementActivity) && (activity.currentFragment is AddEditAssetManagementFragment)){
                (activity.currentFragment as AddEditAssetManagementFragment).assetTypeCode!!
            }else{
                ""
            }
        }else{
            System.currentTimeMillis().toString()
        }

        val createdDatetime: String? = if ( isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime()
       val cyvaTraMisc = CyvaTraMisc(
            getValueByTag("asset_tag_name")?.ifEmpty { null },
            getValueByTag("description")?.ifEmpty { null },
            getValueByTag("group_id")?.ifEmpty { null },
            groupId?.ifEmpty { null },
            code,
            "pending",
            if (subProjectId.isNullOrEmpty()) null else subProjectId,
            getValueByTag("sub_project_id")?.ifEmpty { null },
            if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            null,
            locationItem,
            assetCategoryId?.ifEmpty { null },
            createdDatetime,
            isLocal
        )

        cyvaTraMisc.syncStatus = if ( isEdit && !isLocal) "Edited" else "Created"
        cyvaTraMisc.currentLatitude = AppUtils.getCurrentLatitude(locationItem)
        cyvaTraMisc.currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        return  cyvaTraMisc
    }

    // Empty form values are passed on as null.
    fun getCyvaTraPipelineModel(
            isLocal: Boolean,
            isEdit: Boolean = false
    ): CyvaTraPipeline? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        // Gson writes a null mapMetaObject as the text "null", so this log line does not throw
        // when no map data is set.
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))

        // The location item may be null. It is logged with a safe call and passed as is to the
        // model and to the latitude and longitude helpers.
        val locationitem = getLocationItem(locationType)
        UtilsFun.logDebug("mylocpip", "getCyvaTraPipelineModel: ${locationitem?.coordinates}")
        // Each form value goes through the same empty-to-null step. Only the exact empty string
        // becomes null, so "" gives null while " " is kept as " ". Both timestamp arguments get
        // the current UTC time only for an edit of a non-local record; otherwise they are null.
        // The status is always "pending". Some slots get a fixed "" rather than null.
        val pipelineModel = CyvaTraPipeline(
                getValueByTag("nd_unit").let { if (it.equals("")) null else it },
                getValueByTag("length_unit").let { if (it.equals("")) null else it },
                getValueByTag("wt_unit").let { if (it.equals("")) null else it },
                if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                "pending",
                "",
                getValueByTag("pipeline_tag").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_to").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_from").let { if (it.equals("")) null else it },
                subProjectId.let { if (it.equals("")) null else it },
                getValueByTag("pipeline_offtakes_branches").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_number").let { if (it.equals("")) null else it },
                getValueByTag("description").let { if (it.equals("")) null else it },
                getValueByTag("length").let { if (it.equals("")) null else it },
                getValueByTag("length_comment").let { if (it.equals("")) null else it },
                getValueByTag("pipeline_service").let { if (it.equals("")) null else it },
                "",
                getValueByTag("wtc").let { if (it.equals("")) null else it },
                getValueByTag("wall_thickness_comment").let { if (it.equals("")) null else it },
                getValueByTag("normal_deiameter").let { if (it.equals("")) null else it },
                getValueByTag("ndc").let { if (it.equals("")) null else it },
                getValueByTag("maop").let { if (it.equals("")) null else it },
                getValueByTag("maop_unit").let { if (it.equals("")) null else it },
                getValueByTag("maop_comment").let { if (it.equals("")) null else it },
                getValueByTag("bs_dc").let { if (it.equals("")) null else it },
                getValueByTag("bs_dc_unit").let { if (it.equals("")) null else it },
                getValueByTag("bs_dc_comment").let { if (it.equals("")) null else it },
                getValueByTag("cross_p").let { if (it.equals("")) null else it },
                getValueByTag("weight_coating").let { if (it.equals("")) null else it },
                getValueByTag("weight_coating_unit").let { if (it.equals("")) null else it },
                getValueByTag("weight_coating_comment").let { if (it.equals("")) null else it },
                getValueByTag("cps_details").let { if (it.equals("")) null else it },
                getValueByTag("cps_details_unit").let { if (it.equals("")) null else it },
                getValueByTag("cross_p_comment").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance_unitt").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance_comment").let { if (it.equals("")) null else it },
                "",
                "",
                getValueByTag("max_op_temp").let { if (it.equals("")) null else it },
                getValueByTag("max_op_temp_unit").let { if (it.equals("")) null else it },
                getValueByTag("max_op_temp_comment").let { if (it.equals("")) null else it },
                "",
                "",
                getValueByTag("high_conseq_area").let { if (it.equals("")) null else it },
                getValueByTag("coating_type").let { if (it.equals("")) null else it },
                getValueByTag("line_pig").let { if (it.equals("")) null else it },
                "",
                "",
                locationitem,
                getValueByTag("sub_project_id").let { if (it.equals("")) null else it },
                isLocal
        )
        // Only an edit of a record that is not local is marked "Edited". Every new record, and
        // every edit of a local record, is marked "Created". The timestamps above follow the same
        // isEdit && !isLocal test.
        pipelineModel.syncStatus = if (isEdit && !isLocal) "Edited" else "Created"
        // Latitude and longitude are set after construction and derived from the same location
        // item that was passed into the model.
        pipelineModel.currentLatitude = AppUtils.getCurrentLatitude(locationitem)
        pipelineModel.currentLongitude = AppUtils.getCurrentLongitude(locationitem)
        UtilsFun.logDebug("addeidtpi", "object poipline before sent  lat ${pipelineModel}")
        UtilsFun.logDebug("gotodetail", "getCyvaTraPipelineModel: long ${pipelineModel.currentLongitude}")
        UtilsFun.logDebug("gotodetail", "getCyvaTraPipelineModel: long ${locationitem?.coordinates}")
        return pipelineModel
    }

    fun getCyvaTraPipingModel(isLocal: Boolean, isEdit: Boolean = false): CyvaTraCCPiping? {
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>$notes")
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))
        val pipingModel: String? = getValueByTag("piping_above_ground").let { if (it.equals("")) null else it }
        UtilsFun.logDebug("pipingModel", "getCyvaTraPipingModel: ${pipingModel}")
        val locationitem = getLocationItem(locationType)

        // The timestamp argument before the location is set only for an edit of a non-local
        // record. The one after the location is set in exactly the other cases. Changing one
        // condition without the other would leave a record with both timestamps or neither. The
        // three date fields are read with getContentDescriptionByTag, not getValueByTag, so they
        // come from a different source than the other fields.
        val cyvaTraPipingModel = CyvaTraCCPiping(
                getValueByTag("piping_above_ground").let { if (it.equals("")) null else it },
                getValueByTag("circuit_id").let { if (it.equals("")) null else it },
                circuitId.let { if (it.equals("")) null else it },
                getContentDescriptionByTag("commissioning_date").let { if (it.equals("")) null else it },
                getValueByTag("conc").let { if (it.equals("")) null else it },
                getValueByTag("corrosion_allowance").let { if (it.equals("")) null else it },
                getValueByTag("critical_equipment").let { if (it.equals("")) null else it },
                getValueByTag("criticality").let { if (it.equals("")) null else it },
                getValueByTag("deadleg").let { if (it.equals("")) null else it },
                getValueByTag("description").let { if (it.equals("")) null else it },
                getValueByTag("design_pressure").let { if (it.equals("")) null else it },
                getValueByTag("unit_design_pressure").let { if (it.equals("")) null else it },
                getValueByTag("design_temp").let { if (it.equals("")) null else it },
                getValueByTag("unit_design_temperature").let { if (it.equals("")) null else it },
                getValueByTag("external_coating").let { if (it.equals("")) null else it },
                getContentDescriptionByTag("external_last_insp_date").let { if (it.equals("")) null else it },
                getValueByTag("insp_type").let { if (it.equals("")) null else it },
                getValueByTag("insulation_status").let { if (it.equals("")) null else it },
                getValueByTag("insulation_type").let { if (it.equals("")) null else it },
                getValueByTag("internal_coating").let { if (it.equals("")) null else it },
                getContentDescriptionByTag("internal_last_insp_date").let { if (it.equals("")) null else it },
                getValueByTag("line_number").let { if (it.equals("")) null else it },
                getValueByTag("piping_location").let { if (it.equals("")) null else it },
                getValueByTag("mawt").let { if (it.equals("")) null else it },
                getValueByTag("material").let { if (it.equals("")) null else it },
                getValueByTag("material_specification").let { if (it.equals("")) null else it },
                getValueByTag("nominal_wt").let { if (it.equals("")) null else it },
                getValueByTag("op_pressure").let { if (it.equals("")) null else it },
                getValueByTag("unit_op_pressure").let { if (it.equals("")) null else it },
                getValueByTag("op_temp").let { if (it.equals("")) null else it },
                getValueByTag("unit_op_temp").let { if (it.equals("")) null else it },
                getValueByTag("operational_status").let { if (it.equals("")) null else it },
                getValueByTag("outer_diameter").let { if (it.equals("")) null else it },
                getValueByTag("outer_diameter_unit").let { if (it.equals("")) null else it },
                getValueByTag("pid").let { if (it.equals("")) null else it },
                getContentDescriptionByTag("pid_rev_date").let { if (it.equals("")) null else it },
                getValueByTag("pid_rev_no").let { if (it.equals("")) null else it },
                getValueByTag("pressure_rating_range").let { if (it.equals("")) null else it },
                getValueByTag("priority").let { if (it.equals("")) null else it },
                getValueByTag("regulatory").let { if (it.equals("")) null else it },
                serviceId.let { if (it.equals("")) null else it },
                "pending",
                subProjectId.let { if (it.equals("")) null else it },
                getValueByTag("sub_project_id").let { if (it.equals("")) null else it },
                systemId.let { if (it.equals("")) null else it },
                getValueByTag("system_id").let { if (it.equals("")) null else it },
                null,
                if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                null,
                getValueByTag("remarks").let { if (it.equals("")) null else it },
                locationitem,
                if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
                isLocal
        )
        UtilsFun.logDebug("pipingUpdate", "getCyvaTraPipingModel: ${cyvaTraPipingModel.insulationStatus} ${getValueByTag("insulation_status")}")
        // This is the same status rule as the pipeline model: an edit of a local record stays
        // "Created".
        cyvaTraPipingModel.syncStatus = if (isEdit && !isLocal) "Edited" else "Created"
        // The coordinates come from the location item resolved before construction, so they match
        // the location stored in the model.
        cyvaTraPipingModel.currentLatitude = AppUtils.getCurrentLatitude(locationitem)
        cyvaTraPipingModel.currentLongitude = AppUtils.getCurrentLongitude(locationitem)
        return cyvaTraPipingModel
    }

    // Empty form values are sent as null.
    fun getCyvaTraSEFeatureModel(isLocal:Boolean, isEdit:Boolean):CyvaTraSEFeatures?{
        AppUtils.logDebug("location>>>>>>>>>>>>>>>>>>>>notes>>>>>>>>>>>>>>>>>>>>>>>>>" + notes)
        // Gson writes a null mapMetaObject as the text "null". This value is only logged; the
        // model gets mapMetaObject = null.
        AppUtils.logDebug("location>>>>>>>>>>>>>>Gson().toJson(mapMetaObject)>>>>>>>>>>>>>>>>>>>>>>>>>" + Gson().toJson(mapMetaObject))
        // locationType is lateinit, so it must be set before this call or reading it throws
        // UninitializedPropertyAccessException. The item is built once so location and the current
        // coordinates below come from the same object.
        val locationItem: LocationItem? =  getLocationItem(locationType)
        // Every blank form value becomes null rather than "". The ID fields keep null when they
        // were never set. Both status fields read the same "status_indicator" tag. The
        // commissioning date is reformatted from dd/MM/yyyy to yyyy-MM-dd. Only an edit of a
        // non-local record sets lastUpdatedDate and leaves createdDate null; every other call
        // stamps createdDate with the current UTC time.
        return CyvaTraSEFeatures(
                allowableStress = getValueByTag("allowable_stress").let { if(it.equals("")) null else it },
                allowableStressUnit = getValueByTag("allowable_stress_unit").let { if(it.equals("")) null else it },
                assetTagName = getValueByTag("equipment_id").let { if(it.equals("")) null else it },
                conc = getValueByTag("conc").let { if(it.equals("")) null else it },
                corrosionAllowance = getValueByTag("corrosion_allowance").let { if(it.equals("")) null else it },
                seId = if(equipmentId.equals("")) null else equipmentId,
                corrosionAllowanceUnit = getValueByTag("corrosion_allowance_unit").let { if(it.equals("")) null else it },
                designCode = getValueByTag("design_code").let { if(it.equals("")) null else it },
                designCodeYear = getValueByTag("design_code_year").let { if(it.equals("")) null else it },
                designPressure = getValueByTag("design_pressure").let { if(it.equals("")) null else it },
                designPressureUnit = getValueByTag("unit_design_pressure").let { if(it.equals("")) null else it },
                designTemperature = getValueByTag("design_temp").let { if(it.equals("")) null else it },
                designTemperatureUnit = getValueByTag("unit_design_temperature").let { if(it.equals("")) null else it },
                drawingNumber = getValueByTag("drawing_number").let { if(it.equals("")) null else it },
                projectFeatureClassId = if(featureClassId.equals("")) null else featureClassId,
                featureClass = getValueByTag("feature_class_id").let { if(it.equals("")) null else it },
                featureId = getValueByTag("feature_id").let { if(it.equals("")) null else it },
                featureSize = getValueByTag("feature_size").let { if(it.equals("")) null else it },
                featureTypeId = if(featureTypeId.equals("")) null else featureTypeId,
                featureType = getValueByTag("feature_type_id").let { if(it.equals("")) null else it },
                insideDiameter = getValueByTag("inside_diameter").let { if(it.equals("")) null else it },
                insideDiameterUnit = getValueByTag("inside_diameter_unit").let { if(it.equals("")) null else it },
                jointFactor = getValueByTag("joint_factor").let { if(it.equals("")) null else it },
                mAwt = getValueByTag("mawt").let { if(it.equals("")) null else it },
                materialGrade = getValueByTag("material_grade").let { if(it.equals("")) null else it },
                materialSpecification = getValueByTag("material_specification").let { if(it.equals("")) null else it },
                materialType = getValueByTag("material_type").let { if(it.equals("")) null else it },
                nwt = getValueByTag("nwt").let { if(it.equals("")) null else it },
                outerDiameter = getValueByTag("outer_diameter").let { if(it.equals("")) null else it },
                outerDiameterUnit = getValueByTag("outer_diameter_unit").let { if(it.equals("")) null else it },
                status = "pending",
                statusIndicator = getValueByTag("status_indicator").let { if(it.equals("")) null else it },
                subProjectName = getValueByTag("status_indicator").let { if(it.equals("")) null else it },
                projectAssetId = null,
                updatedAt = if(isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
                updatedAtTs = null,
                subProjectId = if(subProjectId.equals("")) null else subProjectId,
                systemId = if(systemId.equals("")) null else systemId,
                systemName = getValueByTag("system_id").let { if(it.equals("")) null else it },
                remarks = getValueByTag("remarks").let { if(it.equals("")) null else it },
                commissioningDate = DateUtils.getConvertDate(getValueByTag("commissioning_date").let { if(it.equals("")) null else it }, "dd/MM/yyyy", "yyyy-MM-dd", Locale.ENGLISH),
                locationItem = locationItem,
                createdAt=if(isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
                isLocal = isLocal
        ).apply {
            UtilsFun.logDebug("checkEditData",""+getValueByTag("commissioning_date").let { if(it.equals("")) null else it }+"  :  "+getValueByTag("remarks").let { if(it.equals("")) null else it })
            // Only an edit of a non-local record counts as "Edited". An edit with isLocal true is
            // still "Created", matching the createdDate and lastUpdatedDate rule above.
            syncStatus = if(isEdit && !isLocal) "Edited" else "Created"

            // Derived from the same locationItem passed as location, so the current coordinates
            // agree with it.
            currentLatitude = AppUtils.getCurrentLatitude(locationItem)
            currentLongitude = AppUtils.getCurrentLongitude(locationItem)
        }
    }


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
            updatedAt = if (isEdit && !isLocal) AppUtils.getCurrentUtcDateTime() else null,
            updatedAtTs = null,
            yearOfCommission = null,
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
            createdAt =
                if (isEdit && !isLocal) null else AppUtils.getCurrentUtcDateTime(),
            isLocal
        ).apply {
            // Only an edit of a non-local record counts as "Edited". Editing a local record keeps
            // it "Created", matching the timestamp rule in the constructor call: exactly one of
            // createdAt and updatedAt is set.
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

     fun getCyvaTraWKEFeatureModel(isLocal:Boolean, isEdit:Boolean): WKFeatures {
        UtilsFun.logDebug("wkDesc","getCyvaTraWKEFeatureModel: ${getValueByTag(Field.VAL_WK_FD).equals("")}")
        // Every field read with !! must be non-empty, because an empty value becomes null and then
        // throws. Range values that are not numbers throw NumberFormatException.
        return WKFeatures(
            getValueByTag(Field.VAL_WK_FT)
                .let { if (it == "") null else it }!!,
            if (getValueByTag(Field.VAL_WK_FD).equals("")
                && getValueByTag(Field.VAL_WK_FD) == null
            ) {
                ""
            } else {
                getValueByTag(Field.VAL_WK_FD).let {
                    it?.toString()
                }
            },
            minOf(
                getValueByTag(Field.VAL_WK_MIOR)
                    .let { if (it == "") null else it }?.toDouble()!!,
                getValueByTag(Field.VAL_WK_MOR)
                    .let { if (it == "") null else it }?.toDouble()!!
            ).toString(),
            maxOf(
                getValueByTag(Field.VAL_WK_MIOR)
                    .let { if (it == "") null else it }?.toDouble()!!,
                getValueByTag(Field.VAL_WK_MOR)
                    .let { if (it == "") null else it }?.toDouble()!!
            ).toString(),
            getValueByTag(Field.VAL_WK_unit_OR)
                .let { if (it == "") null else it }!!,
            if (wkEuipmnetdId.equals("") == true) {
                // Only an empty-string id falls back to the stored equipment id. A null id is
                // passed on unchanged.
                originalkWKEqipomnet
            } else wkEuipmnetdId,
            getValueByTag("VAL_WK_ET")
                .let { if (it == "") null else it }!!,
            wkrouteId!!,
            getValueByTag("VAL_WK_ROUTE")
                .let { if (it == "") null else it }!!,
            subProjectId!!,
            getValueByTag("sub_project_id")
                .let { if (it == "") null else it }!!,
            if (isEdit && !isLocal)
                AppUtils.getCurrentUtcDateTime() else null,if (isEdit && !isLocal)
                AppUtils.getCurrentUtcDateTime() else null,
            "1",
            null,isLocal
        ).apply { syncStatus = if (isEdit && !isLocal) "Edited" else "Created" }
    }

     fun getCyvaTraWKEquipmentModel(isLocal:Boolean, isEdit:Boolean): WkEquipments {
        // This fills in "0" so that toInt below does not fail on a null or empty status. The
        // default stays in the property for later calls.
        if (statusID.isNullOrEmpty()) statusID = "0"

        return WkEquipments(
            getValueByTag("VAL_WK_EQUIPMENT")
                .let { if (it == "") null else it }!!,
            getValueByTag("sr_order") ?: "",
            getValueByTag("VAL_WK_DESC")
                .let { if (it == "") null else it }!!,
            (if (rouiteName.isNullOrEmpty()) {
                getValueByTag("VAL_WK_ROUTE")
                    .let { if (it == "") null else it }
            } else {
                rouiteName
            })!!,
            wkrouteId!!,
            subProjectId!!,
            getValueByTag("sub_project_id")
                .let { if (it == "") null else it }!!,
            if (isEdit && !isLocal)
                AppUtils.getCurrentUtcDateTime() else null,
            if (isEdit && !isLocal)
                AppUtils.getCurrentUtcDateTime() else null,
            statusID!!.toInt(),
            equipmentTypeID,
            getValueByTag("VAL_WK_EQ_TYPE") ?: "",
            getValueByTag("VAL_WK_EQ_COMMENT") ?: "",
            isLocal,
            getLocationItem(locationType)
        ).apply {
            syncStatus = if (isEdit && !isLocal) "Edited" else "Created"
        }
    }

    /**
     * Unlike the feature and equipment builders, empty values here become null instead of
     * throwing.
     */
    fun getCyvaTraWKRouteModel(isLocal:Boolean, isEdit:Boolean): WKRoute? {
        return WKRoute(
            getValueByTag("VAL_WK_FREQUNCY")
                .let { if (it == "") null else it },
            getValueByTag("VAL_WK_ROUTE")
                .let { if (it == "") null else it },
            if (isEdit && !isLocal)
                AppUtils.getCurrentUtcDateTime() else null,if (isEdit && !isLocal)
                AppUtils.getCurrentUtcDateTime() else null,
            subProjectId,
            getValueByTag("sub_project_id")
                .let { if (it == "") null else it },null,isLocal
        ).apply { syncStatus = if (isEdit && !isLocal) "Edited" else "Created" }

    }

    /**
     * The layout is inflated against the parent with attachToRoot false, so its params come from
     * the parent. The cast below needs a parent that yields LinearLayout.LayoutParams.
     */
    @SuppressLint("ResourceType")
     fun getButtonFieldType(field: Field, parent: ViewGroup, index: Int): View {

        val layoutInflater = activity?.layoutInflater
        val view = layoutInflater!!.inflate(R.layout.button_field, parent, false)
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        val margin = activity?.resources?.getDimension(R.dimen.margin_5)?.toInt()
        // Only the top and bottom margins are set, using the same dimension for both.
        layoutParams.setMargins(0, margin!!, 0, margin)
        val buttonField = view.findViewById<TextView>(R.id.btn_button)
        buttonField.text = field.title
        buttonField.tag = field.tag
        // The root view carries the whole Field, while the inner button carries only its tag
        // string.
        view.tag = field
        // This throws if the field has no componentIndex.
        AppUtils.logDebug("fieldIndex>>>>>>>>>>>>>>>>>>>>>>1111>>>>>>>>>>>>>>${field.componentIndex!!}")
        buttonField.setOnClickListener { v -> onButtonFieldClick(field, this, v) }


        // This one button has fixed colours and wraps its content instead of using the inflated
        // size.
        if (field.tag == "chemical_Add_new_location") {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            buttonField.setTextColor(
                ContextCompat.getColor(
                    activity!!, R.color.white
                )
            )
            buttonField.setBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.other_button_bg
                )
            )
            // The edited params are reassigned so the new width and height are applied.
            view.layoutParams = layoutParams
        } else {
                // bgColor is parsed as a colour resource id. A non-numeric value throws, and null
                // leaves the inflated background in place.
                field.bgColor?.toInt()?.let {
                    buttonField.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!, it
                        )
                    )
                }
        }


        return view
    }


     /**
      * Builds a one-row table that holds the drop-down cell and the add-component cell side by
      * side.
      */
     fun getComponentHeader(): View {
        val table = TableLayout(activity)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        table.orientation = LinearLayout.VERTICAL
        table.isStretchAllColumns = true
        table.layoutParams = layoutParams

        val componentHearerRow = TableRow(activity)
        val tableLayoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )
        componentHearerRow.layoutParams = tableLayoutParams

        val hasComponentDropDownField = getHasComponentDropDownField(componentHearerRow)
        // This cast fails unless the returned view carries TableRow.LayoutParams.
        val leftDrawTableLayoutParams = hasComponentDropDownField.layoutParams as TableRow.LayoutParams

        val ld_margin = activity?.resources?.getDimension(R.dimen.margin_10)!!.toInt()
        leftDrawTableLayoutParams.marginEnd = ld_margin
        // A zero width together with stretched columns lets the two cells share the row equally,
        // with a margin gap between them.
        leftDrawTableLayoutParams.width = 0
        componentHearerRow.addView(hasComponentDropDownField)

        val addComponentField = getAddComponentField(componentHearerRow)
        val addComponentLayoutParams =
            addComponentField.layoutParams as TableRow.LayoutParams

        val ad_margin = activity?.resources?.getDimension(R.dimen.margin_10)!!.toInt()
        addComponentLayoutParams.marginStart = ad_margin
        addComponentLayoutParams.width = 0

        componentHearerRow.addView(addComponentField)
        table.addView(componentHearerRow)

        return table
    }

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

        relativeLayout.setOnClickListener { view -> onDateInputFieldClick(this, view) }
        // Titles longer than 20 characters get an info icon that opens a dialog with the full
        // title. A null title throws here.
        if (field.title?.length!! > 20) {
            textInputLayout.startIconDrawable = ContextCompat.getDrawable(activity!!, R.drawable.ic_info)
            textInputLayout.isStartIconCheckable = true
            textInputLayout.setStartIconOnClickListener { view ->
                showDateInputDialog(this, textInputLayout, field, view)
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

    fun getDropDownAndTextFieldType(field: Field, parent: ViewGroup): View {
        // Every builder needs a non-null activity and throws on null here; after this check the
        // later uses of activity need no further null check.
        val inflater = activity!!.layoutInflater
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params, so the cast below needs the parent to be a LinearLayout or it throws
        // ClassCastException.
        val view = inflater.inflate(R.layout.field__drop_down_and_text, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        val rlNameLayout = view.findViewById<RelativeLayout>(R.id.rl_name)
        editText.tag = field.tag

        // A field that is exactly one line on both limits becomes single-line; otherwise minLines
        // and maxLines must both be non-null or the non-null assertions throw.
        if (field.minLines == 1 && field.maxLines == 1) {
            editText.setSingleLine()
        } else {
            editText.minLines = field.minLines!!
            editText.maxLines = field.maxLines!!
        }
        editText.setText(field.extra)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke clears the selected group id to an empty string, not null, because
                // hand-typed text no longer matches a group picked from the list.
                groupId = ""
            }
        })

        // Disable input field if needed
        if (!field.isEditable!!) {
            GlobalFunctions.disableAndDimmView(rlNameLayout)
        } else {
            // The icon may be absent from the layout, hence the null-safe calls; its tag carries
            // the whole Field so the click handler can tell which field was tapped.
            val imageView = view.findViewById<ImageView>(R.id.iv_location)
            imageView?.tag = field
            imageView?.setOnClickListener { view -> onDropDownAndTextFieldClick(this, view) }
        }

        // Required fields get a trailing "*" on the hint, e.g. a title "Owner" shows as "Owner*".
        textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title

        return view
    }

    fun getDropDownFieldType(field: Field, parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__drop_down_and_text, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        val rlName = view.findViewById<RelativeLayout>(R.id.rl_name)
        val rlSpinnerDrodow = view.findViewById<RelativeLayout>(R.id.rl_spinner_dropdow)
        editText.tag = field.tag

        if (field.minLines == 1 && field.maxLines == 1) {
            editText.setSingleLine()
        } else {
            editText.minLines = field.minLines!!
            editText.maxLines = field.maxLines!!
        }

        // Disable typing
        GlobalFunctions.disableEditText(editText)

        if (!field.isEditable!!) {
            GlobalFunctions.disableAndDimmView(rlName)
        } else {
            rlSpinnerDrodow.tag = field
            // The Field travels on the container's tag, which is how the shared click handler
            // knows which field to fill.
            rlSpinnerDrodow.setOnClickListener { view -> onDropDownFieldClick(this, view) }
        }

        textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title

        return view
    }

    fun getGeoCoordinatesFieldType(field: Field, parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__geo_coordinates, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val rlSpinnerDrodow = view.findViewById<RelativeLayout>(R.id.rl_spinner_dropdow)
        val rlName = view.findViewById<RelativeLayout>(R.id.rl_name)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        editText.tag = field.tag

        // Disable typing
        GlobalFunctions.disableEditText(editText)

        if (!field.isEditable!!) {
            GlobalFunctions.disableAndDimmView(rlName)
        } else {
            // Only the view is passed on click; no Field is put in a tag for this type.
            rlSpinnerDrodow.setOnClickListener { view -> onGeoCoordinatesFieldClick(this, view) }
        }

        textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title

        return view
    }

    /**
     * Defaults to "No" with hasComponent false when there is no asset register entry; when one
     * exists, its hasComponents must be non-null.
     */
    fun getHasComponentDropDownField(parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__drop_down_and_text, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        val rlSpinnerDrodow = view.findViewById<RelativeLayout>(R.id.rl_spinner_dropdow)
        editText.tag = "has_component"

        editText.setSingleLine()

        GlobalFunctions.disableEditText(editText)

        if (cyvaTraSE != null) {
            if (cyvaTraSE.hasComponents!!) {
                editText.setText("Yes")
                hasComponent = true
            } else {
                editText.setText("No")
                hasComponent = false
            }
        } else {
            editText.setText("No")
            hasComponent = false
        }

        // This field has no Field and is always clickable, with no editable check.
        rlSpinnerDrodow.setOnClickListener { view -> onHasComponentDropDownClick(this, view) }
        textInputLayout.hint = activity!!.getString(R.string.has_component_hint)

        return view
    }

    fun getInputFieldType(field: Field, parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__input, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        editText.tag = field.tag
        // DECIMAL and NEGATIVE values go through formatDecimals before display; INTEGER only sets
        // the input type here.
        if (field.fieldType == FieldType.DECIMAL) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            editText.setText(GlobalFunctions.formatDecimals(field.value))
        } else if(field.fieldType == FieldType.INTEGER){
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        } else if(field.fieldType == FieldType.NEGATIVE){
            // The signed flag allows a minus sign but, without the decimal flag, no decimal point.
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            editText.setText(GlobalFunctions.formatDecimals(field.value))
        } else {
            editText.setText(field.value)
        }

        if (field.minLines == 1 && field.maxLines == 1) {
            editText.setSingleLine()
        } else {
            editText.minLines = field.minLines!!
            editText.maxLines = field.maxLines!!
        }

        if (field.tag == "component_name") {
            var hint = activity!!.getString(R.string.component_name).toString()
            // Every "XXX" in the string becomes componentIndex, e.g. with index 2 "XXX" turns into
            // "2".
            hint = hint.replace("XXX", componentIndex.toString())
            textInputLayout.hint = if (field.isRequired!!) hint + "*" else hint
        } else {
            textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title
        }

        // Disable input if needed
        if (!field.isEditable!!) {
            GlobalFunctions.disableEditText(editText)
        }

        return view
    }

    @JvmName("setNotesValue")
    fun setNotes(notes: String?) {
        this.notes = notes
    }

    fun getLocationItem(type: String): LocationItem {
        AppUtils.logDebug("type>>>>>>>111>>>"+type)
        // Both coordinate strings are parsed at call time, so the item reflects whatever latLong
        // and what3Words hold now; documents is always null.
        val locationItem = LocationItem(coordinates = AppUtils.parseLatLongItems(latLong),
        elnevia = AppUtils.parseWhat3Words(what3Words),
        notes = notes,
        mapMetaObject = mapMetaObject ,
        documents = null,
        locationType = type)

        AppUtils.logDebug("LocationType>>>>ssss>"+locationItem.locationType)
        return locationItem
    }


    /**
     * The unchecked cast is documentsArray passed to the adapter as ArrayList<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMediaFieldType(field: Field, parent: ViewGroup): View {
        val layoutInflater = activity?.layoutInflater
        // activity is asserted non-null here, so calling this on an instance built without an
        // Activity throws NullPointerException.
        val v = layoutInflater!!.inflate(R.layout.dynamic_field_media_input, parent, false)
        // Inflating with the parent and attachToRoot false gives the view LayoutParams of the
        // parent's type, so this cast only holds when parent is a LinearLayout.
        val params = v.layoutParams as LinearLayout.LayoutParams
        // getDimension returns pixels as a Float and toInt truncates, so 4.5px becomes a 4px
        // margin; only the top and bottom margins are set.
        val dynFieldVertMarginValue = activity!!.resources.getDimension(R.dimen.tinyLayoutMargin).toInt()
        params.setMargins(0, dynFieldVertMarginValue, 0, dynFieldVertMarginValue)
        val labelView: RecyclerView = v.findViewById(R.id.rvSelectedDocument)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        labelView.layoutManager = layoutManager
        documentsAdapter = MediaDocumentAdapter(activity, documentsArray as ArrayList<Any>, false)
        labelView.adapter = documentsAdapter
        // add document click
        val btnAdd: LinearLayout = v.findViewById(R.id.btnAdd)
        btnAdd.setOnClickListener { view -> onMediaFieldClick(this, view) }
        return v
    }

    fun getMinMaxInputFieldType(field: Field, parent: ViewGroup): View {
        val layoutInflater = activity?.layoutInflater
        val v = layoutInflater!!.inflate(R.layout.min_max_input_field, parent, false)
        val params = v.layoutParams as LinearLayout.LayoutParams
        val dynFieldVertMarginValue = activity!!.resources.getDimension(R.dimen.tinyLayoutMargin).toInt()
        params.setMargins(0, dynFieldVertMarginValue, 0, dynFieldVertMarginValue)
        val labelView: TextView = v.findViewById(R.id.label)
        val minMaxEditText: CustMinMaxEditText = v.findViewById(R.id.value)
        // The field's tag is set on the view so that getValueByTag and getMinMaxValueByTag can
        // find it later in the layout.
        minMaxEditText.tag = field.tag
        // Only MIN_MAX_NEGATIVE allows negative values; plain MIN_MAX uses the same view without
        // them.
        if (field.fieldType === FieldType.MIN_MAX_NEGATIVE) {
            minMaxEditText.setMaskedInput()
        }
        minMaxEditText.setMinValue(GlobalFunctions.formatDecimals(field.minValue))
        minMaxEditText.setMaxValue(GlobalFunctions.formatDecimals(field.maxValue))
        // required fields get an asterisk after the title
        labelView.text = if (field.isRequired!!) field.title + "*" else field.title
        return v
    }

    /**
     * This returns "" when the tag lookup throws or the view found is not a CustMinMaxEditText.
     * The exception is logged, not rethrown.
     */
    fun getMinMaxValueByTag(tag: String?, isMin: Boolean): String? {
        var minMaxValue = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)

            if (view is CustMinMaxEditText) {
                minMaxValue = if (isMin) {
                    view.getMin()
                } else {
                    view.getMax()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return minMaxValue
    }


    /**
     * This follows the same rules as getMinMaxValueByTag but searches the given parent instead of
     * parentLayout.
     */
    fun getMinMaxValueByTagForComponents(tag: String?, isMin: Boolean, parent: View?): String? {
        var minMaxValue = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parent as ViewGroup?, tag)

            if (view is CustMinMaxEditText) {
                minMaxValue = if (isMin) {
                    view.getMin()
                } else {
                    view.getMax()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return minMaxValue
    }

    /**
     * Text is trimmed, and any lookup failure is logged and yields "". A view of any other type
     * also gives "".
     */
    fun getValueByTag(tag: String?): String {
        var value = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)
            if (view is EditText) {
                value = view.text.toString().trim()
            } else if (view is CustMinMaxEditText) {
                // A lone "-" counts as empty, so a minus sign typed before any digits is never
                // returned as a value.
                value = if (view.text.toString().trim() == "-") {
                    ""
                } else {
                    view.text.toString().trim()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return value
    }

    /**
     * This follows the same rules as getValueByTag but searches the given parent instead of
     * parentLayout.
     */
    fun getValueByTagForComponents(tag: String?, parent: View?): String {
        var value = ""
        try {
            val view: View = GlobalFunctions.findViewByTag(parent as ViewGroup?, tag)
            if (view is EditText) {
                value = view.text.toString().trim()
            } else if (view is CustMinMaxEditText) {
                value = if (view.text.toString().trim() == "-") {
                    ""
                } else {
                    view.text.toString().trim()
                }
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return value
    }

    /**
     * Any type not listed falls back to a plain input field, the same as INPUT. index is used only
     * for BUTTON fields.
     */
    fun getViewByField(field: Field, parent: ViewGroup, index: Int): View {
        return if (field.fieldType === FieldType.INPUT) {
            getInputFieldType(field, parent)
        } else if (field.fieldType === FieldType.MIN_MAX || field.fieldType === FieldType.MIN_MAX_NEGATIVE) {
            getMinMaxInputFieldType(field, parent)
        } else if (field.fieldType === FieldType.DROP_DOWN) {
            getDropDownFieldType(field, parent)

        } else if (field.fieldType === FieldType.DROP_DOWN_AND_TEXT) {
            getDropDownAndTextFieldType(field, parent)

        } else if (field.fieldType == FieldType.GEO_COORDINATES) {
            getGeoCoordinatesFieldType(field, parent)
        } else if (field.fieldType == FieldType.DATE || field.fieldType == FieldType.DATE_TIME) {
            getDateInputField(field, parent)
        } else if (field.fieldType === FieldType.MEDIA) {
            getMediaFieldType(field, parent)
        } else if (field.fieldType == FieldType.BUTTON) {
            return getButtonFieldType(field, parent, index)
        } else {
            getInputFieldType(field, parent)
        }
    }


    fun handleCriticalityAsterisk(isCriticalEquipment: String) {

        // The match is exact and case-sensitive, so only "Yes" adds the asterisk and "yes" or
        // "YES" do not.
        val needAsterisk = isCriticalEquipment == "Yes"

        if (needAsterisk) {
            // The string tag "criticality" must match the tag on the criticality dropdown for the
            // hint to change.
            setDropDownHintByStringTag("${activity?.getString(R.string.criticality)}*", "criticality")
        } else {
            setDropDownHintByStringTag(activity?.getString(R.string.criticality), "criticality")
        }
    }

    // Dispatches the location action that matches the current fragment's asset category.
    fun handleLocationPressed() {
        // Nothing happens unless the host is AddEditAssetManagementActivity showing
        // AddEditAssetManagementFragment.
        if (activity is AddEditAssetManagementActivity
            && activity.getCurrentFragment() is AddEditAssetManagementFragment
        ) {
            val fragment = activity.getCurrentFragment() as AddEditAssetManagementFragment
            // An unlisted category, or a null location helper, does nothing.
            when (fragment.getAssetCategoryType()) {
                "cyvaTra-cc-piping" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCPipingLocation()
                "cyvaTra-cc-features" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCFeaturesLocation()
                "cyvaTra-misc" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestMiscLocation()
                "cyvaTra-ccm-chemical" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCMChemicalLocation()
                "cyvaTra-cc" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCLocation()
                "cyvaTra-se" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestSELocation()
                "cyvaTra-ccm-sampling" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCMSamplingLocation()
                "cyvaTra-se-features" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestSEFeaturesLocation()
                "cyvaTra-ccm-coupon" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCMCouponLocation()
                "cyvaTra-ccm-production" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCMProductionLocation()
                "cyvaTra-ccm-cathodic" ->
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).getLocationHelper()
                        ?.requestCCMCathodicLocation()
            }
        }
    }

    fun isAllRequiredFieldsFilled(assetCategoryType: String?): Boolean {
        if (containers != null) {
            for (container in containers) {
                val fields = container.fields
                if (fields != null) {
                    for (field in fields) {
                        // Here isRequired must be non-null, or the !! throws. An empty value
                        // counts as unfilled, and only the first such field is reported and
                        // scrolled to.
                        if (field.isRequired!! && getValueByTag(field.tag) == "") {
                            UtilsFun.logDebug(
                                "gotodetail",
                                "isAllRequiredFieldsFilled: " + field.tag
                            )
                            showRemainingFieldsToast()
                            scrollAndShakeViewByTag(field.tag)
                            return false
                        }
                    }
                }
            }
        }

        // Category checks run only after every generic required field passes. Matching is exact
        // and case-sensitive. A null or unlisted category skips them all and returns true.
        if (assetCategoryType.equals(
                        "cyvaTra-cc",
                        ignoreCase = false
                )
        ) {
            if(checkCyvaTraCCField() == false)
                return false
        }
        if (assetCategoryType.equals(
                        "cyvaTra-cc-piping",
                        ignoreCase = false
                )
        ) {
           if(checkCyvaTraPipingField() == false)
                return false
        }

        if (assetCategoryType.equals(
                        "cyvaTra-cc-features",
                        ignoreCase = false
                )
        ) {
            if(!checkCyvaTraCCFeatureField()) return false
        }
        if (assetCategoryType.equals(
                        "cyvaTra-se",
                        ignoreCase = false
                )
        ) {
            if(!checkCyvaTraSEField()) return false
        }
        if (assetCategoryType.equals(
                        "cyvaTra-se-features",
                        ignoreCase = false
                )
        ) {
            if (!checkCyvaTraSEFeatureField())
            return false
        }
        if(assetCategoryType.equals(
                        "cyvaTra-ccm-cathodic",
                        ignoreCase = false
                )) {
           if (checkCyvaTraCCMCathodicField() == false)
            return false
        }

        return true
    }


    fun removeComponentAt(index: Int) {
        try {
            AppUtils.logDebug("fieldIndex>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$index")
            // The view is removed first. If the index is out of range, the exception skips the
            // decrement, the renumbering and the serviceIds removal.
            componentLinear?.removeViewAt(index) // Remove view at specified index
            componentIndex--
            adjustComponentNameIndex()
            // The id is dropped at the same index as the view so that serviceIds stays aligned
            // with the children.
            serviceIds?.removeAt(index)
            adjustComponentIndex()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    fun removeComponents() {
        AppUtils.logDebug("removeComponents>>>>>>>>>>>>>>>>>")
        // Requires componentLinear to be set, because the !! throws before the loop if it is null.
        // The loop walks from the last child down so that each removal leaves the lower indices
        // unchanged.
        var index = componentLinear?.childCount!! - 1 // Start from the last valid index
        while (index >= 0) {
            AppUtils.logDebug("removeComponents>>>>>>>>>>>index>>>>>>$index")
            // Child 0 is never removed. With 4 children, indices 3, 2 and 1 are dropped, one child
            // stays, and componentIndex falls by 3.
            if (index > 0) {
                try {
                    componentLinear?.removeViewAt(index)
                    componentIndex--
                    serviceIds?.removeAt(index)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
            index--
        }
        // Names and indices are renumbered once, after every removal has been made.
        adjustComponentNameIndex()
        adjustComponentIndex()
    }


    fun removeDocument(document: Document) {
        updateDocument(document)
    }


    fun scrollAndShakeViewByTag(tag: String?) {
        try {
            val view = GlobalFunctions.findViewByTag(parentLayout, tag)
            // The target is the tag's parent. For an EditText it is the grandparent, so the scroll
            // and shake cover its enclosing container.
            var finalView = view.parent as View
            if (view is EditText) {
                finalView = view.parent.parent as View
            }
            GlobalFunctions.scrollToView(scrollView, finalView)
            GlobalFunctions.shakeView(activity, finalView)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    fun scrollAndShakeViewByTagForComponents(tag: String?, parentLay: View?) {
        try {
            // Same lookup as scrollAndShakeViewByTag, but searched under parentLay instead of
            // parentLayout, while scrolling still uses the form's scrollView.
            val view = GlobalFunctions.findViewByTag(parentLay as ViewGroup?, tag)
            var finalView = view.parent as View
            if (view is EditText) {
                finalView = view.parent.parent as View
            }
            GlobalFunctions.scrollToView(scrollView, finalView)
            GlobalFunctions.shakeView(activity, finalView)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * This overrides the running count directly, so later removals decrement from this value.
     */
    fun setComponentIndex(componentIndex: Int) {
        this.componentIndex = componentIndex
    }

    /**
     * Sets whether the form is in edit mode.
     */
    @JvmName("setEditValue")
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    // Stores the picked id under its field tag and shows the matching display name.
    fun setEditValueForDropDown(value: String?, field: Field?) {
        // The tag is checked by several separate if chains in turn, so the order of those chains
        // decides which write is last.
        Navigator.logDebug("setEditValueForDropDown>>>>>>>>>>>>>>id>>>>>>>>$value")
        Navigator.logDebug("setEditValueForDropDown>>>>>>>>>>>>>>>fieldtag>>>>>>>${field?.tag}")
        if (field?.tag.equals("sub_project_id"))
            UtilsFun.logDebug("wkDesc","setEditValueForDropDown: sup project  ${field?.value}")
        // A null value returns before anything is stored or shown, so the previous selection
        // stays.
        if (value == null) return

        // From here on, field and its tag must be non-null; the !! throws on either being null.
        if (field?.tag?.equals("deadleg")!!){
            setFieldValueByTag(value,field)
        }
        if (field!!.tag == "line_pig"){
            setFieldValueByTag(value,field)
        }
        else if (field.tag == "nd_unit"||field.tag == "wt_unit"
            ||field.tag == "length_unit"||field.tag == "maop_unit"||
            field.tag == "max_op_temp_unit"||field.tag == "bs_dc_unit"||field.tag == "weight_coating_unit"||
            field.tag == "corrosion_allowance_unitt"){
            setFieldValueByTag(value,field)
        }
        else if (field.tag == "VAL_WK_ROUTE"){
            setFieldValueByTag(value,field)
        }else if (field.tag == "VAL_WK_ET"){
            setFieldValueByTag(value,field)
        }


        // This tag is written here with value and again further down with field.value, so the
        // later write decides what is shown.
        if (field.tag == "Device Part/Serial No"){
            setFieldValueByTag(value,field)
        }

            if (field.tag == Field.VAL_WK_unit_OR){
            setFieldValueByTag(value,field)
        }
        if (field.tag == "VAL_WK_STATUS") {
            UtilsFun.logDebug("wkDesc","setEditValueForDropDown: sup project  ${field.value}")

            statusID = field.value
            // Status ids are compared as text against field.value, not the value argument. An
            // unknown id sets the field to null.
            val it = masterData?.equipment_status?.firstOrNull { it.id.toString() == statusID }
            val value1: String? = it?.value
            Navigator.logDebug("setEditValueForDropDown>>>>>>>>>>>>>>value>>>>>>>>$value1")
            setFieldValueByTag(value1, field)
            UtilsFun.logDebug("wkEQTest","setEditValueForDropDown: $value1 $equipmentTypeID ${masterData?.equipment_status?.size}")

            UtilsFun.logDebug("wkDesc","setEditValueForDropDown: ${field.value} ")
        }
        if (field.tag == "VAL_WK_EQ_TYPE") {
            UtilsFun.logDebug("wkDesc","setEditValueForDropDown: sup project  ${field.value}")
            // equipmentTypeID comes from field.value, and the type's name is shown, or null if no
            // type has that id.
            equipmentTypeID = field.value
            val it = masterData?.equipment_types?.firstOrNull { it.id.toString() == equipmentTypeID }
            val vaklue: String? = it?.name
            Navigator.logDebug("setEditValueForDropDown>>>>>>>>>>>>>>vaklue>>>>>>>>$vaklue$equipmentTypeID")
            UtilsFun.logDebug("wkEQTest","setEditValueForDropDown: $vaklue $equipmentTypeID ${masterData?.equipment_types?.size}")

            setFieldValueByTag(vaklue, field)
            UtilsFun.logDebug("wkDesc","setEditValueForDropDown: ${field.value}")
        }


                // This chain is independent of the ifs above it, so a tag handled there can be
                // handled again here. For example, deadleg is written once above without storing
                // an id, and again below where deadLegId is stored.
                if (field.tag == "sub_project_id") {
                    UtilsFun.logDebug("wkDesc","setEditValueForDropDown: sup project  ${field.value}")

                    // subProjectId is stored before setupCCMColumnsFields runs and before any
                    // later tool lookup, which filters tools by it. ccmSlug must be non-null here
                    // because of the !!.
                    subProjectId = value
                    val it = masterData?.subProjects?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                    UtilsFun.logDebug("wkDesc","setEditValueForDropDown: ${field.value}")
                    if (ccmSlug?.equals("chemical")!! || ccmSlug == "production") {

                        setupCCMColumnsFields()
                    }
                } else if (field.tag == "system_id") {
                    systemId = value
                    // In CCM mode the system is looked up among the activities by systemId;
                    // otherwise it comes from master systems. Both branches share one variable, so
                    // each is cast back to read its name.
                    val it = if (!isCCM!!) {
                        masterData?.systems?.firstOrNull { it.id == value }
                    } else {
                        ccmActivities?.firstOrNull { it.systemId.equals(value) }
                    }
                    val value1: String? = if (!isCCM!!) {
                        (it as SystemItem?)?.name
                    } else {
                        (it as CCMActivity?)?.systemName
                    }

                    setFieldValueByTag(value1, field)
                } else if (field.tag == "equipment_type_id") {
                    assetTypeId = value
                    val it = masterData?.assetTypes?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "equipment_class_id") {
                    assetClassId = value
                    val it = masterData?.assetClasses?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                    // Only these two class names change the tank or vessel field visibility; any
                    // other class leaves it as it was.
                    if (value1 == "Storage Tanks") {
                        showTankVesselFields(true, false)
                    } else if (value1 == "Vessels and Heat Exchangers") {
                        showTankVesselFields(false, true)
                    }
                } else if (field.tag == "orientation") {
                    orientationId = value
                    val it = masterData?.orientations?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "critical_equipment") {
                    // The shown text comes from the loaded record, not from the picked value. The
                    // SE record wins over CC piping, and the text is empty when neither is
                    // present.
                    criticalEquipmentId = value
                    setFieldValueByTag(
                        if (cyvaTraSE != null) cyvaTraSE.criticalEquipment
                        else if (cyvaTraCCPiping != null) cyvaTraCCPiping.criticalEquipment else "", field
                    )
                } else if (field.tag == "orientation_id" && !(activity as AddEditAssetManagementActivity).assetCategoryType?.equals("cyvaTra-ccm-coupon")!!) {
                    orientationId = value
                    val it = masterData?.ccmDatabasePropertiesOrientations?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "activity_person_id") {
                    activityPersonId = value
                    val it = masterData?.ccmDatabasePropertiesActivityPersons?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "pump_type_id") {
                    pumpTypeId = value
                    val it = masterData?.ccmDatabasePropertiesActivityPumpTypes?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "chemical_type_id") {
                    chemicalTypeId = value
                    val it = masterData?.ccmDatabasePropertiesChemicalTypes?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "injection_method_id") {
                    injectionMethodId = value
                    val it = masterData?.ccmDatabasePropertiesInjectionMethods?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "service_id") {
                    // Defaults come first, so when an id appears in both lists, the default
                    // entry's name is shown. Both lists must be non-null or the !! throws.
                    val list = ArrayList<ServiceItem>()
                    list.addAll(masterData?.services?.defaults!!)
                    list.addAll(masterData?.services?.subProjectSpecifics!!)
                    val it = list.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    // A component field writes into serviceIds at its componentIndex.
                    // ArrayList.set does not grow the list, so the index must already exist. If
                    // serviceIds is null, the id is silently dropped while the name is still
                    // shown.
                    if (field.isComponentField!!) serviceIds?.set(field.componentIndex!!, value)
                    else serviceId = value
                    setFieldValueByTag(value1, field)

                } else if (field.tag == "critical_circuit") {
                    // critical_circuit stores into the same criticalEquipmentId as
                    // critical_equipment, so whichever is applied last wins.
                    criticalEquipmentId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "pwht") {
                    pwhtId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "Anchor_present?") {
                    anchorId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "Wind girder present?") {
                    windId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "underground") {
                    undergroundId = value
                    setFieldValueByTag(value, field)
                }
                else if (field.tag == "criticality"){
                    UtilsFun.logDebug("isethca","setEditValueForDropDown: is is ${criticalityId} ")
                    criticalityId = value
                    try {
                        // The value is matched as text against each id, but it is the id itself,
                        // not a name, that is written back. No match throws from get(0), which is
                        // swallowed, so the display is unchanged.
                        val value1 = masterData?.criticalities?.filter { it.id.toString() == criticalityId!! }?.get(0)?.id
                        setFieldValueByTag(value1.toString(),field)
                    }catch (ex:Exception){}
                }else if (field.tag == "vessel_length_type"){
                UtilsFun.logDebug("isethca","setEditValueForDropDown: is is ${criticalityId} ")
                vessel_id = value
                setFieldValueByTag(value,field)
            }
                else if (field.tag == "external_coating") {
                    externalCoatingId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "internal_coating") {
                    internalCoatingId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "unit_design_pressure") {
                    designPressureUnitId = value
                    setFieldValueByTag(value, field)
                    // A component field changes the unit inside its own row, the child of
                    // componentLinear at componentIndex. Other fields search parentLayout. If that
                    // index has no child, getChildAt returns null.
                    changeUnitByTag(value, "design_pressure", if (!field.isComponentField!!) parentLayout else componentLinear?.getChildAt(field.componentIndex!!))
                } else if (field.tag == "unit_op_pressure") {
                    operatingPressureUnitId = value
                    setFieldValueByTag(value, field)
                    changeUnitByTag(value,
                        "op_pressure",
                        if (!field.isComponentField!!) parentLayout else componentLinear?.getChildAt(field.componentIndex!!) )
                } else if (field.tag == "unit_design_temperature") {
                    designTempUnitId = value
                    setFieldValueByTag(value, field)
                    changeUnitByTag(value,
                        "design_temp",
                        if (!field.isComponentField!!) parentLayout else componentLinear?.getChildAt(field.componentIndex!!) )
                } else if (field.tag == "unit_op_temp") {
                    operationalTempUnitId = value
                    setFieldValueByTag(value, field)
                    changeUnitByTag(value,
                        "op_temp",
                        if (!field.isComponentField!!) parentLayout else componentLinear?.getChildAt(field.componentIndex!!) )
                }
                else if (field.tag == "sour_service") {
                    sourServiceCompliantId = value
                    setFieldValueByTag(value, field)
                }else if (field.tag == "insulation") {
                    defaultInsulationId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "normal_capacity_unit") {
                    normalCapacityUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "internal_lining") {
                    internalLiningId = value
                    setFieldValueByTag(value, field)
                }  else if (field.tag == "nominal_wall_thickness_unit") {
                    nominalWallThicknessUnitID = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "insulation_status") {
                    insulationStatusId = value
                    UtilsFun.logDebug("pipingUpdate","setEditValueForDropDown: insulation  $value")
                    // TextUtils.isDigitsOnly is true for an empty string, so an empty value
                    // reaches the isEmpty branch and is shown as is. "1" shows the entry whose id
                    // is "Yes", and "0" the one whose id is "No". Any other digits show the first
                    // entry that is neither.
                    if (TextUtils.isDigitsOnly(value)){
                        try {
                            UtilsFun.logDebug("pipingUpdate","setEditValueForDropDown:$value")
                            if (value=="1"){
                                val value1 = masterData?.insulationStatuses?.filter { it.id == "Yes" }?.get(0)?.name
                                setFieldValueByTag(value1,field)
                            }else if (value=="0"){
                                val value1 = masterData?.insulationStatuses?.filter { it.id == "No" }?.get(0)?.name
                                setFieldValueByTag(value1,field)
                            }else if (value.isEmpty()) setFieldValueByTag(value, field)
                            else{
                                val value1 = masterData?.insulationStatuses?.filter { it.id != "No" && it.id!= "Yes" }?.get(0)?.name
                                setFieldValueByTag(value1,field)
                            }

                        }catch (ex:Exception){
                            UtilsFun.logDebug("pipingUpdate","setEditValueForDropDown:catch ${masterData?.insulationStatuses.toString()}")
                        }
                    }else setFieldValueByTag(value, field)
                } else if (field.tag == "pwht") {
                    pwhtId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "impact_test") {
                    impactTestId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "operational_status") {
                    operationalStatusId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "se_operational_status") {
                    seOperationalStatusId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "piping_above_ground") {
                    aboveGroundId = value
                    UtilsFun.logDebug("pipingModel","setEditValueForDropDown: "+value)
                    try {
                        if (TextUtils.isDigitsOnly(value))
                        {
                            UtilsFun.logDebug("pipingModel","setEditValueForDropDown: isDigitsOnly() "+masterData?.abovegrounds.toString())
                            // The numeric id is compared as text against each entry's id. No match
                            // throws inside get(0), which is caught below, and the display is left
                            // unchanged.
                            val value1 = masterData?.abovegrounds?.filter { it.id.toString()== value }?.get(0)?.name
                            setFieldValueByTag(value1,field)
                        }
                        else {
                            UtilsFun.logDebug("pipingModel","setEditValueForDropDown: else ")

                            setFieldValueByTag(value,field)
                        }
                    }catch (ex:Exception){UtilsFun.logDebug("pipingModel","setEditValueForDropDown: excaption "+ex.message)}
                } else if (field.tag == "deadleg") {
                    deadLegId = value
                    setFieldValueByTag(value, field)
                }  else if (field.tag == "outer_diameter_unit") {
                    outerDiameterUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "inside_diameter_unit") {
                    insideDiameterUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "corrosion_allowance_unit") {
                    corrosionAllowanceUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "conc_unit") {
                    concUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "nwt_unit") {
                    nwtUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "mawt_unit") {
                    mawtAnomalyUnitId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "regulatory") {
                    regulatoryId = value
                    UtilsFun.logDebug("piping","setEditValueForDropDown:  regulaty $value")
                    setFieldValueByTag(value, field)
                } else if (field.tag == "circuit_id") {
                    // The shown text is the record's asset tag name. With a CC feature record,
                    // circuitId is not stored at all.
                    if (cyvaTraCCPiping != null) {
                        circuitId = value
                        setFieldValueByTag(cyvaTraCCPiping.assetTagName, field)
                    } else if (cyvaTraCCFeature != null) {
                        setFieldValueByTag(cyvaTraCCFeature.assetTagName, field)
                    } else {
                        if (activity is AddEditAssetManagementActivity) {
                            circuitId = value
                            // With no loaded record, the tag name comes from the prefilled form of
                            // the current fragment. That fragment must be an
                            // AddEditAssetManagementFragment or the cast throws.
                            val assetFormPrefilled =
                                ((activity.currentFragment() as AddEditAssetManagementFragment).prefilledForm())
                            setFieldValueByTag(assetFormPrefilled?.assetTagName, field)
                        }
                    }
                } else if (field.tag == "piping_id") {
                    if (cyvaTraCCFeature != null) {
                        pipingId = value
                        // A CC feature takes its piping from selectedPipingForCCFeature, so
                        // selectedPiping follows the feature's piping, not the picked id.
                        selectedPiping = selectedPipingForCCFeature
                        setFieldValueByTag(cyvaTraCCFeature.lineNumber, field)
                    } else {
                        if (activity is AddEditAssetManagementActivity) {
                            pipingId = value
                            val assetFormPrefilled =
                                ((activity.currentFragment() as AddEditAssetManagementFragment).prefilledForm())
                            setFieldValueByTag(assetFormPrefilled?.lineNumber, field)
                        }
                    }
                } else if (field.tag == "equipment_id") {
                    Navigator.logDebug("equipmentId>>>>>>>>>>>>>>>>>>>>>>>>>>>$value")
                    if (cyvaTraSEFeature != null) {
                        equipmentId = value
                        setFieldValueByTag(cyvaTraSEFeature.assetTagName, field)
                    } else {
                        if (activity is AddEditAssetManagementActivity) {
                            equipmentId = value
                            val assetFormPrefilled =
                                ((activity.currentFragment() as AddEditAssetManagementFragment).prefilledForm())
                            setFieldValueByTag(assetFormPrefilled?.assetTagName, field)
                        }
                    }
                } else if (field.tag == "group_id") {
                    // The current text under group_id is read and written back, so the display
                    // keeps its text while groupId takes the new value.
                    setFieldValueByTag(getValueByTag("group_id"), field)
                    groupId = value
                } else if (field.tag == "feature_type_id") {
                    featureTypeId = value
                    val it = masterData?.featureTypes?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "feature_class_id") {
                    featureClassId = value
                    val it = masterData?.featureClasses?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "status_indicator") {
                    statusIndicatorId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "design_code") {
                    designCodeId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "cathodic_protection") {
                    cathodicProtectionId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "allowable_stress_unit") {
                    allowableStressUnitId = value
                    setFieldValueByTag(value, field)
                    changeUnitByTag(value, "allowable_stress", if (!field.isComponentField!!) parentLayout else componentLinear?.getChildAt(field.componentIndex!!) )
                } else if (field.tag == "piping_formula") {
                    pipingFormulaId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "access") {
                    defaultAccessId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "device_type_id") {
                    deviceTypeId = value
                    val it = masterData?.ccmDatabasePropertiesInstalledDevices?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "orientation_id") {
                    corrosionOrientationId = value
                    val it = masterData?.ccmDatabasePropertiesCorrosionOrientations?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "access_fitting_type_id") {
                    accessFittinTypeId = value
                    val it = masterData?.ccmDatabasePropertiesAccessFittingTypes?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "holder_plug_id") {
                    holderPlugId = value
                    val it = masterData?.ccmDatabasePropertiesHolderplugs?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "tee_fitting_id") {
                    teeFittingId = value
                    val it = masterData?.ccmDatabasePropertiesTeeFittings?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "probe_technology_data_logger_id") {
                    probeTechnologyDataLoggerId = value
                    val it = masterData?.ccmDatabasePropertiesProbeTechnologyDataLoggers?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "coupon_material_density_id") {
                    couponMaterialDensityId = value
                    val it = masterData?.ccmDatabasePropertiesCouponMaterialDensity?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "coupon_type_area_id") {
                    couponTypeAreadId = value
                    val it = masterData?.ccmDatabasePropertiesCouponTypeArea?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "insulation_id") {
                    insulationId = value
                    val it = masterData?.ccmDatabasePropertiesInsulation?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "surface_finish_id") {
                    surfaceFinishId = value
                    val it = masterData?.ccmDatabasePropertiesSurfaceFinish?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "online_id") {
                    onlineId = value
                    val it = masterData?.ccmDatabasePropertiesOnline?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "scaffold_id") {
                    scaffoldId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "access_id") {
                    accessId = value
                    setFieldValueByTag(value, field)
                } else if (field.tag == "reference_electrode_id") {
                    referenceElectrodeId = value
                    val it = masterData?.ccmDatabasePropertiesReferenceElectrodes?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "monitoring_method_id") {
                    monitoringMethodId = value
                    val it = masterData?.ccmDatabasePropertiesMonitoringMethods?.firstOrNull { it.id == value }
                    val value1: String? = it?.name
                    setFieldValueByTag(value1, field)
                } else if (field.tag == "asset_location") {
                    // These tags carry a display name, not an id. The id is looked up by name and
                    // is null when the name is not in the list, while the name is still shown.
                    val it = masterData?.ccmDbPtyAssetLocation?.firstOrNull { it.name.equals(value) }
                    assetLocationId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "coating") {
                    val it = masterData?.ccmDbPtyCoating?.firstOrNull { it.name.equals(value) }
                    coatingId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_asset_connected") {
                    val it = masterData?.ccmDbPtyDownstreamAssetConnected?.firstOrNull { it.name.equals(value) }
                    downstreamAssetConnectedId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_surge_arrester") {
                    val it = masterData?.ccmDbPtyDownstreamSurgeArrester?.firstOrNull { it.name.equals(value) }
                    downstreamSurgeArresterId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_insulating_gasket") {
                    val it = masterData?.ccmDbPtyDownstreamInsulatingGasket?.firstOrNull { it.name.equals(value) }
                    downstreamInsulatingGasketId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_tie_in_type") {
                    val it = masterData?.ccmDbPtyDownstreamTieInType?.firstOrNull { it.name.equals(value) }
                    downstreamTieInTypeId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_insulating_washers_type") {
                    val it = masterData?.ccmDbPtyDownstreamInsulatingWashersType?.firstOrNull { it.name.equals(value) }
                    downstreamInsulatingWashersTypeId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_insulating_washers_per_face") {

                       val it = masterData?.ccmDbPtyDownstreamInsulatingWashersPerFace?.firstOrNull { it.name.equals(value) }
                    downstreamInsulatingWashersPerFaceId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "downstream_if_shorted") {
                    val it = masterData?.ccmDbPtyDownstreamIfShorted?.firstOrNull { it.name.equals(value) }
                    downstreamIfShortedId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_asset_connected") {
                    val it = masterData?.ccmDbPtyUpstreamAssetConnected?.firstOrNull { it.name.equals(value) }
                    upstreamAssetConnectedId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_surge_arrester") {
                    val it = masterData?.ccmDbPtyUpstreamSurgeArrester?.firstOrNull { it.name.equals(value) }
                    upstreamSurgeArresterId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_insulating_gasket") {
                    val it = masterData?.ccmDbPtyUpstreamInsulatingGasket?.firstOrNull { it.name.equals(value) }
                    upstreamInsulatingGasketId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_tie_in_type") {
                    val it = masterData?.ccmDbPtyUpstreamTieInType?.firstOrNull { it.name.equals(value) }
                    upstreamTieInTypeId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_insulating_washers_type") {
                    val it = masterData?.ccmDbPtyUpstreamInsulatingWashersType?.firstOrNull { it.name.equals(value) }
                    upstreamInsulatingWashersTypeId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_insulating_washers_per_face") {
                    val it =
                        masterData?.ccmDbPtyUpstreamInsulatingWashersPerFace?.firstOrNull { it.name.equals(value) }
                    upstreamInsulatingWashersPerFaceId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "upstream_if_shorted") {
                    val it = masterData?.ccmDbPtyUpstreamIfShorted?.firstOrNull { it.name.equals(value) }
                    upstreamIfShortedId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "other_if_installed") {
                    val it = masterData?.ccmDbPtyOtherIfInstalled?.firstOrNull { it.name.equals(value) }
                    otherIfInstalledId = it?.id
                    setFieldValueByTag(value, field)
                } else if (field.tag == "surge_arrester_installed") {
                    val it = masterData?.ccmDbPtySurgeArresterInstalled?.firstOrNull { it.name.equals(value) }
                    surgeArresterInstalledId = it?.id
                    setFieldValueByTag(value, field)
                }
                else if (field.tag == "tie_in_type") {
                    val it = masterData?.ccmDbPtyTieInType?.firstOrNull { it.name.equals(value) }
                    tieInTypeId = it?.id
                    setFieldValueByTag(value, field)
                }
                else if (field.tag == "insulating_washers_type") {
                    val it = masterData?.ccmDbPtyInsulatingWashersType?.firstOrNull { it.name.equals(value) }
                    insulatingWashersTypeId = it?.id
                    setFieldValueByTag(value, field)
                }
                else if (field.tag == "insulating_washers_per_face") {
                    val it = masterData?.ccmDbPtyInsulatingWashersPerFace?.firstOrNull { it.name.equals(value) }
                    insulatingWashersPerFaceId = it?.id
                    setFieldValueByTag(value, field)
                }
                else if (field.tag == "is_if_shorted") {
                    val it = masterData?.ccmDbPtyIsIfShorted?.firstOrNull { it.name.equals(value) }
                    isIfShortedId = it?.id
                    setFieldValueByTag(value, field)
                }

        if (field.tag == "cathodic_activity") {
            // The activity is found by field.extra among activities whose slug is "cathodic". If
            // none matches, the !! throws; field.value must also be non-null.
            activityId = ccmActivities?.find{ it.activityId == field.extra && it.slug == "cathodic"}?.activityId!!
            setFieldValueByTag(field.value,field)
            activityName = field.value!!
        }
        else if (field.tag == "cp_type_id") {
            cpTypeId = value
            val it = masterData?.ccmDatabasePropertiesCpTypes?.firstOrNull { it.id == value }
            val value1: String? = it?.name
            setFieldValueByTag(value1, field)
        } else if (field.tag == "anode_type_id") {
            anodeTypeId = value
            val it = masterData?.ccmDatabasePropertiesAnodeTypes?.firstOrNull { it.id == value }
            val value1: String? = it?.name
            setFieldValueByTag(value1, field)
        } else if (field.tag == "cp_station_id") {
            cpStationId = value
            val it: CCMCpStation? = masterData?.ccmCpStations?.firstOrNull { it.id == value }
            val value1: String? = it?.cpStationName
            setFieldValueByTag(value1, field)
        } else if (field.tag == "skid_status") {
            // skidStatusId comes from field.value, while the lookup uses the value argument. Ids
            // are compared as numbers, so "2" matches "2.0". A non-numeric value matches only an
            // entry whose id is also non-numeric, since null equals null.
            skidStatusId = field.value?.toIntOrNull()
            val it = masterData?.skidStatus?.firstOrNull { it.id.toDoubleOrNull() == value.toDoubleOrNull() }
            val value1: String? = it?.name
            setFieldValueByTag(value1,field)
        }
             else if (field.tag == "manifold") {
            maniFoldStatus = field.value
            setFieldValueByTag(field.value,field)
            }
             else if (field.tag == "Device Part/Serial No") {
                UtilsFun.logDebug("tools","setEditValueForDropDown: it is device serieal number  "+value+"  "+field.value)

                setFieldValueByTag(field.value,field)
            }
        else if (field.tag == "chemical_activity_id"||field.tag == "coupon_activity_id") {
            // The activity is matched by display name, not id. If no activity has this name, the
            // !! throws.
            activityId = ccmActivities?.find{ it.activityName == field.value }?.activityId!!
            activityName = field.value!!
            setFieldValueByTag(field.value,field)
        }
        else if (field.tag == "chemical_location_id") {
            setFieldValueByTag(field.value,field)
            // locationNameSelected requires field.value to be non-null.
            locationNameSelected = field.value!!
        }
        else if (field.tag == "coupon_location_id") {
            setFieldValueByTag(field.value,field)
            locationNameSelected = field.value!!
            }
            else {

            if (field.fieldType == FieldType.DROP_DOWN)
            {
                if (field.tag == "tool"){

                    UtilsFun.logDebug("tools","setEditValueForDropDown: $value ")

                    // A digits-only value is a tool id. Ids are matched only within the current
                    // subProjectId, so sub_project_id must already have been applied. If no tool
                    // matches, the field is set to null.
                    if (TextUtils.isDigitsOnly(value)){
                        toolIdSelected = value
                        val value1 = masterData?.ccm_database_properties_tool?.
                       firstOrNull { it.id==value && it.sub_project_id.equals(subProjectId) }?.name
                        setFieldValueByTag(value1,field)
                        UtilsFun.logDebug("tools","setEditValueForDropDown: $value $value1")

                    }else{
                        if (masterData?.ccm_database_properties_tool != null){
                            masterData?.ccm_database_properties_tool?.
                                firstOrNull { it.name.equals(value) } ?: return
                            UtilsFun.logDebug("tools","setEditValueForDropDown: else not digit $value ")

                            val toolId = masterData?.ccm_database_properties_tool?.
                                firstOrNull { it.name.equals(value)&& it.sub_project_id.equals(subProjectId) } ?.id
                            // The name exists, but possibly under another sub-project; without a
                            // match in the current one, toolId is null and this throws.
                            toolIdSelected = toolId!!

                            UtilsFun.logDebug("tools","setEditValueForDropDown: else not digit $value  toolid $toolId")

                            setFieldValueByTag(value, field)
                           // Returning skips nothing further, because this is the last step. When
                           // the tool list is null, nothing is stored at all.
                           return
                        }

                    }
                }
            } else if (field.fieldType != FieldType.DROP_DOWN_AND_TEXT) {
                setFieldValueByTag(value, field)
            }
        }
    }

    fun setDownstreamInsulatingGasketId(downstreamInsulatingGasketId: String?) {
        this.downstreamInsulatingGasketId = downstreamInsulatingGasketId
    }

    fun setDownstreamInsulatingWashersPerFaceId(downstreamInsulatingWashersPerFaceId: String?) {
        this.downstreamInsulatingWashersPerFaceId = downstreamInsulatingWashersPerFaceId
    }

    fun setDownstreamInsulatingWashersTypeId(downstreamInsulatingWashersTypeId: String?) {
        this.downstreamInsulatingWashersTypeId = downstreamInsulatingWashersTypeId
    }

    fun setDownstreamSurgeArresterId(downstreamSurgeArresterId: String?) {
        this.downstreamSurgeArresterId = downstreamSurgeArresterId
    }

    fun setDownstreamTieInTypeId(downstreamTieInTypeId: String?) {
        this.downstreamTieInTypeId = downstreamTieInTypeId
    }

    /**
     * Changes only the floating hint; the text in the field is untouched.
     */
    fun setDropDownHintByStringTag(text: String?, tag: String) {
        val view = GlobalFunctions.findViewByTag(parentLayout, tag)
        if (view is EditText){
            // A TextInputLayout wraps its EditText in an inner frame, so the layout is the
            // grandparent. Any other nesting leaves the hint unchanged.
            if (view.parent.parent is TextInputLayout) {
                (view.parent.parent as TextInputLayout).hint = text
            }
        }
    }
    /**
     * The document lists start as empty lists rather than null, so they can be filled without
     * first creating them.
     */
    private var pipingDocuments : ArrayList<Document>? =  ArrayList()
        private var equipmetDocuments : ArrayList<Document>? =  ArrayList()

    var divDropDownInstace: ItemSelectionDialog? = null


    // Sets the content description of the EditText tagged by the field,
    // looking inside its component view when it is a component field.
    @SuppressLint("SetTextI18n")
    fun setFieldContentDescriptionByTag(value: String?,field: Field?) {
        // Any exception thrown here, including the one from a null field or a null componentIndex,
        // is only logged, so the caller never learns that nothing was set.
        try {
        AppUtils.logDebug("date>>>>>>>>>>setFieldContentDescriptionByTag>>>>>>>>>>>${value}")

            // A null field throws at this dereference and ends up in the catch below, so the call
            // changes nothing.
            if(field!!.isComponentField == true){
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${field.componentIndex!!}")
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentLinear?.childCount}")
                // componentIndex is used as the child position inside componentLinear, so it must
                // match the order in which component views were added there.
                val componentView= componentLinear?.getChildAt(field.componentIndex!!)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentView}")
                val view= componentLinear?.getChildAt(field.componentIndex!!)
                val fieldView: View = GlobalFunctions.findViewByTag(view as ViewGroup?, field.tag)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>view>>>>>>${fieldView}")
                // Only an EditText gets the description; a view of any other type with the same
                // tag is left unchanged without notice.
                if(fieldView is EditText){
                fieldView.setContentDescription(value)}
            }else{
                // Non-component fields are searched for from parentLayout rather than from a
                // component view.
                val fieldView: View = GlobalFunctions.findViewByTag(parentLayout, field.tag)
                if(fieldView is EditText)
                fieldView.setContentDescription(value)
            }

        }catch (e: Exception){
            AppUtils.logException(e)
        }

    }
    // Sets the text of the EditText tagged by the field,
    // looking inside its component view when it is a component field.
    @SuppressLint("SetTextI18n")
    fun setFieldValueByTag(value: String?,field: Field?) {
        // This log sits outside the try and uses a safe call, so it still runs when the field is
        // null.
        UtilsFun.logDebug("wkDesc","setFieldValueByTag: ${field?.tag} ${value}")
        try {

            // Same lookup as in setFieldContentDescriptionByTag: a null field or a null
            // componentIndex throws here and is only logged.
            if(field!!.isComponentField == true){
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${field.componentIndex!!}")
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentLinear?.childCount}")
                val componentView= componentLinear?.getChildAt(field.componentIndex!!)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>${componentView}")
                val view= componentLinear?.getChildAt(field.componentIndex!!)
                val fieldView: View = GlobalFunctions.findViewByTag(view as ViewGroup?, field.tag)
                AppUtils.logDebug("field.componentIndex>>>>>>>>>>>>>>>>>>>>>>>>>>view>>>>>>${fieldView}")
                // Only an EditText receives the text; any other tagged view keeps its content.
                if(fieldView is EditText){
                    fieldView.setText(value)
                    }
            }else{
                val fieldView: View = GlobalFunctions.findViewByTag(parentLayout, field.tag)
            if(fieldView is EditText)
                fieldView.setText(value)
            }

        }catch (e: Exception){
            AppUtils.logException(e)
        }

    }

    @JvmName("setWkrouteIdValue")
    fun setWkrouteId(wkrouteId: String?) {
        this.wkrouteId = wkrouteId
    }

    fun setupCCMColumnsFields() {
        // This takes the first entry matching both subProjectId and ccmSlug. With no match, or a
        // null list, all ten column values become null.
        val ccmColumn: CCMAddColumn? = ccmAddColumns?.firstOrNull { it.subProjectId == subProjectId && it.databaseSlug.equals(ccmSlug) }
        columnOneSelected = ccmColumn?.columnOneSelected
        columnTwoSelected = ccmColumn?.columnTwoSelected
        columnThreeSelected = ccmColumn?.columnThreeSelected
        columnFourSelected = ccmColumn?.columnFourSelected
        columnFiveSelected = ccmColumn?.columnFiveSelected

        columnOne = ccmColumn?.columnOne
        columnTwo = ccmColumn?.columnTwo
        columnThree = ccmColumn?.columnThree
        columnFour = ccmColumn?.columnFour
        columnFive = ccmColumn?.columnFive
    }

    fun showDateDialog(field: Field?) {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // A null activity throws here, before any dialog is built.
        val datePickerDialog = DatePickerDialog(activity!!, { view, year, monthOfYear, dayOfMonth ->
            onDateSet(field, this, view, year, monthOfYear, dayOfMonth)
        }, year, month, day)
        datePickerDialog.show()
    }

    fun showDateTimeDialog(field: Field?) {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(activity!!, { view, yearSelected, monthSelected, daySelected ->
            // The time picker opens only once a date is chosen, so cancelling either dialog leaves
            // the field unchanged.
            onDateTimeDateSet(this, field, view, yearSelected, monthSelected, daySelected)
        }, year, month, day)
        datePickerDialog.show()
    }

    // Collects the form's settings; only readable from outside, set through the fluent methods.
    class Builder {

        var activity: Activity? = null
            private set
        var cyvaTraSE: CyvaTraSE? = null
            private set
        var cyvaTraPipeline: CyvaTraPipeline? = null
            private set
        /**
         * Defaults to false rather than null, so a form built without isCCM(...) gets false;
         * passing null to isCCM(...) replaces that default.
         */
        var isCCM: Boolean? = false
            private set
        var selectedPiping: CyvaTraCCPiping? = null
            private set
        var cyvaTraCCs: List<CyvaTraCC>? = null
            private set
        var assetCategoryId: String? = null
            private set
        var cyvaTraCCPiping: CyvaTraCCPiping? = null
            private set
        var cyvaTraCCFeature: CyvaTraCCFeatures? = null
            private set
        var containers: ArrayList<Container>? = null
            private set
        var cyvaTraSEFeature: CyvaTraSEFeatures? = null
            private set
        var ccmLocations: List<CCMLocation>? = null
            private set
        var ccmActivities: List<CCMActivity>? = null
            private set
        var ccmAddColumns: List<CCMAddColumn>? = null
            private set
        /**
         * Defaults to an empty string; calling ccmSlug(null) overwrites it with null.
         */
        var ccmSlug: String? = ""
            private set
        var wkEquipments: WkEquipments? = null
            private set
        var wkRoute: WKRoute? = null
            private set
        var wkFeatures: WKFeatures? = null
            private set
        var masterData: MasterData? = null
            private set
        var parentLayout: LinearLayout? = null
            private set
        var scrollView: NestedScrollView? = null
            private set

        var oringalEquipmentId: String = ""

        /**
         * Each setter returns this builder through apply, so calls can be chained in any order; a
         * repeated call keeps only the last value.
         */
        fun activity(activity: Activity?) = apply { this.activity = activity }

        fun assetCategoryId(assetCategoryId: String?) = apply { this.assetCategoryId = assetCategoryId }

        fun cyvaTraSE(cyvaTraSE: CyvaTraSE?) = apply { this.cyvaTraSE = cyvaTraSE }

        fun cyvaTraPipeline(cyvaTraPipeline: CyvaTraPipeline?) = apply { this.cyvaTraPipeline = cyvaTraPipeline }

        fun isCCM(isCCM: Boolean?) = apply{this.isCCM=isCCM}

        /**
         * Stored separately from cyvaTraCCPiping; the form receives both as independent
         * values.
         */
        fun selectedPiping(selectedPiping: CyvaTraCCPiping?) = apply {this.selectedPiping=selectedPiping}

        fun cyvaTraCCPiping(cyvaTraCCPiping: CyvaTraCCPiping?) = apply{this.cyvaTraCCPiping=cyvaTraCCPiping}

        fun cyvaTraCCFeature(cyvaTraCCFeature: CyvaTraCCFeatures?) = apply{this.cyvaTraCCFeature=cyvaTraCCFeature}

        fun containers(containers: ArrayList<Container>?) = apply{this.containers=containers}

        fun cyvaTraSEFeature(cyvaTraSEFeature: CyvaTraSEFeatures?) = apply{this.cyvaTraSEFeature=cyvaTraSEFeature}

        fun ccmLocations(ccmLocations: List<CCMLocation>?) = apply{this.ccmLocations=ccmLocations}

        fun ccmActivities(ccmActivities: List<CCMActivity>?) = apply{this.ccmActivities=ccmActivities}

        fun ccmAddColumns(ccmAddColumns: List<CCMAddColumn>?) = apply{this.ccmAddColumns=ccmAddColumns}

        fun ccmSlug(ccmSlug: String?) = apply{this.ccmSlug=ccmSlug}


        fun cyvaTraPWKEquipment(wkEquipments : WkEquipments?) = apply {
            this. wkEquipments = wkEquipments}

        fun cyvaTraPWKRoute(wkRoute: WKRoute?) = apply {
            this.wkRoute = wkRoute
        }

        fun cyvaTraPWKRFeature(wkFeatures: WKFeatures?) = apply {
            this.wkFeatures = wkFeatures
        }

        fun masterData(masterData: MasterData?) = apply{this.masterData=masterData}

        fun parentLayout(parentLayout: LinearLayout?) = apply{this.parentLayout=parentLayout}

        fun scrollView(scrollView: NestedScrollView?) = apply{this.scrollView=scrollView}

        /**
         * Does no validation: any setting left unset reaches the form as null, except isCCM
         * (false) and ccmSlug (""). Each call returns a new form from the builder's current
         * values, so one builder can produce several forms.
         */
        fun build(): AssetDynamicForms
        {
            return AssetDynamicForms(this)
        }
    }

    /**
     * Opens the picker that matches field.tag and writes the result back into the form. A picker
     * that depends on an earlier choice shows a toast and returns without opening if that choice
     * was cleared. Clearing a picker sets its stored id to "" and blanks the field.
     */
    fun showDropDown(field: Field?) {
        UtilsFun.logDebug("tools", "showDropDown:" + field?.tag + " ")
        // The first test uses !!, so a null field or a null tag throws NullPointerException here.
        // That is why every later branch can read field.tag without a safe call. Tags are matched
        // exactly and in order, so the first matching branch wins.
        if (field?.tag?.equals("tool")!!) {
            // Cleared selections hold "", which is what these guards test for. A toast is shown
            // and nothing opens. A null id, one never chosen, is not caught by this test.
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // filter returns an ArrayList, so the cast to ArrayList<CouponTool> holds whenever the
            // source list exists. A null masterData or tool list makes the cast fail. Only tools
            // of the current sub-project are offered.
            DropDownHelper.showCouponToolDropDown(
                activity,
                subProjectId,
                masterData?.ccm_database_properties_tool?.filter { item -> item.sub_project_id == subProjectId } as ArrayList<CouponTool>,
                toolIdSelected,
                object : FilterListener {
                    // toolIdSelected is passed back on the next opening so the dialog can mark the
                    // earlier choice. Clearing resets it to "", which the dialog then receives as
                    // "no selection".
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        toolIdSelected = ""
                    }

                    // Only the first selected item is read, so every done callback expects at
                    // least one item in the list.
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        toolIdSelected = items[0].itemId
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })
        } else if (field.tag == "deadleg") {
            // Yes/No pickers use the same string for id and text, so the field receives the
            // literal "Yes" or "No".
            val dead = ArrayList<ItemList>()
            dead.add(ItemList("Yes", "Yes", false))
            dead.add(ItemList("No", "No", false))
            DropDownHelper.showItemsDropDown(
                dead,
                activity,
                "Deadleg ?",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false, false, false
            )
        } else if (field.tag == "VAL_Access_Fitting_Utilized") {
            val access = ArrayList<ItemList>()
            access.add(ItemList("Yes", "Yes", false))
            access.add(ItemList("No", "No", false))
            DropDownHelper.showItemsDropDown(
                access,
                activity,
                "Access Fitting Utilized ?",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false, false, false
            )
        } else if (field.tag == "nd_unit") {
            val units = ArrayList<ItemList>()
            // The unit choices come from the field's own dropDownValues, with the value used as
            // both id and text. A null dropDownValues gives an empty picker, and a null value
            // throws.
            field.dropDownValues?.let {
                for (item in it) {
                    units.add(ItemList(item.value!!, item.value!!, false))
                }
            }
            DropDownHelper.showItemsDropDown(
                units,
                activity,
                "Select Unit",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "line_pig") {
            val linepig = ArrayList<ItemList>()
            linepig.add(ItemList("Yes", "Yes", false))
            linepig.add(ItemList("No", "No", false))
            DropDownHelper.showItemsDropDown(
                linepig,
                activity,
                "Line Piggable?",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false, false, false
            )
        } else if (field.tag == "chemical_activity_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // Chemical activities are tied to a system as well as a sub-project. The sub-project
            // check runs first, so only one message is shown at a time.
            if (systemId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_system_selection)
                )
                return
            }
            val activies = ArrayList<ItemList>()
            if (ccmActivities != null) {
                // Only chemical activities of the selected sub-project and system are listed. Each
                // match must have a non-null activityId and activityName, or the !! operators
                // throw. A null ccmActivities gives an empty list.
                for (ccmActivity in ccmActivities!!.filter { item -> item.slug != null && item.slug == "chemical" && item.subProjectId != null && item.subProjectId == subProjectId && item.systemId == systemId }) {
                    activies.add(ItemList(ccmActivity.activityId!!, ccmActivity.activityName!!, false))
                }
            }
            DropDownHelper.showItemsDropDown(
                activies,
                activity,
                field.title,
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        activityId = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        activityId = items[0].itemId
                        activityName = items[0].itemName
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "coupon_activity_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            val activies = ArrayList<ItemList>()
            if (ccmActivities != null) {
                // Coupon activities are filtered by sub-project only; no system is required.
                for (ccmActivity in ccmActivities!!.filter { item -> item.slug != null && item.slug == "coupon" && item.subProjectId != null && item.subProjectId == subProjectId }) {
                    activies.add(ItemList(ccmActivity.activityId!!, ccmActivity.activityName!!, false))
                }
            }
            DropDownHelper.showItemsDropDown(
                activies,
                activity,
                field.title,
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        activityId = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        activityId = items[0].itemId
                        activityName = items[0].itemName
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "chemical_location_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // locationsItems is reused by both location pickers. Clearing it first stops entries
            // from an earlier opening, or from the other location branch, from piling up. If
            // locationsItems is null, the clear is skipped and the first matching location throws
            // at the !! below.
            locationsItems?.clear()
            if (ccmLocations != null) {
                // Only chemical locations of the selected sub-project are listed. Each must have a
                // non-null locationId and locationName.
                for (ccmLocation in ccmLocations!!.filter { item -> item.databaseSlug != null && item.databaseSlug == "chemical" && item.subProjectId != null && item.subProjectId == subProjectId }) {
                    locationsItems!!.add(
                        ItemList(
                            ccmLocation.locationId!!, ccmLocation.locationName!!, false
                        )
                    )
                }
            }
            DropDownHelper.showItemsDropDown(
                locationsItems,
                activity,
                field.title,
                false,
                object : FilterListener {
                    // Clearing resets both the stored location id and name, so they stay in step
                    // with the emptied field.
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        locationIdSelected = ""
                        locationNameSelected = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        locationIdSelected = items[0].itemId
                        locationNameSelected = items[0].itemName
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "coupon_location_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            locationsItems?.clear()
            if (ccmLocations != null) {
                // Coupon locations include those with database slug "coupon" or "prob", both
                // limited to the selected sub-project.
                for (ccmLocation in ccmLocations!!.filter { item -> item.databaseSlug != null && (item.databaseSlug == "coupon" || item.databaseSlug == "prob") && item.subProjectId != null && item.subProjectId == subProjectId }) {
                    locationsItems!!.add(
                        ItemList(
                            ccmLocation.locationId!!, ccmLocation.locationName!!, false
                        )
                    )
                }
            }
            DropDownHelper.showItemsDropDown(
                locationsItems,
                activity,
                field.title,
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        locationIdSelected = ""
                        locationNameSelected = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        locationIdSelected = items[0].itemId
                        locationNameSelected = items[0].itemName
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "sub_project_id") {

            AssetDropDowns.showSubProjectDrownDown(
                activity,
                field,
                masterData?.subProjects,
                subProjectId,
                object : FilterListener {
                    // Clearing the sub-project also clears every field tied to it. Most other
                    // pickers refuse to open while subProjectId is "".
                    override fun onClear() {
                        subProjectId = ""
                        setFieldValueByTag("", field)
                        clearSubProjectsRelatedFields()
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        // The new id is stored before the dependent fields are cleared.
                        // getRoutesIfWK runs last, after the fields tied to the old sub-project
                        // have been reset.
                        subProjectId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        clearSubProjectsRelatedFields()
                        getRoutesIfWK()
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                }

            )

        } else if (field.tag == "VAL_WK_STATUS") {
            AssetDropDowns.showEquipmnetListStatusDropDown(
                activity,
                field,
                masterData?.equipment_status,
                statusID,
                object : FilterListener {
                    override fun onClear() {
                        statusID = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        statusID = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "VAL_WK_EQ_TYPE") {
            AssetDropDowns.showSEquipmentTypesDrownDown(
                activity,
                field,
                masterData?.equipment_types,
                equipmentTypeID,
                object : FilterListener {
                    override fun onClear() {
                        equipmentTypeID = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        equipmentTypeID = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}

                })

        } else if (field.tag == "VAL_WK_ET") {
            // Only the sub-project is checked here, but the message asks for a route as well. The
            // equipment list used is wkEquipments, which a route choice fills.
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!,
                    activity!!.getString(R.string.msg_subprojct_selection) + " And Route"
                )
                return
            }
            wkEqupomnetsTagDropDown = AssetDropDowns.showWKEuipmentsDrownDown(
                activity, field, wkEquipments, wkEuipmnetdId,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        wkEuipmnetdId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)

                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "VAL_WK_ROUTE") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            ((activity as AddEditAssetManagementActivity).getCurrentFragment() as AddEditAssetManagementFragment)
                .getRoutes(true, subProjectId)

            // Routes come from a paged request. loadAssetRegisters(true, …) asks for the first
            // page before the dialog opens, and the dialog itself starts with an empty list. The
            // dialog is kept in wkRoutesDropDown. Both the cast of activity to
            // AddEditAssetManagementActivity and the cast of its current fragment must hold, or
            // this branch throws ClassCastException.
            wkRoutesDropDown = AssetDropDowns.showWKRoutesDrownDown(activity,
                field,
                ArrayList(),
                wkrouteId,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    // Picking a route fills the equipment list for that route and sub-project. It
                    // then blanks VAL_WK_ET, because an equipment chosen under the previous route
                    // need not belong to the new one.
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        wkrouteId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        fillEquipmentsDropIfNessery(items[0].itemId, subProjectId)
                        setFieldValueByTag("", "VAL_WK_ET")
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    // Scrolling to the end asks for the next page, passing false instead of true,
                    // for the same sub-project. The same activity and fragment casts apply, so
                    // this callback also throws if the screen has changed type.
                    override fun onBottomReached() {
                        UtilsFun.logDebug("wkassetroute", "onBottomReached: just now  ")
                        (activity.getCurrentFragment() as AddEditAssetManagementFragment)
                            .getRoutes(false, subProjectId)
                    }
                })

        } else if (field.tag == "system_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // isCCM is null only when the form was built without a builder; in that case this !!
            // throws. Non-CCM forms choose from master-data systems. CCM forms choose from systems
            // derived from ccmActivities.
            if (!isCCM!!) {
                // section stays "" unless the activity is an AddEditAssetManagementActivity
                // showing an AddEditAssetManagementFragment with a non-null assetCategoryType.
                // With "", none of the three section-specific lists below is passed.
                var section = ""
                if (activity is AddEditAssetManagementActivity && activity.getCurrentFragment() is AddEditAssetManagementFragment) section =
                    (activity.getCurrentFragment() as AddEditAssetManagementFragment).assetCategoryType ?: section
                // At most one of the three extra lists is non-null, chosen by the section string.
                // "cyvaTra-cc-features" passes systemsWithCC, "cyvaTra-se-features"
                // passes systemWithSe, and "cyvaTra-cc-piping" passes systemsWithCCAssets.
                // Every other section gets only masterData.systems.
                AssetDropDowns.showSystemDrownDown(
                    activity,
                    field,
                    masterData?.systems,
                    if (section == "cyvaTra-cc-features") masterData?.systemsWithCC else null,
                    if (section == "cyvaTra-se-features") masterData?.systemWithSe else null,
                    if (section == "cyvaTra-cc-piping") masterData?.systemsWithCCAssets else null,
                    subProjectId,
                    isCCM,
                    systemId,
                    object : FilterListener {
                        // Changing or clearing the system also calls clearSystemFields, so values
                        // that depend on the old system are reset.
                        override fun onClear() {
                            systemId = ""
                            setFieldValueByTag("", field)
                            clearSystemFields()
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            systemId = items[0].itemId
                            setFieldValueByTag(items[0].itemName, field)
                            clearSystemFields()
                        }

                        override fun onCancelClick() {}
                        override fun onSearchTextChanged(itemsString: String) {}
                        override fun onBottomReached() {}
                    })
            } else {

                // The CCM system picker works from ccmActivities, the sub-project and ccmSlug.
                // Unlike the non-CCM path, neither of its callbacks calls clearSystemFields, so
                // dependent fields keep their values when the system changes.
                AssetDropDowns.showSystemForCCMDrownDown(
                    activity,
                    field,
                    ccmActivities,
                    subProjectId,
                    ccmSlug,
                    systemId,
                    object : FilterListener {
                        override fun onClear() {
                            systemId = ""
                            setFieldValueByTag("", field)
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            systemId = items[0].itemId
                            setFieldValueByTag(items[0].itemName, field)
                        }

                        override fun onCancelClick() {}
                        override fun onSearchTextChanged(itemsString: String) {}
                        override fun onBottomReached() {}
                    })
            }

        } else if (field.tag == "service_id") {
            // Default services come first, then the sub-project-specific ones, so a default wins
            // firstOrNull when both share an id. masterData, services and both lists must be
            // non-null, or this throws before the dialog opens.
            val servicesItems = ArrayList<ServiceItem>()
            servicesItems.addAll(masterData?.services?.defaults!!)
            servicesItems.addAll(masterData!!.services!!.subProjectSpecifics!!)

            // Works out which service is currently selected, so the dialog can preselect it.
            // Component fields read their own slot in serviceIds. A slot past the end of the list
            // gives "". serviceIds must not be null here, and componentIndex must be set, or the
            // !! operators throw.
            val id = if (field.isComponentField!!) {
                if (serviceIds?.size!! > field.componentIndex!!) serviceIds?.get(field.componentIndex!!) else ""
            } else serviceId

            AssetDropDowns.showServiceDrownDown(
                activity,
                field,
                servicesItems,
                subProjectId,
                id,
                object : FilterListener {
                    override fun onClear() {
                        // Clearing a component service writes "" into its slot rather than
                        // removing it, so later components keep their indexes. The slot must
                        // already exist; an index past the end of serviceIds throws
                        // IndexOutOfBoundsException.
                        if (field.isComponentField!!) {
                            serviceIds!![field.componentIndex!!] = ""
                        } else serviceId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        // serviceIds holds one service id per component, by componentIndex. An
                        // index already inside the list is overwritten. Any other index is
                        // appended at the end. With ["a", "b"], index 1 replaces "b", and index 2
                        // appends a third entry. With the same two entries, index 4 also lands at
                        // position 2. So an entry ends up at its own index only when every lower
                        // index already has one.
                        if (field.isComponentField!!) {
                            if (serviceIds!!.size > field.componentIndex!!) serviceIds!![field.componentIndex!!] =
                                items[0].itemId else serviceIds!!.add(items[0].itemId)
                        } else serviceId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        // Picks the container that the related service fields are written into.
                        // For a component field this is the component row at componentIndex inside
                        // componentLinear. Otherwise it is the form's parentLayout. The cast to
                        // ViewGroup throws if the chosen view is null, or if componentLinear has
                        // no child at that index.
                        val layout_parent = (if (field.isComponentField!!) componentLinear!!
                            .getChildAt(field.componentIndex!!) else parentLayout) as ViewGroup
                        val item =
                            servicesItems.firstOrNull { it.id == items[0].itemId }

                        // item is looked up in the combined list, so it is found for both default
                        // and sub-project-specific services. The corrosion allowance fields are
                        // only written when the service carries that data. Otherwise they keep
                        // their previous text.
                        if (item != null) {
                            DynamicFormsUtil.setFieldValueByTag(
                                item.id,
                                "service_id_code",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout!!,
                                linearLayout
                            )
                            DynamicFormsUtil.setFieldValueByTag(
                                item.service_type,
                                "service_id_type",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )
                            if (item.data?.minimum_corrosion_allowances != null) DynamicFormsUtil.setFieldValueByTag(
                                item.data?.minimum_corrosion_allowances?.value.toString(),
                                "service_minimum_corrosion_allowance",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )
                            if (item.data?.current_corrosion_allowances != null) DynamicFormsUtil.setFieldValueByTag(
                                item.data?.current_corrosion_allowances?.value.toString(),
                                "service_current_corrosion_allowance",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )
                        }
                        // A choice that is also one of the sub-project-specific services is
                        // matched again here. Its name, data type, type name and type value are
                        // written next. Because these writes come after the ones from item, the
                        // corrosion allowances set in the branch below replace the values taken
                        // from item.data. data.dataType, typeName and typeValue must be non-null,
                        // or the !! operators throw.
                        val subProjectSpecific =
                            masterData!!.services!!.subProjectSpecifics!!.firstOrNull { it.id == items[0].itemId }

                        if (subProjectSpecific != null) {
                            DynamicFormsUtil.setFieldValueByTag(
                                subProjectSpecific.name!!,
                                "service_id_name",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )

                            DynamicFormsUtil.setFieldValueByTag(
                                subProjectSpecific.data?.dataType!!,
                                "service_id_data_type",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )

                            DynamicFormsUtil.setFieldValueByTag(
                                subProjectSpecific.data?.typeName!!,
                                "service_id_type_name",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )

                            DynamicFormsUtil.setFieldValueByTag(
                                subProjectSpecific.data?.typeValue!!,
                                "service_id_type_value",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )

                            // Services whose data type equals DataTypeUtils.type10 get the
                            // corrosion allowance and minimum wall thickness fields blanked. Every
                            // other data type fills them from the sub-project-specific entry. A
                            // missing allowance value becomes the text "null", because toString is
                            // called on a nullable value.
                            if (DataTypeUtils.type10 != subProjectSpecific.data?.dataType) {


                                DynamicFormsUtil.setFieldValueByTag(
                                    subProjectSpecific!!.minimum_corrosion_allowances?.value.toString(),
                                    "service_minimum_corrosion_allowance",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                                DynamicFormsUtil.setFieldValueByTag(
                                    subProjectSpecific.current_corrosion_allowances?.value.toString(),
                                    "service_current_corrosion_allowance",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                                DynamicFormsUtil.setFieldValueByTag(
                                    subProjectSpecific.data?.typeValue!!,
                                    "service_id_minimum_wall_thickness",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                                DynamicFormsUtil.setFieldValueByTag(
                                    subProjectSpecific.data?.typeValueUnit!!,
                                    "service_id_minimum_wall_thickness_unit",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                            } else {
                                DynamicFormsUtil.setFieldValueByTag(
                                    "",
                                    "service_minimum_corrosion_allowance",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                                DynamicFormsUtil.setFieldValueByTag(
                                    "",
                                    "service_current_corrosion_allowance",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                                DynamicFormsUtil.setFieldValueByTag(
                                    "",
                                    "service_id_minimum_wall_thickness",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                                DynamicFormsUtil.setFieldValueByTag(
                                    "",
                                    "service_id_minimum_wall_thickness_unit",
                                    field.isComponentField!!,
                                    field.tag,
                                    field.componentIndex!!,
                                    fields!!,
                                    layout_parent,
                                    componentLinear,
                                    parentLayout,
                                    linearLayout
                                )
                            }

                            // This write runs after both branches above. Its value is what
                            // service_id_minimum_wall_thickness finally holds whenever a
                            // sub-project-specific service is chosen. If data or
                            // minimum_wall_thickness is null, toString on the null value writes
                            // the text "null".
                            DynamicFormsUtil.setFieldValueByTag(
                                subProjectSpecific!!.data?.minimum_wall_thickness?.value.toString(),
                                "service_id_minimum_wall_thickness",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear,
                                parentLayout,
                                linearLayout
                            )
                        }
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })
        } else if (field.tag == "critical_circuit" || field.tag == "critical_equipment") {
            // critical_circuit and critical_equipment share one picker and one stored id,
            // criticalEquipmentId. handleCriticalityAsterisk gets the chosen name, or "" on clear,
            // so the criticality marker follows the selection.
            AssetDropDowns.showCriticalEquipementDrownDown(
                activity, field, masterData?.criticalEquipments,
                activity?.getString(R.string.lb_critical_equipment),
                criticalEquipmentId,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        handleCriticalityAsterisk("")
                        criticalEquipmentId = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        criticalEquipmentId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        handleCriticalityAsterisk(items[0].itemName)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "underground") {
            AssetDropDowns.showUndergroundDrownDown(
                activity, field, masterData?.underGrounds, activity?.getString(
                    R.string.lb_underground
                ), undergroundId, object : FilterListener {
                    override fun onClear() {
                        undergroundId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        undergroundId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "criticality") {
            AssetDropDowns.showCriticalityDrownDown(
                activity, field, masterData?.criticalities, activity?.getString(
                    R.string.lb_criticality
                ), criticalityId, object : FilterListener {
                    override fun onClear() {
                        criticalityId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        criticalityId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        UtilsFun.logDebug(
                            "isethca", "onDoneClick: criticalityId " + criticalityId
                        )
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })
        } else if (field.tag == "external_coating") {
            AssetDropDowns.showExternalCoatingDrownDown(
                activity, field, masterData?.coatings, activity?.getString(
                    R.string.lb_external_coating
                ), externalCoatingId, object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        externalCoatingId = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        externalCoatingId = items[0].itemId
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "internal_coating") {
            // Internal coating reuses the external coating picker and the same coatings list. Only
            // the title and the stored id differ.
            AssetDropDowns.showExternalCoatingDrownDown(
                activity, field, masterData?.coatings, activity?.getString(
                    R.string.lb_internal_coating
                ), internalCoatingId, object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        internalCoatingId = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        internalCoatingId = items[0].itemId
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "unit_design_pressure") {
            AssetDropDowns.showPressureUnitDrownDown(
                activity, field, masterData?.pressureUnits, activity?.getString(
                    R.string.lb_units
                ), designPressureUnitId, object : FilterListener {
                    override fun onClear() {
                        designPressureUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        designPressureUnitId = items[0].itemId
                        // The unit picked here is also shown on the design_pressure value field in
                        // the same place. For a component field, the row at componentIndex in
                        // componentLinear is used, so each component keeps its own unit. For a
                        // plain field, parentLayout is used. changeUnitByTag runs before the unit
                        // field's own text is set.
                        changeUnitByTag(
                            items[0].itemName,
                            "design_pressure",
                            if (!field.isComponentField!!) parentLayout else componentLinear
                                ?.getChildAt(field.componentIndex!!)
                        )
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "unit_op_pressure") {
            AssetDropDowns.showPressureUnitDrownDown(
                activity, field, masterData?.pressureUnits, activity?.getString(
                    R.string.lb_unit_op_pressure
                ), operatingPressureUnitId, object : FilterListener {
                    override fun onClear() {
                        operatingPressureUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        operatingPressureUnitId = items[0].itemId
                        // Same unit propagation as design pressure, applied to op_pressure in the
                        // same row or in the parent layout.
                        changeUnitByTag(
                            items[0].itemName,
                            "op_pressure",
                            if (!field.isComponentField!!) parentLayout else componentLinear
                                ?.getChildAt(field.componentIndex!!)
                        )
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "unit_design_temperature") {
            AssetDropDowns.showTempUnitDrownDown(
                activity, field, masterData?.temperatureUnits, activity?.getString(
                    R.string.lb_unit_design_temperature
                ), designTempUnitId, object : FilterListener {
                    override fun onClear() {
                        designTempUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        designTempUnitId = items[0].itemId
                        // Same unit propagation, applied to design_temp.
                        changeUnitByTag(
                            items[0].itemName,
                            "design_temp",
                            if (!field.isComponentField!!) parentLayout else componentLinear
                                ?.getChildAt(field.componentIndex!!)
                        )

                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "orientation") {
            // The default orientation picker is not given the field; it only gets the list, the
            // title and the current id.
            AssetDropDowns.showOrientationDropDown(
                activity, masterData?.orientations, activity?.getString(
                    R.string.lb_default_orientation
                ), defaultOrientationId, object : FilterListener {
                    override fun onClear() {
                        defaultOrientationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        defaultOrientationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "unit_op_temp") {
            AssetDropDowns.showTempUnitDrownDown(
                activity, field, masterData?.temperatureUnits, activity?.getString(
                    R.string.lb_unit_op_temperature
                ), operationalTempUnitId, object : FilterListener {
                    override fun onClear() {
                        operationalTempUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        operationalTempUnitId = items[0].itemId
                        // Same unit propagation, applied to op_temp.
                        changeUnitByTag(
                            items[0].itemName,
                            "op_temp",
                            if (!field.isComponentField!!) parentLayout else componentLinear
                                ?.getChildAt(field.componentIndex!!)
                        )
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "sour_service") {
            AssetDropDowns.showSourServiceDrownDown(
                activity, field, masterData?.sourServiceCompliants, activity?.getString(
                    R.string.lb_sour_service
                ), sourServiceCompliantId, object : FilterListener {
                    override fun onClear() {
                        sourServiceCompliantId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        sourServiceCompliantId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "insulation") {
            AssetDropDowns.showInsulationDrownDown(
                activity, field, masterData?.insulationStatuses, activity?.getString(
                    R.string.lb_default_insulation
                ), defaultInsulationId, object : FilterListener {
                    override fun onClear() {
                        defaultInsulationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        defaultInsulationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "insulation_status") {
            AssetDropDowns.showInsulationStatusDrownDown(
                activity, field, masterData?.insulationStatuses, activity?.getString(
                    R.string.lb_insulation_status
                ), insulationStatusId, object : FilterListener {
                    override fun onClear() {
                        insulationStatusId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        insulationStatusId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "Wind girder present?") {
            // The wind girder and anchor pickers reuse the pwht picker and the masterData.pwhts
            // option list. Each keeps its own id.
            AssetDropDowns.showPwhtDrownDown(
                activity, field, masterData?.pwhts, activity?.getString(
                    R.string.lb_wind_girder
                ), windId, object : FilterListener {
                    override fun onClear() {
                        windId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        windId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "Anchor_present?") {
            AssetDropDowns.showPwhtDrownDown(
                activity, field, masterData?.pwhts, activity?.getString(
                    R.string.lb_anchor_present
                ), anchorId, object : FilterListener {
                    override fun onClear() {
                        anchorId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        anchorId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "pwht") {
            AssetDropDowns.showPwhtDrownDown(
                activity, field, masterData?.pwhts, activity?.getString(
                    R.string.lb_pwht_title
                ), pwhtId, object : FilterListener {
                    override fun onClear() {
                        pwhtId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        pwhtId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "impact_test") {
            AssetDropDowns.showImpactTestDrownDown(
                activity, field, masterData?.impactTests, activity?.getString(
                    R.string.lb_impact_test
                ), impactTestId, object : FilterListener {
                    override fun onClear() {
                        impactTestId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        impactTestId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "operational_status") {
            AssetDropDowns.showOperationalStatusDrownDown(
                activity, field, masterData?.pipingOperationStatuses, activity?.getString(
                    R.string.lb_operational_status_title
                ), operationalStatusId, object : FilterListener {
                    override fun onClear() {
                        operationalStatusId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        operationalStatusId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "se_operational_status") {
            AssetDropDowns.showSEOperationalStatusDrownDown(
                activity,
                field,
                masterData?.operationalStatuses,
                activity?.getString(R.string.lb_operational_status_title),
                seOperationalStatusId,
                object : FilterListener {
                    override fun onClear() {
                        seOperationalStatusId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        seOperationalStatusId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "piping_above_ground") {
            AssetDropDowns.showAboveGroundDropDown(
                activity, field, masterData?.pipingAboveGrounds, activity?.getString(
                    R.string.lb_above_ground
                ), aboveGroundId, object : FilterListener {
                    override fun onClear() {
                        aboveGroundId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        aboveGroundId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "equipment_class_id") {
            // Asset classes are offered through assetCategoryId, which is passed with the class
            // list.
            AssetDropDowns.showAssetClassDropDown(
                activity, assetCategoryId, masterData?.assetClasses, activity?.getString(
                    R.string.lb_asset_class
                ), assetClassId, object : FilterListener {
                    // Clearing the class also clears the asset type and hides both the tank and
                    // vessel field groups. This leaves the form as if no class had been picked.
                    override fun onClear() {
                        clearAssetType()
                        assetClassId = ""
                        setFieldValueByTag("", field)
                        showTankVesselFields(false, false)
                    }

                    // The asset type depends on the class, so it is cleared before the new class
                    // id is stored. The extra tank and vessel fields appear based on the class
                    // name, not its id. The match is exact and case-sensitive: "Storage Tanks"
                    // shows the tank fields, "Vessels and Heat Exchangers" shows the vessel
                    // fields, and any other name hides both.
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        clearAssetType()
                        assetClassId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        if (items[0].itemName == "Storage Tanks") {
                            showTankVesselFields(true, false)
                        } else if (items[0].itemName == "Vessels and Heat Exchangers") {
                            showTankVesselFields(false, true)
                        } else {
                            showTankVesselFields(false, false)
                        }
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "equipment_type_id") {
            // Asset types are listed per class, so a class must be chosen first. Only the "" left
            // by a clear is caught here; a class id that was never set (null) is passed on as is.
            if (assetClassId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_asset_class_selection)
                )
                return
            }
            AssetDropDowns.showAssetTypeDropDown(
                activity, assetClassId, masterData?.assetTypes, activity?.getString(
                    R.string.lb_asset_type
                ), assetTypeId, object : FilterListener {
                    override fun onClear() {
                        assetTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        assetTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "outer_diameter_unit") {
            AssetDropDowns.showOuterDiameterDropDown(
                activity, field, masterData?.outerDiameterUnits, activity?.getString(
                    R.string.lb_outer_diameter_unit
                ), outerDiameterUnitId, object : FilterListener {
                    override fun onClear() {
                        outerDiameterUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        outerDiameterUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "inside_diameter_unit") {
            // Inside diameter units come from the same outerDiameterUnits list as outer diameter,
            // with a separate stored id.
            AssetDropDowns.showOuterDiameterDropDown(
                activity, field, masterData?.outerDiameterUnits, activity?.getString(
                    R.string.lb_inside_diameter_unit
                ), insideDiameterUnitId, object : FilterListener {
                    override fun onClear() {
                        insideDiameterUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        insideDiameterUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "corrosion_allowance_unit") {
            AssetDropDowns.showCorrosionAllowanceUnitDropDown(
                activity, field, masterData?.corrosionAllowanceUnits, activity?.getString(
                    R.string.lb_corrosion_allowance_unit
                ), corrosionAllowanceUnitId, object : FilterListener {
                    override fun onClear() {
                        corrosionAllowanceUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        corrosionAllowanceUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "conc_unit") {

            AssetDropDowns.showFeatureUnitsDropDown(
                activity, field, masterData?.featureUnits, activity?.getString(
                    R.string.lb_conc_unit
                ), concUnitId, object : FilterListener {
                    override fun onClear() {
                        concUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        concUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "nwt_unit") {
            AssetDropDowns.showFeatureUnitsDropDown(
                activity, field, masterData?.featureUnits, activity?.getString(
                    R.string.lb_nwt_unit
                ), nwtUnitId, object : FilterListener {
                    override fun onClear() {
                        nwtUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        nwtUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "mawt_unit") {
            AssetDropDowns.showFeatureUnitsDropDown(
                activity, field, masterData?.featureUnits, activity?.getString(
                    R.string.lb_mawt_unit
                ), mawtAnomalyUnitId, object : FilterListener {
                    override fun onClear() {
                        mawtAnomalyUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        mawtAnomalyUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "deadleg") {
            AssetDropDowns.showDeadlegDropDown(
                activity, field, masterData?.deadlegs, activity?.getString(
                    R.string.lb_deadleg_title
                ), deadLegId, object : FilterListener {
                    override fun onClear() {
                        deadLegId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        deadLegId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "regulatory") {
            AssetDropDowns.showRegulatoryDropDown(
                activity, field, masterData?.regulatories, field.title, regulatoryId, object : FilterListener {
                    override fun onClear() {
                        regulatoryId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        regulatoryId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "circuit_id") {
            // Both sub-project and system must be chosen. Either one being "" shows the same
            // combined message.
            if (subProjectId == "" || systemId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subproject_and_system_selection)
                )
                return
            }
            // Circuits are fetched in pages for the "cyvaTra-cc-piping" section. true starts
            // from the first page with the current search text. The fetch is started just before
            // the dialog is shown.
            fetchCircuitsPipingOrEquipements(
                true, listSearch, "cyvaTra-cc-piping"
            )
            circuitsDropDown = AssetDropDowns.showCircuitsDropDown(
                activity, field, activity?.getString(
                    R.string.lb_circuit_name
                ), circuitId, object : FilterListener {
                    // A piping belongs to a circuit, so clearing the circuit also clears pipingId
                    // and the piping_id field.
                    override fun onClear() {
                        circuitId = ""
                        setFieldValueByTag("", field)
                        pipingId = ""
                        setFieldValueByTag("", "piping_id")
                    }

                    // Choosing a circuit resets pipingId and the piping_id field for the same
                    // reason. listSearch is emptied so the next opening of any searchable picker
                    // starts unfiltered.
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        listSearch = ""
                        circuitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        pipingId = ""
                        setFieldValueByTag("", "piping_id")
                    }

                    // Cancelling also empties listSearch. listSearch is shared by the circuit,
                    // piping, equipment and group pickers, so text typed in one would otherwise
                    // filter the next.
                    override fun onCancelClick() {
                        listSearch = ""
                    }

                    // Each change of the search text restarts paging from the first page with the
                    // new filter.
                    override fun onSearchTextChanged(itemsString: String) {
                        listSearch = itemsString
                        fetchCircuitsPipingOrEquipements(
                            true, listSearch, "cyvaTra-cc-piping"
                        )
                    }

                    // Reaching the end of the list asks for the next page under the same filter,
                    // so false continues from where the last fetch stopped.
                    override fun onBottomReached() {
                        AppUtils.logDebug("onBottomReached>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        fetchCircuitsPipingOrEquipements(
                            false, listSearch, "cyvaTra-cc-piping"
                        )
                    }
                })

        } else if (field.tag == "feature_type_id") {
            // Feature types and feature classes are also passed assetCategoryId together with
            // their master lists.
            AssetDropDowns.showFeatureTypeDropDown(
                activity, field, masterData?.featureTypes, activity?.getString(
                    R.string.lb_feature_type
                ), assetCategoryId, featureTypeId, object : FilterListener {
                    override fun onClear() {
                        featureTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        featureTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "feature_class_id") {
            AssetDropDowns.showFeatureClassDropDown(
                activity, field, masterData?.featureClasses, activity?.getString(
                    R.string.lb_feature_class
                ), assetCategoryId, featureClassId, object : FilterListener {
                    override fun onClear() {
                        featureClassId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        featureClassId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "status_indicator") {
            AssetDropDowns.showStatusIndicatorDropDown(
                activity, field, masterData?.statusIndicators, activity?.getString(
                    R.string.lb_status_indicator
                ), statusIndicatorId, object : FilterListener {
                    override fun onClear() {
                        statusIndicatorId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        statusIndicatorId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "design_code") {
            AssetDropDowns.showDesignCodeDropDown(
                activity,
                field,
                masterData?.designCodes,
                activity?.getString(R.string.lb_design_code),
                designCodeId,
                object : FilterListener {
                    override fun onClear() {
                        designCodeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        designCodeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "allowable_stress_unit") {
            AssetDropDowns.showPressureUnitDrownDown(
                activity,
                field,
                masterData?.pressureUnits,
                activity?.getString(R.string.lb_allowable_stress_unit),
                allowableStressUnitId,
                object : FilterListener {
                    override fun onClear() {
                        allowableStressUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        allowableStressUnitId = items[0].itemId
                        // Same unit propagation, applied to allowable_stress, using the pressure
                        // unit list.
                        changeUnitByTag(
                            items[0].itemName,
                            "allowable_stress",
                            if (!field.isComponentField!!) parentLayout else componentLinear
                                ?.getChildAt(field.componentIndex!!)
                        )
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "piping_formula") {
            AssetDropDowns.showPipingFormulaDropDown(
                activity, field, masterData?.formulas, activity?.getString(
                    R.string.lb_piping_formula
                ), pipingFormulaId, object : FilterListener {
                    override fun onClear() {
                        pipingFormulaId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        pipingFormulaId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "access") {
            AssetDropDowns.showAccessDropDown(
                activity, field, masterData?.accessItems, activity?.getString(
                    R.string.lb_access
                ), defaultAccessId, object : FilterListener {
                    override fun onClear() {
                        defaultAccessId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        defaultAccessId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "piping_id") {
            // A piping can only be picked under a chosen circuit. Only the "" left by a clear
            // blocks the picker.
            if (circuitId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_circuit_selection)
                )
                return
            }
            // Pipings are fetched in pages for the "cyvaTra-cc-features" section, with the
            // same first-page, search and next-page rules as the circuit picker.
            fetchCircuitsPipingOrEquipements(
                true, listSearch, "cyvaTra-cc-features"
            )
            // pipings is reset before the dialog opens. selectedPiping can then only match a
            // piping loaded for this opening.
            pipings = ArrayList()
            pipingDropDown = AssetDropDowns.showPipingsDropDown(
                activity, activity?.getString(
                    R.string.lb_piping_name
                ), pipingId, object : FilterListener {
                    override fun onClear() {
                        pipingId = ""
                        setFieldValueByTag("", field)
                        selectedPiping = null
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        listSearch = ""
                        pipingId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        // Picked ids are strings, while piping ids are compared via toString. If
                        // no loaded piping matches, selectedPiping becomes null.
                        selectedPiping = pipings?.firstOrNull { p -> p.id.toString() == pipingId }
                    }

                    override fun onCancelClick() {
                        listSearch = ""
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                        listSearch = itemsString
                        fetchCircuitsPipingOrEquipements(
                            true, listSearch, "cyvaTra-cc-features"
                        )
                    }

                    override fun onBottomReached() {
                        AppUtils.logDebug("onBottomReached>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        fetchCircuitsPipingOrEquipements(
                            false, listSearch, "cyvaTra-cc-features"
                        )
                    }
                })
        } else if (field.tag == "equipment_id") {
            // Equipment lists depend on both sub-project and system, and are fetched in pages for
            // the "cyvaTra-se-features" section.
            if (subProjectId == "" || systemId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subproject_and_system_selection)
                )
                return
            }
            fetchCircuitsPipingOrEquipements(
                true, listSearch, "cyvaTra-se-features"
            )
            equipmentsDropDown = AssetDropDowns.showEquipmentsDropDown(
                activity, activity?.getString(
                    R.string.lb_equipment_name
                ), equipmentId, object : FilterListener {
                    override fun onClear() {
                        equipmentId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        listSearch = ""
                        equipmentId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                        listSearch = ""
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                        listSearch = itemsString
                        fetchCircuitsPipingOrEquipements(
                            true, listSearch, "cyvaTra-se-features"
                        )
                    }

                    override fun onBottomReached() {
                        AppUtils.logDebug("onBottomReached>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        fetchCircuitsPipingOrEquipements(
                            false, listSearch, "cyvaTra-se-features"
                        )
                    }
                })
        } else if (field.tag == "cathodic_protection") {
            AssetDropDowns.showCathodicProtectionDropDown(
                activity,
                masterData?.cathodicProtections,
                activity?.getString(R.string.lb_cathodic_protection),
                cathodicProtectionId,
                object : FilterListener {
                    override fun onClear() {
                        cathodicProtectionId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        cathodicProtectionId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "normal_capacity_unit") {
            AssetDropDowns.showNormalCapacityUnitDropDown(
                activity, masterData?.normalCapacityUnits, activity?.getString(
                    R.string.lb_normal_capacity_unit
                ), normalCapacityUnitId, object : FilterListener {
                    override fun onClear() {
                        normalCapacityUnitId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        normalCapacityUnitId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "internal_lining") {
            AssetDropDowns.showLiningDropDown(
                activity, masterData?.linings, activity?.getString(R.string.lb_internal_lining),
                internalLiningId, object : FilterListener {
                    override fun onClear() {
                        internalLiningId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        internalLiningId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "nominal_wall_thickness_unit") {
            AssetDropDowns.showNominalWallThicknessUnitDropDown(
                activity, masterData?.nominalWallThicknessUnits, activity?.getString(
                    R.string.lb_nominal_wall_thickness_unit
                ), nominalWallThicknessUnitID, object : FilterListener {
                    override fun onClear() {
                        nominalWallThicknessUnitID = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        nominalWallThicknessUnitID = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        // Coupon assets skip this branch and use the corrosion orientation drop down further below
        } else if (field.tag == "orientation_id" && !(activity as AddEditAssetManagementActivity).assetCategoryType?.equals("cyvaTra-ccm-coupon")!!) {

            // This branch is only reached for orientation_id when the activity is an
            // AddEditAssetManagementActivity whose category type is non-null and is not the coupon
            // one. The cast and the !! in the condition throw otherwise. Coupon assets fall
            // through to the later orientation_id branch, which edits corrosionOrientationId
            // instead.
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMOrientationDropDown(
                activity,
                if (masterData != null && masterData!!.ccmDatabasePropertiesOrientations != null) {
                    val list = ArrayList<CCMDatabasePropertiesOrientation>()
                    for (item in masterData!!.ccmDatabasePropertiesOrientations!!) {
                        if (subProjectId?.equals(item.subProjectId)!!) {
                            list.add(item)
                        }
                    }
                    list
                } else null,
                activity.getString(R.string.lb_default_orientation),
                subProjectId,
                orientationId,
                object : FilterListener {
                    override fun onClear() {
                        orientationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        orientationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "activity_person_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMActivityPersonDropDown(
                activity, masterData?.ccmDatabasePropertiesActivityPersons,
                activity?.getString(R.string.lb_activity_person),
                subProjectId,
                activityPersonId,
                object : FilterListener {
                    override fun onClear() {
                        activityPersonId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        activityPersonId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "pump_type_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMPumpTypesDropDown(
                activity,
                masterData?.ccmDatabasePropertiesActivityPumpTypes,
                activity?.getString(R.string.lb_pump_type),
                subProjectId,
                pumpTypeId,
                object : FilterListener {
                    override fun onClear() {
                        pumpTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        pumpTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "chemical_type_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMChemicalTypesDropDown(
                activity,
                masterData?.ccmDatabasePropertiesChemicalTypes,
                activity?.getString(R.string.lb_chemical_type),
                subProjectId,
                chemicalTypeId,
                object : FilterListener {
                    override fun onClear() {
                        chemicalTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        chemicalTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "injection_method_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMInjectionMethodDropDown(
                activity, masterData?.ccmDatabasePropertiesInjectionMethods,
                activity?.getString(R.string.lb_injection_method),
                subProjectId,
                injectionMethodId,
                object : FilterListener {
                    override fun onClear() {
                        injectionMethodId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        injectionMethodId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "device_type_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMInstalledDeviceDropDown(
                activity,
                masterData?.ccmDatabasePropertiesInstalledDevices,
                activity?.getString(R.string.lb_device_type),
                subProjectId,
                deviceTypeId,
                object : FilterListener {
                    override fun onClear() {
                        deviceTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        deviceTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "orientation_id") {
            // This orientation_id branch is reached for coupon assets only, because the earlier
            // branch took every other category. It edits corrosionOrientationId rather than
            // orientationId.
            UtilsFun.logDebug(
                "tools", "VAL_CORROSION_ORIENTATION_ID: " + corrosionOrientationId
            )

            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // The whole corrosion orientation list is passed together with subProjectId, so the
            // picker gets both.
            AssetDropDowns.showCCMCorrosionOrientationDropDown(
                activity,
                masterData?.ccmDatabasePropertiesCorrosionOrientations,
                activity?.getString(R.string.lb_orientation),
                subProjectId,
                corrosionOrientationId,
                object : FilterListener {
                    override fun onClear() {
                        corrosionOrientationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        corrosionOrientationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                        UtilsFun.logDebug("tools", "onDoneClick: $corrosionOrientationId")
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "access_fitting_type_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMAccessFittingTypeDropDown(
                activity,
                masterData?.ccmDatabasePropertiesAccessFittingTypes,
                activity?.getString(R.string.lb_access_fitting_type),
                subProjectId,
                accessFittinTypeId,
                object : FilterListener {
                    override fun onClear() {
                        accessFittinTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        accessFittinTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "holder_plug_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMHolderPlugDropDown(
                activity,
                masterData?.ccmDatabasePropertiesHolderplugs,
                activity?.getString(R.string.lb_holder_plug_type),
                subProjectId,
                holderPlugId,
                object : FilterListener {
                    override fun onClear() {
                        holderPlugId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        holderPlugId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "tee_fitting_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMTeeFittingDropDown(
                activity, masterData?.ccmDatabasePropertiesTeeFittings,
                activity?.getString(R.string.lb_tee_fitting_id),
                subProjectId,
                teeFittingId,
                object : FilterListener {
                    override fun onClear() {
                        teeFittingId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        teeFittingId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "probe_technology_data_logger_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMProbeDataLoggerDropDown(
                activity, masterData?.ccmDatabasePropertiesProbeTechnologyDataLoggers,
                activity?.getString(R.string.lb_probe_technology),
                subProjectId,
                probeTechnologyDataLoggerId,
                object : FilterListener {
                    override fun onClear() {
                        probeTechnologyDataLoggerId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        probeTechnologyDataLoggerId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "coupon_material_density_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMCouponMaterialDensityDropDown(
                activity, masterData?.ccmDatabasePropertiesCouponMaterialDensity,
                activity?.getString(R.string.lb_coupon_material),
                subProjectId,
                couponMaterialDensityId,
                object : FilterListener {
                    override fun onClear() {
                        couponMaterialDensityId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        couponMaterialDensityId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "coupon_type_area_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMCouponTypeAreaDropDown(
                activity, masterData?.ccmDatabasePropertiesCouponTypeArea,
                activity?.getString(R.string.lb_coupon_type_area_title),
                subProjectId,
                couponTypeAreadId,
                object : FilterListener {
                    override fun onClear() {
                        couponTypeAreadId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        couponTypeAreadId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "insulation_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMInsulationDropDown(
                activity, masterData?.ccmDatabasePropertiesInsulation,
                activity?.getString(R.string.lb_default_insulation),
                subProjectId,
                insulationId,
                object : FilterListener {
                    override fun onClear() {
                        insulationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        insulationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "surface_finish_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMSurfaceFinishDropDown(
                activity, masterData?.ccmDatabasePropertiesSurfaceFinish,
                activity?.getString(R.string.lb_surface_finish_title),
                subProjectId,
                surfaceFinishId,
                object : FilterListener {
                    override fun onClear() {
                        surfaceFinishId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        surfaceFinishId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "online_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMOnlineDropDown(
                activity, masterData?.ccmDatabasePropertiesOnline,
                activity?.getString(R.string.lb_onlineType),
                subProjectId,
                onlineId,
                object : FilterListener {
                    override fun onClear() {
                        onlineId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        onlineId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "scaffold_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMScaffoldDropDown(
                activity,
                masterData?.ccmDatabasePropertiesScaffold,
                activity?.getString(R.string.lb_scaffold_title),
                subProjectId,
                scaffoldId,
                object : FilterListener {
                    override fun onClear() {
                        scaffoldId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        scaffoldId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "access_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMAccessDropDown(
                activity, masterData?.ccmDatabasePropertiesAccess,
                activity?.getString(R.string.lb_access_type),
                subProjectId,
                accessId,
                object : FilterListener {
                    override fun onClear() {
                        accessId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        accessId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "reference_electrode_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMReferenceElectrodeDropDown(
                activity,
                masterData?.ccmDatabasePropertiesReferenceElectrodes,
                activity?.getString(R.string.lb_reference_electrode),
                subProjectId,
                referenceElectrodeId,
                object : FilterListener {
                    override fun onClear() {
                        referenceElectrodeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        referenceElectrodeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "anode_type_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMAnodeTypeDropDown(
                activity, masterData?.ccmDatabasePropertiesAnodeTypes,
                activity?.getString(R.string.lb_anode_types),
                subProjectId,
                anodeTypeId,
                object : FilterListener {
                    override fun onClear() {
                        anodeTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        anodeTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "monitoring_method_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMMonitoringMethodDropDown(
                activity,
                masterData?.ccmDatabasePropertiesMonitoringMethods,
                activity?.getString(R.string.lb_monitoring_methd),
                subProjectId,
                monitoringMethodId,
                object : FilterListener {
                    override fun onClear() {
                        monitoringMethodId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        monitoringMethodId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "asset_location") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // Asset location, coating and the upstream and downstream connection properties all
            // use the generic CCM picker. Each gets its master list, the current sub-project and
            // its own stored id.
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyAssetLocation,
                activity?.getString(R.string.lb_asset_location),
                subProjectId,
                assetLocationId,
                object : FilterListener {
                    override fun onClear() {
                        assetLocationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        assetLocationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "coating") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyCoating,
                activity?.getString(R.string.lb_coating),
                subProjectId,
                coatingId,
                object : FilterListener {
                    override fun onClear() {
                        coatingId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        coatingId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_asset_connected") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamAssetConnected,
                activity?.getString(R.string.lb_downstream_asset_connected),
                subProjectId,
                downstreamAssetConnectedId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamAssetConnectedId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamAssetConnectedId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_surge_arrester") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamSurgeArrester,
                activity?.getString(R.string.lb_downstream_surge_arrester),
                subProjectId,
                downstreamSurgeArresterId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamSurgeArresterId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamSurgeArresterId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_insulating_gasket") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamInsulatingGasket,
                activity?.getString(R.string.lb_downstream_insulating_gasket),
                subProjectId,
                downstreamInsulatingGasketId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamInsulatingGasketId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamInsulatingGasketId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_tie_in_type") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamTieInType,
                activity?.getString(R.string.lb_downstream_tie_in_type),
                subProjectId,
                downstreamTieInTypeId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamTieInTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamTieInTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_insulating_washers_type") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamInsulatingWashersType,
                activity?.getString(R.string.lb_downstream_insulating_washers_type),
                subProjectId,
                downstreamInsulatingWashersTypeId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamInsulatingWashersTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamInsulatingWashersTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_insulating_washers_per_face") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamInsulatingWashersPerFace,
                activity?.getString(R.string.lb_downstream_insulating_washers_per_face),
                subProjectId,
                downstreamInsulatingWashersPerFaceId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamInsulatingWashersPerFaceId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamInsulatingWashersPerFaceId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "downstream_if_shorted") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyDownstreamIfShorted,
                activity?.getString(R.string.lb_downstream_if_shorted),
                subProjectId,
                downstreamIfShortedId,
                object : FilterListener {
                    override fun onClear() {
                        downstreamIfShortedId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        downstreamIfShortedId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_asset_connected") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamAssetConnected,
                activity?.getString(R.string.lb_upstream_asset_connected),
                subProjectId,
                upstreamAssetConnectedId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamAssetConnectedId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamAssetConnectedId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_surge_arrester") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamSurgeArrester,
                activity?.getString(R.string.lb_upstream_surge_arrester),
                subProjectId,
                upstreamSurgeArresterId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamSurgeArresterId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamSurgeArresterId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_insulating_gasket") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamInsulatingGasket,
                activity?.getString(R.string.lb_upstream_insulating_gasket),
                subProjectId,
                upstreamInsulatingGasketId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamInsulatingGasketId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamInsulatingGasketId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_tie_in_type") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamTieInType,
                activity?.getString(R.string.lb_upstream_tie_in_type),
                subProjectId,
                upstreamTieInTypeId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamTieInTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamTieInTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_insulating_washers_type") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamInsulatingWashersType,
                activity?.getString(R.string.lb_upstream_insulating_washers_type),
                subProjectId,
                upstreamInsulatingWashersTypeId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamInsulatingWashersTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamInsulatingWashersTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_insulating_washers_per_face") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamInsulatingWashersPerFace,
                activity?.getString(R.string.lb_upstream_insulating_washers_per_face),
                subProjectId,
                upstreamInsulatingWashersPerFaceId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamInsulatingWashersPerFaceId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamInsulatingWashersPerFaceId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "upstream_if_shorted") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyUpstreamIfShorted,
                activity?.getString(R.string.lb_upstream_if_shorted),
                subProjectId,
                upstreamIfShortedId,
                object : FilterListener {
                    override fun onClear() {
                        upstreamIfShortedId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        upstreamIfShortedId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "other_if_installed") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyOtherIfInstalled,
                activity?.getString(R.string.lb_other_if_installed),
                subProjectId,
                otherIfInstalledId,
                object : FilterListener {
                    override fun onClear() {
                        otherIfInstalledId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        otherIfInstalledId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "surge_arrester_installed") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtySurgeArresterInstalled,
                activity?.getString(R.string.lb_surge_arrester_installed),
                subProjectId,
                surgeArresterInstalledId,
                object : FilterListener {
                    override fun onClear() {
                        surgeArresterInstalledId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        surgeArresterInstalledId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "tie_in_type") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyTieInType,
                activity?.getString(R.string.lb_tie_in_type),
                subProjectId,
                tieInTypeId,
                object : FilterListener {
                    override fun onClear() {
                        tieInTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        tieInTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "insulating_washers_type") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyInsulatingWashersType,
                activity?.getString(R.string.lb_insulating_washers_type),
                subProjectId,
                insulatingWashersTypeId,
                object : FilterListener {
                    override fun onClear() {
                        insulatingWashersTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        insulatingWashersTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "insulating_washers_per_face") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyInsulatingWashersPerFace,
                activity?.getString(R.string.lb_insulating_washers_per_face),
                subProjectId,
                insulatingWashersPerFaceId,
                object : FilterListener {
                    override fun onClear() {
                        insulatingWashersPerFaceId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        insulatingWashersPerFaceId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "is_if_shorted") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMDropDown(activity,
                masterData?.ccmDbPtyIsIfShorted,
                activity?.getString(R.string.lb_is_shorted),
                subProjectId,
                isIfShortedId,
                object : FilterListener {
                    override fun onClear() {
                        isIfShortedId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        isIfShortedId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                    }

                    override fun onBottomReached() {
                    }
                })

        } else if (field.tag == "cathodic_activity") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // The system is checked after the sub-project, so when both are missing only the
            // sub-project message is shown.
            if (systemId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_system_selection)
                )
                return
            }
            val activies = ArrayList<ItemList>()
            if (ccmActivities != null) {
                // Cathodic activities follow the same rules as the chemical ones: filtered by
                // sub-project and system, with non-null id and name required.
                for (ccmActivity in ccmActivities!!.filter { item -> item.slug != null && item.slug == "cathodic" && item.subProjectId != null && item.subProjectId == subProjectId && item.systemId == systemId }) {
                    activies.add(ItemList(ccmActivity.activityId!!, ccmActivity.activityName!!, false))
                }
            }
            DropDownHelper.showItemsDropDown(
                activies,
                activity,
                field.title,
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        activityId = ""
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        activityId = items[0].itemId
                        activityName = items[0].itemName
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "cp_type_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            AssetDropDowns.showCCMCpTypeDropDown(
                activity,
                masterData?.ccmDatabasePropertiesCpTypes,
                activity?.getString(R.string.lb_cp_type),
                subProjectId,
                cpTypeId,
                object : FilterListener {
                    override fun onClear() {
                        cpTypeId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        cpTypeId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "cp_station_id") {
            // CP stations are not tied to a sub-project here, so this picker opens without that
            // check.
            AssetDropDowns.showCCMCpStationDropDown(
                activity, masterData?.ccmCpStations, activity?.getString(
                    R.string.lb_cp_station
                ), cpStationId, object : FilterListener {
                    override fun onClear() {
                        cpStationId = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        cpStationId = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                })

        } else if (field.tag == "group_id") {
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, activity!!.getString(R.string.msg_subprojct_selection)
                )
                return
            }
            // Groups are fetched in pages; true starts from the first page with the current search
            // text.
            fetchGroups(true, listSearch)
            val items = ArrayList<ItemList>()
            // The current groupId is passed as a single preselected item with an empty name, so
            // the dialog can mark it before the names are loaded. Nothing is preselected for a
            // null or empty groupId.
            if (groupId!=null && groupId!!.length!=0) {
                items.add(ItemList(groupId!!, "", true))
            }
            groupsDropDown = DropDownHelper.showGroupsDropDown(
                activity,
                activity?.getString(R.string.lb_title_group),
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                        groupId = ""
                    }

                    // The local items list is not used here; items in this callback is the
                    // dialog's selection. listSearch is emptied so the next searchable picker
                    // opens unfiltered.
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                        groupId = items[0].itemId
                        listSearch = ""
                    }

                    override fun onCancelClick() {
                        listSearch = ""
                    }

                    override fun onSearchTextChanged(itemsString: String) {
                        listSearch = itemsString
                        fetchGroups(true, listSearch)
                    }

                    override fun onBottomReached() {
                        AppUtils.logDebug("onBottomReached>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        fetchGroups(false, listSearch)
                    }
                },
                true,
                items
            )
        } else if (field.tag == "maop_unit") {
            val units = ArrayList<ItemList>()

            // The units here come from temperatureUnits. Each item name must be non-null, or the
            // !! operator throws while the list is built. The picker writes only the field text.
            if (masterData != null && masterData!!.temperatureUnits != null) for (item in masterData!!.temperatureUnits!!) {
                units.add(
                    ItemList(item.id, item.name!!, false)
                )
            }
            DropDownHelper.showItemsDropDown(
                units,
                activity,
                "Select Unit",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "wt_unit") {
            val units = ArrayList<ItemList>()

            // Weight-thickness units come from featureUnitsWk. A null master list gives an empty
            // picker.
            if (masterData != null && masterData!!.featureUnitsWk != null) for (item in masterData!!.featureUnitsWk!!) {
                units.add(
                    ItemList(item.id, item.name, false)
                )
            }
            DropDownHelper.showItemsDropDown(
                units,
                activity,
                "Select Unit",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "manifold") {
            // The ids "1" and "2" are not stored. maniFoldStatus keeps the display text, "Yes" or
            // "No".
            val units = ArrayList<ItemList>()

            units.add(
                ItemList("1", "Yes", false)
            )
            units.add(
                ItemList("2", "No", false)
            )
            DropDownHelper.showItemsDropDown(
                units,
                activity,
                "ManiFold",
                false,
                object : FilterListener {
                    override fun onClear() {
                        maniFoldStatus = ""
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        maniFoldStatus = items[0].itemName
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "skid_status") {
            val units = ArrayList<ItemList>()

            if (masterData != null && masterData!!.skidStatus != null){
                for (item in masterData!!.skidStatus!!) {
                    units.add(
                        ItemList(item.id, item.name, false)
                    )
                }
            }
            DropDownHelper.showItemsDropDown(
                units,
                activity,
                "Skid Status",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        // Skid status ids arrive in decimal form and are turned into an Int. The
                        // code removes every ".0" and then parses what is left. For example, "3.0"
                        // becomes "3" and then 3, and "10.0" becomes "10" and then 10. An id that
                        // is still not a whole number after the removal, such as "abc" or "2.5",
                        // makes toInt throw NumberFormatException before the field is set.
                        skidStatusId = items[0].itemId.replace(".0","").toInt()
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        } else if (field.tag == "vessel_length_type"){

            // vessel_id stores the item id, "1" or "2", while the field shows the text.
            val units = ArrayList<ItemList>()
            units.add(ItemList("1",  "Seam to Seam", false))
            units.add(ItemList("2",  "Tan to Tan", false))

            DropDownHelper.showItemsDropDown(
                units,
                activity,
                field.title,
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        vessel_id = items[0].itemId
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        }else {
            // Any tag not matched above falls through to a unit picker built from featureUnitsWk,
            // with the title "Select Unit". It only writes the field text and stores no id.
            val units = ArrayList<ItemList>()

            if (masterData != null && masterData!!.featureUnitsWk != null) for (item in masterData!!.featureUnitsWk!!) {
                units.add(
                    ItemList(item.id, item.name, false)
                )
            }
            DropDownHelper.showItemsDropDown(
                units,
                activity,
                "Select Unit",
                false,
                object : FilterListener {
                    override fun onClear() {
                        setFieldValueByTag("", field)
                    }

                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        setFieldValueByTag(items[0].itemName, field)
                    }

                    override fun onCancelClick() {}
                    override fun onSearchTextChanged(itemsString: String) {}
                    override fun onBottomReached() {}
                },
                false
            )
        }
    }

    /** Shows or hides a sub-column by field tag and updates its hint when visible. */
    fun showHideAndChangeColumnLabel(tag: String, label: String?, show: Boolean) {
        try {
            val inputView = GlobalFunctions.findViewByTag(parentLayout, tag)
            // The tagged input must sit exactly two levels below its `TextInputLayout`. Any other
            // nesting throws `ClassCastException`, which is logged, and nothing changes.
            val inputLayout =
                inputView.parent.parent as TextInputLayout // Get the TextInputLayout container

            if (show) {
                inputLayout.hint = label // Set the new column name dynamically
                (inputLayout.parent as View).visibility = View.VISIBLE

            } else {
                (inputLayout.parent as View).visibility = View.GONE
                if (inputView is EditText) {
                    // Only a hidden column is cleared, so its stale value is not kept. Showing a
                    // column keeps whatever text it already has.
                    inputView.setText("") // Clear data only if input is hidden
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /** The component drawer opens only once a component past [index] exists. */
    private fun hideUnhideDrawerArrow(index: Int) {
        val drawer = parentLayout?.rootView?.findViewById<DrawerLayout>(R.id.dl_componentInfoDrawerLayout) ?: return
        drawer.setDrawerLockMode(if (componentIndex > index) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun showHideComponentNameAndRemove(show: Boolean) {
        try {
            AppUtils.logDebug("showHideComponentNameAndRemove>>>>>>>>>>>>")

            // The row toggled is the grandparent of the remove-component view.
            val cpNameInputView: View = GlobalFunctions.findViewByTag(parentLayout, "remove_component")
            val addCpView: View = GlobalFunctions.findViewByTag(parentLayout, "add_component")

            AppUtils.logDebug("showHideComponentNameAndRemove>>>>>>>>>>>>cpName>>>>>" + cpNameInputView.parent.parent)

            if (show) {
                (cpNameInputView.parent.parent as View).visibility = View.VISIBLE
                // The add button shows the plus drawable only while the component name row is
                // visible. A null activity throws here; the exception is caught and logged.
                addCpView.background = ContextCompat.getDrawable(activity!!, R.drawable.plus_rounded)
            } else {
                (cpNameInputView.parent.parent as View).visibility = View.GONE
                addCpView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    fun showLocationTypeDialog() {

        if (activity == null) return

        // The current `locationType` preselects an option, and both "camera" and "document"
        // preselect the document option.
        val listItems = arrayListOf<ItemList>().apply {

            // MAP OPTION
            add(
                ItemList(
                    "map",
                    activity.getString(R.string.geo_coordinates),
                    locationType == "geo_coordinates"
                )
            )

            // DOCUMENT OPTION
            add(
                ItemList(
                    "document",
                    activity.getString(R.string.document),
                    locationType == "camera" || locationType == "document"
                )
            )
        }

        val dialog = ItemSelectionDialog.newInstance(
            listItems,
            arrayListOf(),
            "singleSelectionType",
            activity.getString(R.string.select_location_type)
        )

        dialog.setItemsListListener(object : FilterListener {

            override fun onDoneClick(items: ArrayList<ItemList>) {

                // An empty selection opens nothing.
                if (items.isEmpty()) return

                // `itemId` is either "map" or "document" and is passed as the picker mode.
                AppUtils.goToLocationDetailsScreen(
                    activity,
                    getDocuments(true),
                    notes ?: "",
                    mapMetaObject,
                    false,
                    false,
                    items[0].itemId,
                    null, false, false
                )
            }

            override fun onCancelClick() {}

            override fun onBottomReached() {}

            override fun onSearchTextChanged(search: String) {}

            // Clearing reopens the picker in the current location type, with the sixth argument
            // set to true instead of false. Any other type opens nothing.
            override fun onClear() {

                if (locationType == "geo_coordinates") {

                    AppUtils.goToLocationDetailsScreen(
                        activity,
                        getDocuments(true),
                        notes ?: "",
                        mapMetaObject,
                        false,
                        true,
                        "map",
                        null, false, false
                    )

                } else if (locationType == "camera" || locationType == "document") {

                    AppUtils.goToLocationDetailsScreen(
                        activity,
                        getDocuments(true),
                        notes ?: "",
                        mapMetaObject,
                        false,
                        true,
                        "document",
                        null, false, false
                    )
                }
            }


        })

        // The dialog is shown only when the current fragment is `AddEditAssetManagementFragment`.
        // Otherwise the listener is set and nothing appears.
        if (activity is AddEditAssetManagementActivity) {


            if (activity.getCurrentFragment() is AddEditAssetManagementFragment) {
                dialog.show(
                    (activity.getCurrentFragment() as? AddEditAssetManagementFragment)!!.childFragmentManager,
                    ""
                )
            }

        }

    }

    fun showTimePicker(renderingDate: String, requestDate: String, field: Field?) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a time picker dialog
        val timePickerDialog = TimePickerDialog(
            activity!!,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

                onTimeSet(
                    renderingDate,
                    requestDate,
                    this,
                    field,
                    view,
                    hourOfDay,
                    minute
                )
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )

        // Show time picker dialog
        timePickerDialog.show()
    }


    fun updateDocument(document: Document) {
        documentsAdapter?.updateCurrentDocument(document)
    }

    fun updateDocuments(documents: ArrayList<Document>) {
        // If no adapter has been set, all three calls do nothing.
        documentsAdapter?.documents = arrayListOf()
        documentsAdapter?.documents = ArrayList<Any>(documents)
        documentsAdapter?.notifyDataSetChanged()
    }

    fun updateGeoCoordinates(size: Int, locationType: String, doumentsList: List<Document>?) {
        UtilsFun.logDebug("documentatt", "updateGeoCoordinates: " + locationType)
        // Here `locationType` is the parameter, not the property. Any non-geo type shows the
        // attached document names instead of coordinates.
        if (locationType != "geo_coordinates") {
            // document selected
            val names = getLocationDocumentsNames(doumentsList)
            setFieldValueByTag(names, "geocoordinates")
        } else if (size > 1) {
            setFieldValueByTag(activity?.getString(R.string.multiple_selected), "geocoordinates")

        } else {
            // A size of 0 or 1 formats this instance's stored `latLong`, not anything taken from
            // the arguments.
            setFieldValueByTag(AppUtils.formatLatLongString(latLong), "geocoordinates")
        }

    }

    /** Sets the text of the EditText found by the given view tag. */
    fun setFieldValueByTag(value: String?, tag: String?) {
        try {
            val view: View = GlobalFunctions.findViewByTag(parentLayout, tag)
            // A tag that resolves to a view other than an `EditText` is skipped without notice;
            // lookup failures are logged.
            if (view is EditText) {
                view.setText(value)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }


    }



}
