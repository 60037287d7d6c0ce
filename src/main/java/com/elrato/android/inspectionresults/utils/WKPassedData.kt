/*
 * Holds a watch-keeping result list and a working form in static, nullable fields that are shared
 * across the process. Each is null until it is assigned.
 */
package com.elrato.android.inspectionresults.utils

import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

class WKPassedData {
    companion object {
        var watchKeepingArrayList: ArrayList<WatchKeepingInspectionResult>? = null
        var workingForm: WorkingForm? = null
    }
}
