package com.elrato.android.dynamicforms.assetmanagement.builder

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.widget.NestedScrollView
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ItemSelectionDialog

class AssetDynamicForms(
    private val activity: Activity?,
    private val containers: ArrayList<Container>?,
    private val parentLayout: LinearLayout?,
    private val scrollView: NestedScrollView?,
    val isCCM: Boolean?
) {

    /**
     * Entries are removed at the same index as the component views, so position i is meant to
     * match child i of componentLinear.
     */
    var serviceIds: ArrayList<String>? = null

    var isEdit = false
    var isHeaderComponentAdded = false

    var anchorId: String? = null
    var aboveGroundId: String? = null

    var corrosionAllowanceUnitId: String? = null
    var concUnitId: String? = null
    var deadLegId: String? = null
    var designCodeId: String? = null
    var defaultAccessId: String? = null
    var cathodicProtectionId: String? = null
    var designPressureUnitId: String? = null
    var designTempUnitId: String? = null
    var allowableStressUnitId: String? = null
    var assetTypeId: String? = null
    var assetClassId: String? = null
    var activityPersonId: String? = null
    var chemicalTypeId: String? = null
    var deviceTypeId: String? = null

    var corrosionOrientationId: String? = null


    var accessFittinTypeId: String? = null
    var couponMaterialDensityId: String? = null
    var couponTypeAreadId: String? = null
    var accessId: String? = null
    var cpTypeId: String? = null


    var anodeTypeId: String? = null
    var cpStationId: String? = null
    var assetLocationId: String? = null
    var coatingId: String? = null
    var downstreamAssetConnectedId: String? = null

    var isIfShortedId: String? = null
    var downstreamIfShortedId: String? = null
    var componentsIdsByPosition: ArrayList<String> = ArrayList()

    var circuitId: String? = null
    var circuitsDropDown: ItemSelectionDialog? = null

    var documentsArray: ArrayList<Document> = ArrayList()
    var documentsAdapter: MediaDocumentAdapter? = null

    var defaultOrientationId: String? = null
    var defaultInsulationId: String? = null
    var componentLinear: LinearLayout? = null
    var advancedTableLayout: TableLayout? = null
    var columnOneSelected: String? = null
    var columnTwoSelected: String? = null
    var columnThreeSelected: String? = null
    var columnFourSelected: String? = null
    var columnFiveSelected: String? = null
    var columnOne: String? = null
    var columnTwo: String? = null
    var columnThree: String? = null
    var columnFour: String? = null
    var columnFive: String? = null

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


    /**
     * This is a running count of components that each removal decrements. It is not clamped at
     * zero.
     */
    private var componentIndex=0


    fun removeComponentAt(index: Int) {
        try {
            AppUtils.printLog("fieldIndex>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$index")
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
            AppUtils.printException(e)
        }
    }

    fun removeComponents() {
        AppUtils.printLog("removeComponents>>>>>>>>>>>>>>>>>")
        // Requires componentLinear to be set, because the !! throws before the loop if it is null.
        // The loop walks from the last child down so that each removal leaves the lower indices
        // unchanged.
        var index = componentLinear?.childCount!! - 1 // Start from the last valid index
        while (index >= 0) {
            AppUtils.printLog("removeComponents>>>>>>>>>>>index>>>>>>$index")
            // Child 0 is never removed. With 4 children, indices 3, 2 and 1 are dropped, one child
            // stays, and componentIndex falls by 3.
            if (index > 0) {
                try {
                    componentLinear?.removeViewAt(index)
                    componentIndex--
                    serviceIds?.removeAt(index)
                } catch (e: Exception) {
                    AppUtils.printException(e)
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
            AppUtils.printException(e)
        }
    }


    fun scrollAndShakeViewByTagForComponents(tag: String?, parentLay: View?) {
        try {
            // Same lookup as scrollAndShakeViewByTag, but searched under parentLay instead of
            // parentLayout, while scrolling still uses the form's scrollView.
            val view = GlobalFunctions.findViewByTag(parentLay, tag)
            var finalView = view.parent as View
            if (view is EditText) {
                finalView = view.parent.parent as View
            }
            GlobalFunctions.scrollToView(scrollView, finalView)
            GlobalFunctions.shakeView(activity, finalView)
        } catch (e: Exception) {
            AppUtils.printException(e)
        }
    }


    /**
     * This overrides the running count directly, so later removals decrement from this value.
     */
    fun setComponentIndex(componentIndex: Int) {
        this.componentIndex = componentIndex
    }



    var activityId: String = ""
    var activityName: String = ""
    var criticalEquipmentId: String? = null
    var criticalityId: String? = null

}
