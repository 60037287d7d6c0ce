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



    private var hasComponent: Boolean = false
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
        for (field in container.fields) {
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
            AppUtils.showMessage(activity!!, activity.getString(2131887156))
            scrollAndShakeViewByTag("allowable_stress_unit")
            return false
        }
        if (!getValueByTag("design_temp").equals("") && getValueByTag("unit_design_temperature").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887197))
            scrollAndShakeViewByTag("unit_design_temperature")
            return false
        }
        if (!getValueByTag("inside_diameter").equals("") && getValueByTag("inside_diameter_unit").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887232))
            scrollAndShakeViewByTag("inside_diameter_unit")
            return false
        }
        if (!getValueByTag("design_pressure").equals("") && getValueByTag("unit_design_pressure").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887196))
            scrollAndShakeViewByTag("unit_design_pressure")
            return false
        }
        if (!getValueByTag("outer_diameter").equals("") && getValueByTag("outer_diameter_unit").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887263))
            scrollAndShakeViewByTag("outer_diameter_unit")
            return false
        }
        if (!getValueByTag("corrosion_allowance").equals("") && getValueByTag("corrosion_allowance_unit").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887186))
            scrollAndShakeViewByTag("corrosion_allowance_unit")
            return false
        }
        if (!getValueByTag("nwt").equals("") && getValueByTag("nwt_unit").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887258))
            scrollAndShakeViewByTag("nwt_unit")
            return false
        }
        if (!getValueByTag("conc").equals("") && getValueByTag("conc_unit").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887185))
            scrollAndShakeViewByTag("conc_unit")
            return false
        }
        if (!getValueByTag("mawt").equals("") && getValueByTag("mawt_unit").equals("")) {
            AppUtils.showMessage(activity!!, activity.getString(2131887245))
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
    val selectedPipingForCCFeature: CyvaTraCCPiping? = builder.selectedPipingForCCFeature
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

    private var locationType: String = ""
    private var latLong: String = ""
    private var elneVia: String = ""

}
