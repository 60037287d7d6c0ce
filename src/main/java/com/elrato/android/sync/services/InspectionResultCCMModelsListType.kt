/*
 * Gson type token keeping the List<InspectionResultCCMModel> element type for deserialising.
 */
package com.elrato.android.sync.services

import com.google.gson.reflect.TypeToken
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel

class InspectionResultCCMModelsListType : TypeToken<List<InspectionResultCCMModel>>()
