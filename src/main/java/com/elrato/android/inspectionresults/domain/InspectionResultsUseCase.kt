/*
 * Declares the contract an inspection results screen uses to auto-save working forms and fetch an
 * activity, dynamic labels, master-data lists, previous readings and response data. Every method
 * returns a MutableLiveData wrapping a Resource of a GlobalResponse, so callers observe the
 * outcome rather than receive it directly.
 */
package com.elrato.android.inspectionresults.domain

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

interface InspectionResultsUseCase {

    /**
     * Takes the whole nullable WorkingForm, while autoSaveWorkingormCase below takes only a form
     * id and the form data as a string.
     */
    fun autoSaveUpdateInsertWorkingormCase(jsonFormData: WorkingForm?): MutableLiveData<Resource<GlobalResponse<WorkingForm>>>

    fun autoSaveWorkingormCase(formId: Int, formJosnData: String): MutableLiveData<Resource<GlobalResponse<WorkingForm>>>

    fun getCCMActivityByActivityId(activityId: String): MutableLiveData<Resource<GlobalResponse<CCMActivity>>>

    fun getDynamicLabelsCase(): MutableLiveData<Resource<GlobalResponse<DynamicLabels>>>

    fun getEquipmentStatusList(): MutableLiveData<Resource<GlobalResponse<List<EquipmnetStatus>>>>

    fun getFauilreModes(): MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>>

    fun getFeaturesDEScAndTag(euqipmentTag: String): MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>>

    fun getPipeLineCodes(): MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>>

    fun getPipelineTypes(): MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>>

    fun getPreviousReading(id: String): MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>>

    /**
     * Keyed by a piping id, unlike the activity id and generic id used by the other lookups.
     */
    fun getResponseData(pipingId: String): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>>
}
