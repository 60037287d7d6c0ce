/*
 * Gson type token keeping the List<WatchKeepingInspectionResult> element type at runtime.
 */
package com.elrato.android.sync.services

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

class WkInspectionResultListType : TypeToken<List<WatchKeepingInspectionResult>>()
