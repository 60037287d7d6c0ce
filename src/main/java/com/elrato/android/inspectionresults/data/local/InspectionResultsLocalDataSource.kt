/*
 * Declares the reads and auto-save writes that the inspection results feature needs from on-device
 * storage. Each method returns a nullable Resource that wraps a GlobalResponse payload. The reads
 * cover labels, pipeline codes and types, equipment statuses, failure modes, features by equipment
 * tag, previous readings, and the bundled inspection data for one piping id. The writes insert a
 * working form or replace a form's JSON by its id.
 */
package com.elrato.android.inspectionresults.data.local

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import common.resource.Resource

interface InspectionResultsLocalDataSource {

    suspend fun getDynamicLabels(): Resource<GlobalResponse<DynamicLabels>>?

    suspend fun getPipelineCodes(): Resource<GlobalResponse<List<Pipeline_Code>>>?

    suspend fun getPipelinesTypes(): Resource<GlobalResponse<List<PipelineType>>>?

    suspend fun getResponseData(pipingId:String): Resource<GlobalResponse<InspectionResultsResponseData>>?

    suspend fun getCCMActivityByActivityId(activityId: String): Resource<GlobalResponse<CCMActivity>>?
    suspend fun autoSaveInsertWorkingForm(workingForm: WorkingForm?): Resource<GlobalResponse<WorkingForm>>?

    fun autoSaveInspection(formId: Int, formJosnData: String): Resource<GlobalResponse<WorkingForm>>?

    suspend fun getPreviousReading(id: String): Resource<GlobalResponse<ChemPrevReading>>?

    suspend fun getEquimnetStautsList(): Resource<GlobalResponse<List<EquipmnetStatus>>>?

    suspend fun getFauilreMode(): Resource<GlobalResponse<List<FauilreMode>>>?

    suspend fun getFeaturesDEScAndTag(euqipmentTag: String): Resource<GlobalResponse<List<WKFeatures>>>?

}
