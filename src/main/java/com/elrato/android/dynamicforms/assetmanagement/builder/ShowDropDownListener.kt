/*
 * Writes a drop-down choice back into the shared AssetDynamicForms. The item's id goes into
 * serviceId, or into serviceIds at the field's componentIndex for component fields, and its name
 * goes into the field.
 */
package com.elrato.android.dynamicforms.assetmanagement.builder

import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.dynamicforms.assetmanagement.models.Field

/**
 * Filter listener for drop down item selection in the asset form
 */
class ShowDropDownListener(private val fieldModel: Field, private val forms: AssetDynamicForms) :
    FilterListener {

    override fun onSearchTextChanged(search: String) {}

    override fun onClear() {
        if (fieldModel.isComponentField!!) {
            // Clearing is skipped when the list has no slot at componentIndex. For example, with a
            // size of 2 and an index of 2, nothing is reset.
            if (forms.serviceIds?.size!! > fieldModel.componentIndex!!)
                forms.serviceIds?.set(fieldModel.componentIndex!!,"")
        } else {
            forms.serviceId = ""
        }

        forms.setFieldValueByTag("", fieldModel)
    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (fieldModel.isComponentField!!) {
            // Only the first selected item is used; its id and its name are stored separately.
            forms.serviceIds?.set(fieldModel.componentIndex!!, items[0].itemId)
        } else {
            forms.serviceId = items[0].itemId
        }
        forms.setFieldValueByTag(items[0].itemName, fieldModel)
    }

    override fun onCancelClick() {}

    override fun onBottomReached() {}
}
