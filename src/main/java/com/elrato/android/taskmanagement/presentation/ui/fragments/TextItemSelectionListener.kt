/*
 * Handles a text item picker. Done passes the first item's id to setTaskName and puts its name
 * into the description field. An empty list does nothing, and Clear blanks both.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class TextItemSelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.size > 0) {
            fragment.setTaskName(items[0].itemId)
            fragment.binding2.description.setText(items[0].itemName)
        }
    }

    override fun onCancelClick() {}

    override fun onClear() {
        fragment.setTaskName("")
        fragment.binding2.description.setText("")
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
