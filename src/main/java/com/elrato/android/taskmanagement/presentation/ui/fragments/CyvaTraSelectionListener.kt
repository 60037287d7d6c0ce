/*
 * Handles project selection. A new pick or a clear first drops the selected item, earlier
 * selections and codes, then sets or blanks the project id and the statusText field. On a pick,
 * asset registers are reloaded through the API, but only when an asset category id is already set;
 * the fragment title is passed, or an empty string when it is null.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.AppUtils

/**
 * Listener for project selection
 */
class CyvaTraSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            // The resets run before setProjectId, so state from the previous project is gone
            // before the new id is stored.
            fragment.clearSelectedItem()
            fragment.resetSelections()
            fragment.clearCodes()
            fragment.setProjectId(items[0].itemId)
            fragment.binding2.statusText.setText(items[0].itemName)

            // Reload asset registers when project changes and an asset category is set
            if (fragment.assetCategoryId != "") {
                AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>getassetRegisters>>>>>444444>>>>>>"+fragment.assetName)

                val intentionStr = fragment.title ?: ""
                fragment.loadAssetRegisters(shouldCallApi = true, changedIntention = intentionStr)
            }
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.clearSelectedItem()
        fragment.resetSelections()
        // Clear never reloads asset registers.
        fragment.setProjectId("")
        fragment.binding2.statusText.setText("")
        fragment.clearCodes()
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
