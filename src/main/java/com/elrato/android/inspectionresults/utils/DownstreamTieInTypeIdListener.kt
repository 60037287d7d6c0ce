/*
 * Links a selection dialog to one form field. Done stores the first picked item's id in the shared
 * PipelineConfigurationContainerConfig.downstreamTieInTypeId and sets its name as the field's
 * text. Clear empties both.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DownstreamTieInTypeIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.downstreamTieInTypeId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    /**
     * Uses items[0] alone, so at least one item must be passed.
     */
    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.downstreamTieInTypeId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
