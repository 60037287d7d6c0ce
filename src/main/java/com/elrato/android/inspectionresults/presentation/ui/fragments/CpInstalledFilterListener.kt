/*
 * Handles the CP-installed dropdown's filter dialog for one row of the fragment's CCM model list:
 * a pick shows the first item's name, writes its id to the row's cpInstalled field and to
 * setCpInstalledC, and clearing sets all three to empty.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.DropDownView

class CpInstalledFilterListener(
    private val ddRemedial: DropDownView?,
    private val fragment: InspectionResultsCCMFragment,
    private val index: Int
) : FilterListener {
    override fun onBottomReached() {

    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        // An empty selection list changes nothing.
        if (items.size > 0) {
            ddRemedial?.setText(items[0].itemName)
            if (items.size > 0) {
                // The row is found by list position, and a null list or row skips the store
                // without error.
                fragment.inspectionResultCCMModels?.get(index)?.cpInstalled = items[0].itemId
                fragment.setCpInstalledC(items[0].itemId)
            }
        }
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        fragment.setCpInstalledC("")
        ddRemedial?.setText("")
        fragment.inspectionResultCCMModels?.get(index)?.cpInstalled = ""
    }

    override fun onSearchTextChanged(search: String) {

    }
}
