/*
 * Holds the inspection checklist screen's data streams and auto-saves its working form through
 * InspectionResultsUseCase. Each fetch method swaps a public LiveData field for the one the use
 * case returns, so a screen must call the fetch first and observe the field afterwards. autoSave
 * either updates an existing form by its id or passes the whole form to an insert-or-update call,
 * depending on whether the form id is zero.
 */
package com.elrato.android.inspectionresults.presentation.viewmodel

import app.base.BaseViewModel

import common.resource.Resource

import androidx.lifecycle.MutableLiveData

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.ChemPrevReading
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase
import com.elrato.android.inspectionresults.models.IInsectionResult
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.UtilsFun

import javax.inject.Inject

class WKCheckListModel @Inject constructor(
    private val mInspectionResultsUseCase: InspectionResultsUseCase
) : BaseViewModel() {

    /**
     * Each field starts as an empty MutableLiveData and is replaced, not posted to, by its fetch
     * method below; observers attached to the old instance receive nothing from later calls.
     */
    var responseData: MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> =
        MutableLiveData()
    var responseCCMActivity: MutableLiveData<Resource<GlobalResponse<CCMActivity>>> =
        MutableLiveData()

    var responsePreviousReading: MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>> =
        MutableLiveData()

    var pipelineTypesLiveData: MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>> =
        MutableLiveData()

    var pipelineCodesLiveData: MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>> =
        MutableLiveData()

    var fauilreModesLiveData: MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>> =
        MutableLiveData()

    var featuresModesLiveData: MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>> =
        MutableLiveData()

    var autoSaveLiveData: MutableLiveData<Resource<GlobalResponse<WorkingForm>>> =
        MutableLiveData()

    /**
     * Returns false only for a non-null form whose id is 0; a null form counts as existing.
     * Example: id 0 gives false and the insert path in autoSave, while id 42 gives true and the
     * update-by-id path.
     */
    private fun isFormExistBefore(workingForm: WorkingForm?): Boolean {
        if (workingForm != null)
            if (workingForm.id == 0)
                return false
        return true
    }


    fun autoSave(workingForm: WorkingForm?, iInsectionResult: IInsectionResult?) {
        UtilsFun.I("autoSavecalling" , "autoSave: t checklist ${workingForm?.id.toString()} ")
        // Pending and approved forms are never saved; rejected ones only for the site checklist
        if (workingForm?.status?.equals("pending") == true || workingForm?.status?.equals("approved") == true
            ||(workingForm?.status?.equals("rejected")==true&&workingForm?.categorySlug != "site_wk")){
            return
        }
        // A null form gets past the status check above, since each comparison there yields false,
        // so it is stopped here.
        if (workingForm == null) return
        workingForm.let {
            if (isFormExistBefore(workingForm)) {
                UtilsFun.I("saveauto" , "autoSave: form exist before ")
                // This path needs the inspection result to build the JSON, so nothing is saved
                // without one; jsonFormData must be non-null, as it is asserted with !!.
                if (iInsectionResult == null) return
                autoSaveLiveData =
                    mInspectionResultsUseCase.autoSaveWorkingormCase(workingForm.id,
                        iInsectionResult?.getInspectionJosnData(workingForm.jsonFormData!!)
                            .toString()
                    )
                return
            } else {
                UtilsFun.I("autoSavecalling" , "autoSave: form not exist checklist  ")

                // The form is changed in place: its JSON is rebuilt from the inspection result
                // when one is given, otherwise the old JSON is kept, and the safe call skips the
                // argument when the result is null.
                workingForm.jsonFormData =
                    iInsectionResult?.getInspectionJosnData(workingForm.jsonFormData!!)?.toString()
                        ?: workingForm.jsonFormData

                // The whole form, not just its id and JSON, is handed to the insert-or-update
                // call.
                autoSaveLiveData =
                    mInspectionResultsUseCase.autoSaveUpdateInsertWorkingormCase(workingForm)
            }

        }


    }

    fun getCCMActivityByActivityId(activityId: String) {
        responseCCMActivity = mInspectionResultsUseCase.getCCMActivityByActivityId(activityId)
    }

    fun getCodes() {
        pipelineCodesLiveData = mInspectionResultsUseCase.getPipeLineCodes()
    }

    fun getFauilreModes() {
        fauilreModesLiveData = mInspectionResultsUseCase.getFauilreModes()
    }

    fun getFeaturesTagAndDecs(euqipmentTag: String) {
        featuresModesLiveData =
            mInspectionResultsUseCase.getFeaturesDEScAndTag(euqipmentTag)
    }

    fun getTypesForPipLine() {
        pipelineTypesLiveData =
            mInspectionResultsUseCase.getPipelineTypes()
    }

    fun getPreviousReading(id: String) {
        responsePreviousReading = mInspectionResultsUseCase.getPreviousReading(id)
    }


    fun getResponseData(pipingId: String) {
        responseData = mInspectionResultsUseCase.getResponseData(pipingId)
    }

}
