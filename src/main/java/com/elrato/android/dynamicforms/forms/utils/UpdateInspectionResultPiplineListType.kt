/*
 * A Gson TypeToken for a single nullable PiplineInpsectionResult rather than a list, which gives
 * Gson the target type when parsing.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult

class UpdateInspectionResultPiplineListType : TypeToken<PiplineInpsectionResult?>()
