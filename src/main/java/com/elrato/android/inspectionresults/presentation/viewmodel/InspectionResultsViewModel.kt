/*
 * Exposes inspection-result data to the UI through LiveData fields, each filled by delegating to
 * InspectionResultsUseCase. The fetch methods only assign: each replaces its field with the
 * LiveData the use case returns, so a screen must call the method before observing that field.
 * autoSave is the one method with logic: it filters by form status and runs the handler over the
 * form JSON. Only when that output differs does it stamp GMT times and sync flags and hand the
 * form to the use case.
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
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.EquipmnetStatus
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase
import com.elrato.android.inspectionresults.models.IInsectionResult
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.UtilsFun

import javax.inject.Inject

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class InspectionResultsViewModel @Inject constructor(private val mInspectionResultsUseCase: InspectionResultsUseCase) :
    BaseViewModel() {
    /**
     * Every field here is a var: the matching method below swaps in a new LiveData from the use
     * case, so an observer attached before that call stays on the old object and never sees the
     * result.
     */
    var responseData: MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> = MutableLiveData()
    var responseCCMActivity: MutableLiveData<Resource<GlobalResponse<CCMActivity>>> = MutableLiveData()
    var responsePreviousReading: MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>> = MutableLiveData()
    var pipelineTypesLiveData: MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>> = MutableLiveData()
    var pipelineCodesLiveData: MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>> = MutableLiveData()
    var fauilreModesLiveData: MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>> = MutableLiveData()
    var equipmnetStatusListLiveData: MutableLiveData<Resource<GlobalResponse<List<EquipmnetStatus>>>> =
        MutableLiveData()
     var autoSaveLiveData = MutableLiveData<Resource<GlobalResponse<WorkingForm>>>()
    var featuresModesLiveData: MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>> = MutableLiveData()
    var dynamicLabels = MutableLiveData<Resource<GlobalResponse<DynamicLabels>>>()


    fun autoSave(workingForm: WorkingForm?, handler: IInsectionResult?) {
        // Saves for any status other than pending, approved or rejected, and always when
        // categorySlug is "site_wk". A null workingForm has nothing to save.
        if (workingForm == null) return
        // && binds tighter than ||, so a form with status "approved" but categorySlug "site_wk"
        // still reaches the save path.
        if (workingForm?.status!="pending"&&workingForm?.status!="approved"&&workingForm?.status!="rejected"||workingForm?.categorySlug=="site_wk") {


        // With a null handler the argument is not evaluated and the stored JSON is used; with a
        // non-null handler a null jsonFormData throws at the !!.
        val strNewData = handler?.getInspectionJosnData(workingForm?.jsonFormData!!)?.toString() ?: workingForm.jsonFormData
        UtilsFun.I("istiEquial", "autoSave: ${workingForm?.jsonFormData}")
        UtilsFun.I("istiEquial", "autoSave: $strNewData")
        // When the handler's output equals the stored JSON, or there is no handler, the save is
        // skipped. Unchanged forms keep their timestamps and sync status.
        if (workingForm?.jsonFormData == strNewData){
            UtilsFun.I("istiEquial", "autoSave: equal will return")
            return
        }

        // updatedAt is a GMT wall-clock string and updatedAtTs the epoch milliseconds; they come
        // from two separate clock reads, so they can differ by a few milliseconds.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        df.timeZone = TimeZone.getTimeZone("GMT")
        val gmtTime: String = df.format(Date())
        val c = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val ts = c.timeInMillis
        UtilsFun.I("gotodetails", "insertLocalForm:timestamp $gmtTime")
        // The form passed in is modified in place, so the caller's object carries these stamps
        // even before the use case stores it.
        workingForm?.autoSaved = "1"
        workingForm?.updatedAt = gmtTime
        workingForm?.updatedAtTs = ts.toString()
        workingForm?.syncStatus = "Created"

            // Only a non-null handler whose output differed gets here, so getInspectionJosnData
            // runs a second time and its string becomes the saved JSON.
            workingForm?.jsonFormData = handler?.getInspectionJosnData(workingForm?.jsonFormData!!).toString()
        UtilsFun.I("newLog", "Autosave: Saving  ${workingForm?.jsonFormData}")
        // Replaces autoSaveLiveData with the use case's result, the same way the fetch methods
        // below replace their fields.
        autoSaveLiveData = mInspectionResultsUseCase.autoSaveUpdateInsertWorkingormCase(workingForm)
        }else{
            // Reached when the status excluded the form and categorySlug is not "site_wk".
            UtilsFun.I("saveauto", "autoSave:  will ret")
        }
    }

    fun getCCMActivityByActivityId(activityId: String) {
        responseCCMActivity = mInspectionResultsUseCase.getCCMActivityByActivityId(activityId)
    }

    fun getCodes() {
        pipelineCodesLiveData = mInspectionResultsUseCase.getPipeLineCodes()
    }

    fun getEquipmentStatusList() {
        equipmnetStatusListLiveData = mInspectionResultsUseCase.getEquipmentStatusList()
    }

    fun getFauilreModes() {
        fauilreModesLiveData = mInspectionResultsUseCase.getFauilreModes()
    }

    fun getFeaturesTagAndDecs(euqipmentTag:String) {
        featuresModesLiveData = mInspectionResultsUseCase.getFeaturesDEScAndTag(euqipmentTag)
    }
    fun getPreviousReading(id:String) {
        responsePreviousReading = mInspectionResultsUseCase.getPreviousReading(id)
    }

    fun getTypesForPipLine() {
        pipelineTypesLiveData = mInspectionResultsUseCase.getPipelineTypes()
    }

    fun getDynamicLabels(){
        dynamicLabels= mInspectionResultsUseCase.getDynamicLabelsCase()
    }

    fun getResponseData(pipingId: String) {
        responseData = mInspectionResultsUseCase.getResponseData(pipingId)
    }

}
