/*
 * A Gson TypeToken for List<WatchKeepingInspectionResult?>?, so the element type stays available
 * at runtime when JSON is parsed.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

class GetWkInspectionResultListType : TypeToken<List<WatchKeepingInspectionResult?>?>() {
}
