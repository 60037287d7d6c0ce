package com.elrato.android.utils

import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

interface ResultCallback {
    /**
     * The list defaults to null, so Kotlin callers may report success with only an id.
     */
    fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>? =null)
    fun onFailure(msg: String?)
}
