/*
 * Links a selection dialog to one form field. Done stores the first chosen item's id in the shared
 * PipelineConfigurationContainerConfig.coatingId and writes that item's name into the field. Clear
 * blanks both.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class CoatingIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.coatingId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    /**
     * Reads only items[0], so the list must hold at least one entry; any further items are
     * ignored.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.coatingId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
