/*
 * Links a selection dialog to one form field. Done puts the first chosen item's id into the shared
 * PipelineConfigurationContainerConfig.downstreamInsulatingWashersPerFaceId and its name into the
 * field. Clear sets both back to empty text.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DownstreamInsulatingWashersPerFaceIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    /**
     * The stored id and the visible text are cleared together, so the field never shows a value
     * whose id has already been reset.
     */
    override fun onClear() {
        PipelineConfigurationContainerConfig.downstreamInsulatingWashersPerFaceId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.downstreamInsulatingWashersPerFaceId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
