/*
 * Handles the location picker. Done puts the first item's name into locationInput and passes its
 * id to setRemarks. An empty list changes nothing, and Clear blanks both.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class LocationSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            fragment.binding2.locationInput.setText(items[0].itemName)
            fragment.setRemarks(items[0].itemId)
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.binding2.locationInput.setText("")
        fragment.setRemarks("")
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
