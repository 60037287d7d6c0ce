/*
 * Links a selection dialog to one form field. Done stores the first chosen item's id in the shared
 * PipelineConfigurationContainerConfig.isIfShortedId and shows its name in the field. Clear resets
 * both to empty text.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class IfShortedIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.isIfShortedId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    /**
     * Only the first entry counts; an empty list cannot be handled here.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.isIfShortedId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
