/*
 * A Gson TypeToken for a nullable List of nullable InspectionResultModel, which keeps the element
 * type available for deserialization.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.InspectionResultModel

class UpdateAutosaveListType : TypeToken<List<InspectionResultModel?>?>()
