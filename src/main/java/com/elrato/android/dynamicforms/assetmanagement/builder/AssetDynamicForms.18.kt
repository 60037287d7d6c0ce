package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.masterdata.CCMCpStation
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils.Navigator
import com.elrato.android.utils.UtilsFun

class AssetDynamicForms {
    private var isEdit = false

    /**
     * Sets whether the form is in edit mode.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    /**
     * Holds one child row per component; componentIndex picks the row for unit changes.
     */
    private var componentLinear: LinearLayout? = null
    private var selectedPiping: CyvaTraCCPiping? = null
    private var skidStatusId:Int? = null
    private val activity: Activity?
    private val masterData: MasterData?
    private val cyvaTraCCPiping: CyvaTraCCPiping?
    private val cyvaTraCCFeature: CyvaTraCCFeatures?
    private val cyvaTraSE: CyvaTraSE?
    private val cyvaTraSEFeature: CyvaTraSEFeatures?
    private val selectedPipingForCCFeature: CyvaTraCCPiping?
    private val ccmActivities: List<CCMActivity>?
    private val isCCM: Boolean?
    private val ccmSlug: String?
    private var toolIdSelected: String = ""
    private var statusID: String? = null
    private var equipmentTypeID: String? = null
    private var subProjectId: String? = null
    private var systemId: String? = null
    private var serviceId: String? = null
    /**
     * Ids for the component rows, indexed by componentIndex; it must be sized before a component
     * service is applied.
     */
    private var serviceIds: ArrayList<String>? = null
    private var circuitId: String? = null
    private var pipingId: String? = null
    private var equipmentId: String? = null
    private var featureTypeId: String? = null
    private var featureClassId: String? = null
    private var criticalEquipmentId: String? = null
    private var undergroundId: String? = null
    private var criticalityId: String? = null
    private var vessel_id: String? = null
    private var externalCoatingId: String? = null
    private var internalCoatingId: String? = null
    private var sourServiceCompliantId: String? = null
    private var defaultInsulationId: String? = null
    private var insulationStatusId: String? = null
    private var pwhtId: String? = null
    private var anchorId: String? = null
    private var windId: String? = null
    private var impactTestId: String? = null
    private var operationalStatusId: String? = null
    private var seOperationalStatusId: String? = null
    private var aboveGroundId: String? = null
    private var outerDiameterUnitId: String? = null
    private var insideDiameterUnitId: String? = null
    private var corrosionAllowanceUnitId: String? = null
    private var concUnitId: String? = null
    private var nwtUnitId: String? = null
    private var mawtAnomalyUnitId: String? = null
    private var deadLegId: String? = null
    private var regulatoryId: String? = null
    private var statusIndicatorId: String? = null
    private var designCodeId: String? = null
    private var pipingFormulaId: String? = null
    private var defaultAccessId: String? = null
    private var cathodicProtectionId: String? = null
    private var normalCapacityUnitId: String? = null
    private var internalLiningId: String? = null
    private var nominalWallThicknessUnitID: String? = null
    private var designPressureUnitId: String? = null
    private var operatingPressureUnitId: String? = null
    private var designTempUnitId: String? = null
    private var allowableStressUnitId: String? = null
    private var operationalTempUnitId: String? = null
    private var assetTypeId: String? = null
    private var assetClassId: String? = null
    private var orientationId: String? = null
    private var activityPersonId: String? = null
    private var pumpTypeId: String? = null
    private var chemicalTypeId: String? = null
    private var injectionMethodId: String? = null
    private var deviceTypeId: String? = null
    private var corrosionOrientationId: String? = null
    private var accessFittinTypeId: String? = null
    private var holderPlugId: String? = null
    private var teeFittingId: String? = null
    private var probeTechnologyDataLoggerId: String? = null
    private var couponMaterialDensityId: String? = null
    private var couponTypeAreadId: String? = null
    private var insulationId: String? = null
    private var surfaceFinishId: String? = null
    private var onlineId: String? = null
    private var scaffoldId: String? = null
    private var accessId: String? = null
    private var maniFoldStatus: String? = null
    private var cpTypeId: String? = null
    private var anodeTypeId: String? = null
    private var referenceElectrodeId: String? = null
    private var monitoringMethodId: String? = null
    private var cpStationId: String? = null
    private var assetLocationId: String? = null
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
    private var componentIndex: Int = 0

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
                } else if (field.tag == "orientation_id" && !(activity as AddEditAssetManagementActivity).formSlug()?.equals("cyvaTra-ccm-coupon")!!) {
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
                                (((activity as AddEditAssetManagementActivity).currentFragment() as AddEditAssetManagementFragment).prefilledForm())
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
                                (((activity as AddEditAssetManagementActivity).currentFragment() as AddEditAssetManagementFragment).prefilledForm())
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
                                (((activity as AddEditAssetManagementActivity).currentFragment() as AddEditAssetManagementFragment).prefilledForm())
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
            } else {
                setFieldValueByTag(value, field)
            }
        }
    }

    /**
     * Root that tag lookups for non-component fields search under.
     */
    private val parentLayout: LinearLayout?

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
}
