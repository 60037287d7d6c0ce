/*
 * Links a selection dialog to one form field. Done keeps the first selected item's id in the
 * shared PipelineConfigurationContainerConfig.insulatingWashersPerFaceId and writes its name into
 * the field. Clear blanks both.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class InsulatingWashersPerFaceIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    /**
     * The id and the field text are reset together, so the stored value and the visible value stay
     * in step.
     */
    override fun onClear() {
        PipelineConfigurationContainerConfig.insulatingWashersPerFaceId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.insulatingWashersPerFaceId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
