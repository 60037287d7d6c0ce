/*
 * Links a selection dialog to one form field. Done records the first chosen item's id in the
 * shared PipelineConfigurationContainerConfig.downstreamSurgeArresterId and displays its name in
 * the field. Clear blanks both.
 */
package com.elrato.android.inspectionresults.utils

import android.widget.LinearLayout
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.dynamicforms.Field

class DownstreamSurgeArresterIdListener(private val layout: LinearLayout, private val field: Field) : FilterListener {
    override fun onBottomReached() {
    }

    override fun onSearchTextChanged(search: String) {
    }

    /**
     * Cancel changes nothing, so the earlier selection and the field text both remain.
     */
    override fun onCancelClick() {
    }

    override fun onClear() {
        PipelineConfigurationContainerConfig.downstreamSurgeArresterId = ""
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, "", field)
    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        PipelineConfigurationContainerConfig.downstreamSurgeArresterId = items[0].itemId
        PipelineConfigurationContainerConfig.setFieldValueByTag(layout, items[0].itemName, field)
    }
}
