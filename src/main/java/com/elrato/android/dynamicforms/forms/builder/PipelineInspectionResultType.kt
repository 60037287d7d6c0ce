/*
 * A Gson type token for parsing a single PiplineInpsectionResult object rather than a list.
 */
package com.elrato.android.dynamicforms.forms.builder

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult

class PipelineInspectionResultType : TypeToken<PiplineInpsectionResult>()
