/*
 * Handles the single-item picker that sets the fragment's site. The first item's id becomes the
 * site, its name fills the selectedPipingId field, and the critical-field hint is refreshed from
 * that name. Clear empties all three.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class ContactSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        // With an empty list, nothing changes.
        if (items.size > 0) {
            fragment.binding2.selectedPipingId.setText(items[0].itemName)
            fragment.setSite(items[0].itemId)

            // Update critical field hint based on selected item
            fragment.updateCriticalHint(items[0].itemName)
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.binding2.selectedPipingId.setText("")

        // Clear critical field hint
        fragment.updateCriticalHint("")
        fragment.setSite("")
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
