/*
 * Callbacks for a filter picker: cancel, confirm with chosen items, clear, paging, search.
 */
package app.network

import com.elrato.android.common.models.ItemList

interface FilterListener {
    fun onCancelClick()
    fun onDoneClick(items: ArrayList<ItemList>)
    fun onClear()
    fun onBottomReached()
    fun onSearchTextChanged(search: String)
}
