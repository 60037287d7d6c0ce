/*
 * Handles the dialog for picking one asset class. Done uses only the first item: it clears linked
 * data, then stores that item's id, slug and name on the fragment. Clear resets all three to
 * empty.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class AssetClassSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            // Linked data is dropped before the new id is stored. An empty list skips this block,
            // so nothing changes.
            fragment.clearLinkedData()
            fragment.setEquipmentClassId(items[0].itemId)
            // The slug is that of the picked class. It is null when master data is absent or has
            // no match.
            fragment.setEquipmentClassSlug(
                fragment.masterDataProvider?.getMasterData()?.assetClasses
                    ?.firstOrNull { it.id == items[0].itemId }?.slug
            )
            fragment.binding2.disciplineId.setText(items[0].itemName)
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.clearLinkedData()
        fragment.setEquipmentClassId("")
        fragment.setEquipmentClassSlug("")
        fragment.binding2.disciplineId.setText("")
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
