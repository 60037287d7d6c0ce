/*
 * Handles a picker that writes into the searchQuery field. Done passes the first item's id to
 * setTaskName and shows its name there, and Clear empties both. The text item picker sets the same
 * task name, so whichever runs last decides the value.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class VisibleItemSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            fragment.setTaskName(items[0].itemId)
            fragment.binding2.searchQuery.setText(items[0].itemName)
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.setTaskName("")
        fragment.binding2.searchQuery.setText("")
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
