/*
 * Captures PiplineInpsectionResult as a runtime Type that Gson can deserialize into.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult

class PipelineInspectionResultBeforeSendListType : TypeToken<PiplineInpsectionResult>() {
}
