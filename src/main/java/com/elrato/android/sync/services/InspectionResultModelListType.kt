/*
 * Gson type token keeping the List<InspectionResultModel> element type for deserialising.
 */
package com.elrato.android.sync.services

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.InspectionResultModel

class InspectionResultModelListType : TypeToken<List<InspectionResultModel>>()
