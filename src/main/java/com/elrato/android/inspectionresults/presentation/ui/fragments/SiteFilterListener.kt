/*
 * Handles the site-activity dropdown's filter dialog for one CCM inspection row. On a pick it
 * shows the item's name, lets the fragment adjust the potential, anode and resistance inputs from
 * the item's description, and rebuilds the shorted dropdown. It then stores on the model row the
 * asset id that CathodicSurveyStore maps to the activity's item id. Clearing resets only the text
 * and cathodicId, so the inputs and the shorted dropdown keep their last state.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.widget.LinearLayout
import app.callbacks.CathodicSurveyStore
import app.network.FilterListener
import com.google.android.material.textfield.TextInputLayout
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.DropDownView
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel

/**
 * index selects the row in the fragment's model list, and inspection supplies the assetShorted
 * value shown in the rebuilt dropdown.
 */
class SiteFilterListener(
    private val ddvSiteActivity: DropDownView,
    private val fragment: InspectionResultsCCMFragment,
    private val llOnPotentials: TextInputLayout,
    private val llOffPotentials: TextInputLayout,
    private val llBaselinePotential: TextInputLayout,
    private val llShiftPotential: TextInputLayout,
    private val llAnodeCurrent: TextInputLayout,
    private val llAnodeCurrentDensity: TextInputLayout,
    private val llAnodeVoltage: TextInputLayout,
    private val llResistance: TextInputLayout,
    private val llOnPotentialProtected: TextInputLayout,
    private val llOffPotentialProtected: TextInputLayout,
    private val llAnodeVoltageContainer: LinearLayout,
    private val llOnPotentialUnprotected: TextInputLayout,
    private val llOffPotentialUnprotected: TextInputLayout,
    private val etAssetShorted: DropDownView?,
    private val index: Int,
    private val inspection: InspectionResultCCMModel
) : FilterListener {
    override fun onBottomReached() {

    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        // Only the first selected item counts, and an empty selection changes nothing.
        if (items.size > 0) {
            ddvSiteActivity.setText(items[0].itemName)
            // description is passed as it is, possibly null.
            fragment.setCPBaseLineViews(
                items[0].description,
                llOnPotentials,
                llOffPotentials,
                llBaselinePotential,
                llShiftPotential,
                llAnodeCurrent,
                llAnodeCurrentDensity,
                llAnodeVoltage,
                llResistance,
                llOnPotentialProtected,
                llOffPotentialProtected,
                llAnodeVoltageContainer,
                llOnPotentialUnprotected,
                llOffPotentialUnprotected,
                etAssetShorted
            )
            // This call gets description defaulted to an empty string. The current value comes
            // from the constructor's inspection, not from the list row at index.
            fragment.setShortedDropDown(etAssetShorted, "shorted",
                etAssetShorted?.hint.toString(), index, inspection.assetShorted, items[0].description ?: ""
            )
            // A null model list or null row skips this store.
            fragment.inspectionResultCCMModels?.get(index)?.cathodicId =
                CathodicSurveyStore.getAssetIdForActivity(items[0].itemId)
        }
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        ddvSiteActivity.setText("")
        fragment.inspectionResultCCMModels?.get(index)?.cathodicId = ""
    }

    override fun onSearchTextChanged(search: String) {

    }
}
