/*
 * Callback that receives a DropdownFilter when an item is clicked.
 */
package app.callbacks

import com.elrato.android.common.models.DropdownFilter

interface DropdownItemClickListener {
    fun onItemClicked(dropDownFilter: DropdownFilter)
}
