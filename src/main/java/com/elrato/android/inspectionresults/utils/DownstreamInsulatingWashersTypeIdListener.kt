/*
 * Links a selection dialog to one form field. Done saves the first selected item's id to the
 * shared PipelineConfigurationContainerConfig.downstreamInsulatingWashersTypeId and writes its
 * name into the field. Clear empties both.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DownstreamInsulatingWashersTypeIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.downstreamInsulatingWashersTypeId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    /**
     * Expects a non-empty list; only the first item is stored, even when several are passed.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.downstreamInsulatingWashersTypeId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
