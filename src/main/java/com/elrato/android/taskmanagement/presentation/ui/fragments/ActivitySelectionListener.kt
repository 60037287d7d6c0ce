/*
 * Copies picks from a multi-select dialog into AddEditTaskManagementFragment. On Done it stores
 * the chosen items, their joined names and ids, and the system of the activity whose id matches
 * the fragment's regulatoryId. On Clear it blanks those fields and lists.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

/**
 * Listener for activities/linked items selection
 */
class ActivitySelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    /**
     * This runs even on an empty list: the loop is skipped, so the name field and category name
     * become empty strings and the document id list is empty.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
            fragment.setLinkedItems(items)
            var targetText = ""
            var targetValue = ""
            val sb = ArrayList<String>()
            // Every item but the last gets a trailing ", ", so picks named A and B with ids 1 and
            // 2 give text "A, B", value "1, 2" and ids [1, 2].
            for (x in items.indices) {
                if (x != items.size - 1) {
                    targetText += items[x].itemName + ", "
                    targetValue += items[x].itemId + ", "
                    sb.add(items[x].itemId)
                } else {
                    targetText += items[x].itemName
                    targetValue += items[x].itemId
                    sb.add(items[x].itemId)
                }
            }
            fragment.binding2.categoryName.setText(targetText)
            fragment.setCategoryName(targetValue)
            fragment.setDocumentIds(sb)

            // This lookup depends on regulatoryId, not on the picked items. With no master data or
            // no matching activity, the report name gets null and both fields get null text.
            fragment.setReportName(fragment.masterDataProvider?.ccmActivities?.firstOrNull { it.activityId == fragment.regulatoryId }?.systemId)
            val systemName = fragment.masterDataProvider?.ccmActivities?.firstOrNull { it.activityId == fragment.regulatoryId }?.systemName
            fragment.binding2.selectedUserIds.setText(systemName)
            fragment.binding2.assetName.setText(systemName)
    }

    override fun onCancelClick() {}
    override fun onClear() {
        fragment.setCategoryId("")
        fragment.binding2.categoryName.setText("")
        fragment.setReportName("")
        fragment.binding2.selectedUserIds.setText("")
        fragment.binding2.assetName.setText("")
        fragment.setLinkedItems(ArrayList())
        fragment.setCategoryName("")
        fragment.setDocumentIds(ArrayList())
    }
    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
