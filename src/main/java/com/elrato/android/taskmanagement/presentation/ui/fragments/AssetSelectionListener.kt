/*
 * Handles a single-asset picker whose chosen name goes into the selectedUserIds field. Done stores
 * the first item's id as the report name, and Clear empties it. Both paths then reset the
 * category, linked items and document ids.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

/**
 * Listener for asset item selection
 */
class AssetSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        // Only the first item counts, and an empty list changes nothing.
        if (items.size > 0) {
            fragment.setReportName(items[0].itemId)
            fragment.binding2.selectedUserIds.setText(items[0].itemName)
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
    /**
     * Only selectedUserIds is blanked here; the assetName field keeps its text.
     */
    override fun onClear() {
        fragment.setReportName("")
        fragment.binding2.selectedUserIds.setText("")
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
