/*
 * Handles multi-asset selection. Done keeps the full list and writes the names, joined by ", ",
 * into resourceId. It stores the ids joined the same way as search text and also as a list of
 * selected asset ids, then wipes category and linked data. Clear empties all of these.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class MultiActivitySelectionListener(
    private val fragment: AddEditTaskManagementFragment
) : FilterListener {
    override fun onDoneClick(items: ArrayList<ItemList>) {
        // An empty list is ignored here, so earlier picks remain until onClear runs.
        if (items.size > 0) {
            fragment.setItemLists(items)
            var targetText = ""
            var targetValue = ""
            val sb = ArrayList<String>()
            // For example, items X (id 7) and Y (id 9) give text "X, Y", search text "7, 9" and
            // ids [7, 9].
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
            fragment.binding2.resourceId.setText(targetText)
            fragment.setSearchText(targetValue)
            fragment.setSelectedAssetIds(sb)

            // Reset linked data when asset is changed
            fragment.binding2.categoryName.setText("")
            fragment.setCategoryId("")
            fragment.setLinkedItems(ArrayList())
            fragment.setCategoryName("")
            fragment.setDocumentIds(ArrayList())
        }
    }

    override fun onCancelClick() {}

    /**
     * Clear resets the same fields that Done fills, using fresh empty lists.
     */
    override fun onClear() {
        fragment.setItemLists(ArrayList())
        fragment.binding2.resourceId.setText("")
        fragment.setSearchText("")
        fragment.setSelectedAssetIds(ArrayList())

        // Reset linked data when asset is cleared
        fragment.binding2.categoryName.setText("")
        fragment.setCategoryId("")
        fragment.setLinkedItems(ArrayList())
        fragment.setCategoryName("")
        fragment.setDocumentIds(ArrayList())
    }

    override fun onSearchTextChanged(search: String) {}
    override fun onBottomReached() {}
}
