/*
 * Links a selection dialog to one form field. Done copies the first picked item's id into the
 * shared PipelineConfigurationContainerConfig.downstreamAssetConnectedId and shows that item's
 * name in the field. Clear resets both to empty text.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DownstreamAssetConnectedIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    /**
     * Cancel does nothing, so the stored id and the shown text stay as they were.
     */
    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.downstreamAssetConnectedId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.downstreamAssetConnectedId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
