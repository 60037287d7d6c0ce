/*
 * A Gson type token that keeps List<InspectionResultModel> as a runtime type so Gson can parse
 * such lists.
 */
package com.elrato.android.dynamicforms.forms.builder

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.InspectionResultModel

class InspectionResultModelListType : TypeToken<List<InspectionResultModel>>()
