/*
 * Handles drop-down filter callbacks for a row's skid operation choice, copying the chosen item
 * name into both the DropDownView and skidOp of the matching model.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.network.FilterListener

import android.view.View

import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.DropDownView

import java.util.ArrayList

class SkidOperationFilterListener(private val ddvSkidOperation: DropDownView, private val fragment: InspectionResultsCCMFragment, private val view: View):
	FilterListener {

	override fun onCancelClick() {

	}

	override fun onBottomReached() {

	}

	override fun onClear() {
		ddvSkidOperation.text = ""
		// The view must be a direct child of the container, since its child position, such as 0
		// for the first row, is the model index.
		val index = fragment.root.container.indexOfChild(view)
		fragment.inspectionResultCCMModels?.get(index)?.skidOp = ""
	}

	override fun onSearchTextChanged(search: String) {

	}

	override fun onDoneClick(items: ArrayList<ItemList>) {
		// Only items[0] is applied, and an empty list leaves both the text and skidOp as they
		// were.
		if (items.size > 0) {
			ddvSkidOperation.text = items[0].itemName
			val index = fragment.root.container.indexOfChild(view)
			fragment.inspectionResultCCMModels?.get(index)?.skidOp = items[0].itemName
		}
	}
}
