/*
 * Declares the data contract for inspection results. Every method returns a MutableLiveData
 * holding a Resource that wraps a GlobalResponse, so callers observe the value as it arrives
 * rather than receiving it directly. The interface requires no order of calls.
 */
package com.elrato.android.inspectionresults.data.repo

import androidx.lifecycle.MutableLiveData
import common.resource.Resource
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

interface InspectionResultsRepository {

    /**
     * The result is a single InspectionResultsResponseData, looked up by a piping id given as a
     * String.
     */
    fun getResponseData(pipingId:String): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>>

    /**
     * The form parameter is nullable, so implementations must accept a null form.
     */
    fun autoSaveInsertWorkingormCase(
        workingForm: WorkingForm?
    ): MutableLiveData<Resource<GlobalResponse<WorkingForm>>>

    /**
     * Saves an existing form identified by an Int id, with its content passed as a String rather
     * than as a WorkingForm.
     */
    fun autoSaveWorkingormCase(
        formId: Int,
        formJosnData: String
    ): MutableLiveData<Resource<GlobalResponse<WorkingForm>>>

    fun getEquiupomnetStatusList(): MutableLiveData<Resource<GlobalResponse<List<EquipmnetStatus>>>>

    fun getFauilreModes(): MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>>

    /**
     * Lists WKFeatures for one equipment tag String.
     */
    fun getFeaturesDEScAndTag(euqipmentTag: String): MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>>

    fun getPreviousReading(id: String): MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>>

    fun getDynamicLabels(): MutableLiveData<Resource<GlobalResponse<DynamicLabels>>>

    fun getPipeLineTypes(): MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>>

    fun getPipelineCodes(): MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>>

    /**
     * Returns one CCMActivity rather than a list.
     */
    fun getCCMActivityByActivityId(activityId: String):
            MutableLiveData<Resource<GlobalResponse<CCMActivity>>>
}
