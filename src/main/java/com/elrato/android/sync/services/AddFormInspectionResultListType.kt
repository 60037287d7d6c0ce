/*
 * Holds the generic type List<WatchKeepingInspectionResult?>? so that Gson can read a JSON array
 * into it.
 */
package com.elrato.android.sync.services

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

class AddFormInspectionResultListType : TypeToken<List<WatchKeepingInspectionResult?>?>() {}
