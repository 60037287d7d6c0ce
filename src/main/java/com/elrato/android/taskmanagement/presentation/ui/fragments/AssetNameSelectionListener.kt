/*
 * Handles the single-asset picker that fills the assetName field. Done keeps the first item's id
 * as the report name and shows its name. Clear empties both. Either path then wipes the category,
 * linked items and document ids, so none of them stays tied to another asset.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class AssetNameSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        // An empty list leaves every field untouched, whereas onClear resets them.
        if (items.size > 0) {
            fragment.setReportName(items[0].itemId)
            fragment.binding2.assetName.setText(items[0].itemName)

            // Reset linked data when asset is changed
            fragment.setCategoryId("")
            fragment.binding2.categoryName.setText("")
            fragment.setCategoryId("")
            fragment.setLinkedItems(ArrayList())
            fragment.setCategoryName("")
            fragment.setDocumentIds(ArrayList())
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.setReportName("")
        fragment.binding2.assetName.setText("")
        // Reset linked data when asset is cleared
        fragment.setCategoryId("")
        fragment.binding2.categoryName.setText("")
        fragment.setCategoryId("")
        fragment.setLinkedItems(ArrayList())
        fragment.setCategoryName("")
        fragment.setDocumentIds(ArrayList())
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
