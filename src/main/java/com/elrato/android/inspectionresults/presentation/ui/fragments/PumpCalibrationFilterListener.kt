/*
 * Handles drop-down filter callbacks for a row's pump calibration choice, keeping the DropDownView
 * text and the row's pumpCalibration in the fragment's model list equal. The row is found by the
 * view's position in fragment.root.container, and that position is used directly as the list
 * index.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.network.FilterListener

import android.view.View

import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.DropDownView

import java.util.ArrayList

class PumpCalibrationFilterListener(private val ddvPumpCalibration: DropDownView, private val fragment: InspectionResultsCCMFragment, private val view: View) : FilterListener {
    override fun onCancelClick() {
        
    }

    override fun onBottomReached() {

    }

    override fun onClear() {
        ddvPumpCalibration.text = ""
        // The view must be a direct child of the container, since its child position, such as 0
        // for the first row, is the model index.
        val index = fragment.root.container.indexOfChild(view)
        fragment.inspectionResultCCMModels?.get(index)?.pumpCalibration = ""
    }

    override fun onSearchTextChanged(search: String) {

    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        // Only the first selected item is used; an empty selection changes nothing.
        if (items.size > 0) {
            ddvPumpCalibration.text = items[0].itemName
            val index = fragment.root.container.indexOfChild(view)
            fragment.inspectionResultCCMModels?.get(index)?.pumpCalibration = items[0].itemName
        }
    }
}
