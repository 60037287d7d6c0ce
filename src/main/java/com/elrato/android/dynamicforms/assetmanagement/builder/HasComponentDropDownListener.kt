/*
 * Writes a yes/no drop-down choice into the field tagged "has_component" on the shared
 * AssetDynamicForms, then sets the hasComponent flag and shows or hides the component name and
 * remove controls to match.
 */
package com.elrato.android.dynamicforms.assetmanagement.builder

import app.network.FilterListener
import com.elrato.android.common.models.ItemList

class HasComponentDropDownListener(private val forms: AssetDynamicForms) : FilterListener {

    override fun onSearchTextChanged(search: String) {
    }

    override fun onClear() {
    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        forms.setFieldValueByTag(items[0].itemName, "has_component")
        // Only the first selected item is read, and only the exact name "Yes" counts as yes. Any
        // other answer also calls removeComponents.
        if (items[0].itemName.equals("Yes")) {
            forms.hasComponent = true
            forms.showHideComponentNameAndRemove(true)
        } else {
            forms.hasComponent = false
            forms.showHideComponentNameAndRemove(false)
            forms.removeComponents()
        }
    }

    override fun onCancelClick() {
    }

    override fun onBottomReached() {
    }
}
