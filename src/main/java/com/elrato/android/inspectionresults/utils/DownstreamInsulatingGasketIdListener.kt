/*
 * Links a selection dialog to one form field. Done keeps the first selected item's id in the
 * shared PipelineConfigurationContainerConfig.downstreamInsulatingGasketId and puts its name into
 * the field. Clear empties both.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DownstreamInsulatingGasketIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.downstreamInsulatingGasketId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    /**
     * Only items[0] is used, so the caller must pass at least one item; any later items are
     * dropped.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.downstreamInsulatingGasketId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
