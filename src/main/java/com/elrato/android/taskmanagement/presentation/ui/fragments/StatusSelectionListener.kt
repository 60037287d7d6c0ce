/*
 * Handles the status picker. Done stores the first item's id through setItemName and shows its
 * name in selectedAssetCategoryIds. An empty list changes nothing, and Clear blanks both.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class StatusSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            fragment.setItemName(items[0].itemId)
            fragment.binding2.selectedAssetCategoryIds.setText(items[0].itemName)
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.setItemName("")
        fragment.binding2.selectedAssetCategoryIds.setText("")
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
