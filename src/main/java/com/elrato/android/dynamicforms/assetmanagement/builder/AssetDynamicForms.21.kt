package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.CCMLocation
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation
import com.elrato.android.common.models.masterdata.CouponTool
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.ServiceItem
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.UtilsFun
import app.network.FilterListener
import ui.selection.ItemSelectionDialog

/**
 * Holds the state of one dynamic asset form: the chosen id for each drop-down field, and the code
 * that opens the right picker for a field tag. Each picker writes its choice back into the form
 * and into the matching id property. Every value taken from the builder is read once, at
 * construction. A null builder leaves all of them null, including isCCM.
 */
class AssetDynamicForms(builder: Builder?) {
    /**
     * The constructor is internal, so builders can only be made inside this module. Setters return
     * the builder for chaining and may be called in any order before build.
     */
    class Builder internal constructor() {
        internal var activity: Activity? = null
        internal var parentLayout: LinearLayout? = null
        internal var masterData: MasterData? = null
        internal var assetCategoryId: String? = null
        fun setActivity(activity: Activity?) = apply {
            this.activity = activity
        }

        fun setParentLayout(parentLayout: LinearLayout?) = apply {
            this.parentLayout = parentLayout
        }

        internal var ccmLocations: List<CCMLocation>? = null
        internal var ccmActivities: List<CCMActivity>? = null
        internal var isCCM: Boolean = false
        internal var ccmSlug: String? = null
        fun setMasterData(masterData: MasterData?) = apply {
            this.masterData = masterData
        }

        fun setCCMActivities(ccmActivities: List<CCMActivity>?) = apply {
            this.ccmActivities = ccmActivities
        }

        fun setCCMLocations(ccmLocations: List<CCMLocation>?) = apply {
            this.ccmLocations = ccmLocations
        }

        /**
         * isCCM defaults to false on the builder. It picks between the master-data system picker
         * and the CCM system picker.
         */
        fun setIsCCM(isCcm: Boolean) = apply {
            isCCM = isCcm
        }

        fun setCCMSlug(ccmSlug: String?) = apply {
            this.ccmSlug = ccmSlug
        }

        /**
         * Values are copied into the form when it is constructed. Calling a setter on the builder
         * afterwards does not change a form that is already built.
         */
        fun build(): AssetDynamicForms {
            return AssetDynamicForms(this)
        }

        fun setAssetCategoryId(assetCategoryId: String?) = apply {
            this.assetCategoryId = assetCategoryId
        }
    }

    val activity: Activity? = builder?.activity
    val parentLayout: LinearLayout? = builder?.parentLayout
    private val masterData: MasterData? = builder?.masterData
    private val assetCategoryId: String? = builder?.assetCategoryId
    private val ccmLocations: List<CCMLocation>? = builder?.ccmLocations
    private val ccmActivities: List<CCMActivity>? = builder?.ccmActivities
    /**
     * This is nullable only because the builder may be null. In that case the system_id picker
     * throws at its !! check.
     */
    private val isCCM: Boolean? = builder?.isCCM
    private val ccmSlug: String? = builder?.ccmSlug
    /**
     * Holds one child row per component, indexed by componentIndex. Component fields look up their
     * row there when writing related values or units.
     */
    var componentLinear: LinearLayout? = null
    private var circuitsDropDown: ItemSelectionDialog? = null
    private var equipmentsDropDown: ItemSelectionDialog? = null
    private var groupsDropDown: DialogFragment? = null
    private var pipingDropDown: ItemSelectionDialog? = null
    private var wkEqupomnetsTagDropDown: ItemSelectionDialog? = null
    private var wkRoutesDropDown: ItemSelectionDialog? = null

    //WK Select values
    private var toolIdSelected: String = ""
    /**
     * These WK selections are set by their pickers. Choosing a route resets the equipment field.
     */
    var wkrouteId: String? = null
    var wkEuipmnetdId: String? = null
    var statusID: String? = null
    var equipmentTypeID: String? = null
    var subProjectId: String? = null

    // Features select values
    var systemId: String? = null
    private var serviceId: String? = null
    /**
     * One service id per component, by componentIndex. Entries are appended in order as components
     * pick a service, and cleared ones keep their slot as "".
     */
    private var serviceIds: ArrayList<String>? = null
    var circuitId: String? = null
    var pipingId: String? = null
    var equipmentId: String? = null
    var featureTypeId: String? = null
    var featureClassId: String? = null
    var criticalEquipmentId: String? = null
    var undergroundId: String? = null
    var criticalityId: String? = null
    var externalCoatingId: String? = null
    var internalCoatingId: String? = null
    var defaultOrientationId: String? = null
    var sourServiceCompliantId: String? = null
    var defaultInsulationId: String? = null
    var insulationStatusId: String? = null
    var pwhtId: String? = null
    var anchorId: String? = null
    var windId: String? = null
    var impactTestId: String? = null
    var operationalStatusId: String? = null
    var seOperationalStatusId: String? = null
    var aboveGroundId: String? = null
    var outerDiameterUnitId: String? = null
    var insideDiameterUnitId: String? = null
    var corrosionAllowanceUnitId: String? = null
    var concUnitId: String? = null
    var nwtUnitId: String? = null
    var mawtAnomalyUnitId: String? = null
    var deadLegId: String? = null
    var regulatoryId: String? = null
    var statusIndicatorId: String? = null
    var designCodeId: String? = null
    var pipingFormulaId: String? = null
    var defaultAccessId: String? = null
    var cathodicProtectionId: String? = null
    var normalCapacityUnitId: String? = null
    var internalLiningId: String? = null
    var nominalWallThicknessUnitID: String? = null
    var designPressureUnitId: String? = null
    var operatingPressureUnitId: String? = null
    var designTempUnitId: String? = null
    var allowableStressUnitId: String? = null
    var operationalTempUnitId: String? = null
    var assetTypeId: String? = null
    var assetClassId: String? = null
    var orientationId: String? = null
    var activityPersonId: String? = null
    var pumpTypeId: String? = null
    var chemicalTypeId: String? = null
    var injectionMethodId: String? = null
    var deviceTypeId: String? = null
    var corrosionOrientationId: String? = null
    var accessFittinTypeId: String? = null
    var holderPlugId: String? = null
    var teeFittingId: String? = null
    var probeTechnologyDataLoggerId: String? = null
    var couponMaterialDensityId: String? = null
    var couponTypeAreadId: String? = null
    var insulationId: String? = null
    var surfaceFinishId: String? = null
    var onlineId: String? = null
    var scaffoldId: String? = null
    var accessId: String? = null
    var cpTypeId: String? = null
    var anodeTypeId: String? = null
    var referenceElectrodeId: String? = null
    var monitoringMethodId: String? = null
    var cpStationId: String? = null
    var assetLocationId: String? = null
    var coatingId: String? = null

