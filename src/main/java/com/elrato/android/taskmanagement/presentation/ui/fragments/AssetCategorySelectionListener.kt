package com.elrato.android.taskmanagement.presentation.ui.fragments

import android.view.View
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.AppUtils

class AssetCategorySelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    /**
     * Only the first item is used. clearSelectedItem runs before assetCategoryId changes.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            fragment.clearSelectedItem()
            // Store both ID and slug
            fragment.assetCategoryId = items[0].itemId
            // The slug is looked up by the new assetCategoryId; it is null when there is no match.
            fragment.setCategorySlug(
                fragment.masterDataProvider?.assetCategories
                    ?.firstOrNull { it.id == fragment.assetCategoryId }?.slug
            )

            // Hide asset name field for ccm
            if (fragment.assetName == "ccm") {
                // Nothing in this listener shows searchQuery again once it is hidden.
                fragment.binding2.searchQuery.setVisibility(View.GONE)
            }

            // Show/hide fields based on asset category
            if (fragment.assetName == "misc") {
                // For miscellaneous tasks, show the misc fields
                fragment.showMiscFields()
                fragment.showItemName()
            } else {

                // For all other asset types, show the default fields
                fragment.setDefaultFields()
                fragment.hideEmptyState()
            }

            AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>assetCategoryId>>>>>>"+fragment.assetCategoryId)
            AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>assetCategorySlug>>>>>>"+fragment.assetName)

            // Reset all selections when asset type changes
            fragment.resetForm()
            fragment.binding2.assetCategoryName.setText(items[0].itemName)
            fragment.updatePlaceholderHints()
            fragment.updateFieldVisibility()
            fragment.updatePipingVisibility()
            fragment.updateStaticEquipmentVisibility()
            fragment.updateLocationVisibility()
            fragment.updateCcmVisibility()
            fragment.updatePipingFieldsVisibility()
            fragment.updateDetailVisibility()
            fragment.updateCodeFieldVisibility()

            // Reload asset registers if a sub-project is set
            if (fragment.getSubProjectId() != "") {
                AppUtils.logDebug("ddvassetcategory>>>>>>>>>>>>>>>>>>>>>>>>>getassetRegisters>>>>>5555555>>>>>>"+fragment.assetName)
                val intentionStr = fragment.title ?: ""
                fragment.loadAssetRegisters(shouldCallApi = true, changedIntention = intentionStr)
            }

            // These run last, after any reload has been started.
            fragment.applyTaskTypeEnabledState()
            fragment.clearCodes()
        }
    }

    override fun onCancelClick() {}

    /**
     * Unlike a selection, this skips the misc/default field switch, updateCodeFieldVisibility and
     * the register reload. It also empties the extra items.
     */
    override fun onClear() {
        fragment.clearSelectedItem()
        fragment.assetCategoryId = ""
        fragment.setCategorySlug("")
        // Clear all data for the type of task selected
        fragment.resetForm()
        fragment.binding2.assetCategoryName.setText("")
        // Reset hints when type of task is cleared
        fragment.updatePlaceholderHints()
        fragment.updateFieldVisibility()
        fragment.updatePipingVisibility()
        fragment.updateStaticEquipmentVisibility()
        fragment.updateLocationVisibility()
        fragment.updateCcmVisibility()
        fragment.updatePipingFieldsVisibility()
        fragment.updateDetailVisibility()
        fragment.applyTaskTypeEnabledState()
        // Clear extra items
        fragment.setExtraItems(ArrayList())
        fragment.clearCodes()
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
