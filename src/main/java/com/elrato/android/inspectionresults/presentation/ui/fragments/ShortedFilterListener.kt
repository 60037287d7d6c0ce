/*
 * Handles the asset-shorted dropdown's filter dialog for one CCM model row: the first chosen
 * item's name goes to the view and its id to the row's assetShorted field, and clearing empties
 * both. Unlike the other CCM filter listeners, it makes no extra call on the fragment.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.DropDownView

class ShortedFilterListener(
    private val ddRemedial: DropDownView?,
    private val fragment: InspectionResultsCCMFragment,
    private val index: Int
) : FilterListener {
    override fun onBottomReached() {

    }

    /**
     * Only the first item counts. The model row is taken by list position, as onClear takes it.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        // An empty selection leaves both the view and the row unchanged.
        if (items.size > 0) {
            ddRemedial?.setText(items[0].itemName)
            if (items.size > 0) {
                fragment.inspectionResultCCMModels?.get(index)?.assetShorted = items[0].itemId
            }
        }
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        ddRemedial?.setText("")
        // A null ddRemedial skips the text reset, and only the row is cleared.
        fragment.inspectionResultCCMModels?.get(index)?.assetShorted = ""
    }

    override fun onSearchTextChanged(search: String) {

    }
}