    //CCM DataBase Properties
    var downstreamAssetConnectedId: String? = null
    var downstreamSurgeArresterId: String? = null
    var downstreamInsulatingGasketId: String? = null
    var downstreamTieInTypeId: String? = null
    var downstreamInsulatingWashersTypeId: String? = null
    var downstreamInsulatingWashersPerFaceId: String? = null
    var downstreamIfShortedId: String? = null
    var upstreamAssetConnectedId: String? = null
    var upstreamSurgeArresterId: String? = null
    var upstreamInsulatingGasketId: String? = null
    var tieInTypeId: String? = null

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
                .loadAssetRegisters(true, subProjectId)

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
                        ((activity as AddEditAssetManagementActivity).getCurrentFragment() as AddEditAssetManagementFragment)
                            .loadAssetRegisters(false, subProjectId)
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
                if (activity is AddEditAssetManagementActivity && (activity as AddEditAssetManagementActivity).getCurrentFragment() is AddEditAssetManagementFragment) section =
                    ((activity as AddEditAssetManagementActivity).getCurrentFragment() as AddEditAssetManagementFragment).assetCategoryType ?: section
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
            // firstOrNull when both share an item_id. masterData, services and both lists must be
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
                        // Picks the container that the related service fields are written into.
                        // For a component field this is the component row at componentIndex inside
                        // componentLinear. Otherwise it is the form's parentLayout. The cast to
                        // ViewGroup throws if the chosen view is null, or if componentLinear has
                        // no child at that index.
                        val layout_parent = (if (field.isComponentField!!) componentLinear!!
                            .getChildAt(field.componentIndex!!) else parentLayout) as ViewGroup
                        val item =
                            servicesItems.firstOrNull { it.item_id == items[0].itemId }

                        // item is looked up in the combined list, so it is found for both default
                        // and sub-project-specific services. The corrosion allowance fields are
                        // only written when the service carries that data. Otherwise they keep
                        // their previous text.
                        if (item != null) {
                            DynamicFormsUtil.setFieldValueByTag(
                                item.item_id,
                                "service_id_code",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear!!,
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
                                componentLinear!!,
                                parentLayout,
                                linearLayout
                            )
                            if (item.data?.minimum_corrosion_allowances != null) setFieldValueByTag(
                                item.data?.minimum_corrosion_allowances?.value.toString(),
                                "service_minimum_corrosion_allowance",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear!!,
                                parentLayout,
                                linearLayout
                            )
                            if (item.data?.current_corrosion_allowances != null) setFieldValueByTag(
                                item.data?.current_corrosion_allowances?.value.toString(),
                                "service_current_corrosion_allowance",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear!!,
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
                            masterData!!.services!!.subProjectSpecifics!!.firstOrNull { it.item_id == items[0].itemId }

                        if (subProjectSpecific != null) {
                            DynamicFormsUtil.setFieldValueByTag(
                                subProjectSpecific.name!!,
                                "service_id_name",
                                field.isComponentField!!,
                                field.tag,
                                field.componentIndex!!,
                                fields!!,
                                layout_parent,
                                componentLinear!!,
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
                                componentLinear!!,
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
                                componentLinear!!,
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
                                componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                    componentLinear!!,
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
                                componentLinear!!,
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
        } else if (field.tag == "orientation_id" && !(activity as AddEditAssetManagementActivity).getAssetCategoryType()?.equals("cyvaTra-ccm-coupon")!!) {

            // This branch is only reached for orientation_id when the activity is an
            // AddEditAssetManagementActivity whose category type is non-null and is not the coupon
            // one. The cast and the !! in the condition throw otherwise. Coupon assets fall
            // through to the later orientation_id branch, which edits corrosionOrientationId
            // instead.
            if (subProjectId == "") {
                AppUtils.showToast(
                    activity!!, (activity as AddEditAssetManagementActivity).getString(R.string.msg_subprojct_selection)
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
                (activity as AddEditAssetManagementActivity).getString(R.string.lb_default_orientation),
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
}
