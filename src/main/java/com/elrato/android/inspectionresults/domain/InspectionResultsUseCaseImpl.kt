/*
 * Implements the inspection results use case by passing each call straight to the injected
 * InspectionResultsRepository and returning its LiveData unchanged. No mapping, caching, threading
 * or validation happens here, so loading states, errors and null handling all come from the
 * repository. The class holds no state beyond that repository reference.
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
import com.elrato.android.inspectionresults.data.repo.InspectionResultsRepository
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData

/**
 * The repository comes in through the constructor and is the only dependency, so replacing it, for
 * example with a test fake, changes every result this class returns.
 */
class InspectionResultsUseCaseImpl(private val mInspectionResultsRepository: InspectionResultsRepository) :
    InspectionResultsUseCase {

    /**
     * Routes to the repository's insert-named auto-save method and passes the possibly null form
     * through as is.
     */
    override fun autoSaveUpdateInsertWorkingormCase(workingForm: WorkingForm?): MutableLiveData<Resource<GlobalResponse<WorkingForm>>> =
        mInspectionResultsRepository.autoSaveInsertWorkingormCase(workingForm)

    /**
     * Unlike the method above, this variant sends only the form id and its JSON string, so the
     * caller must already have serialized the form.
     */
    override fun autoSaveWorkingormCase(
        formId: Int,
        formJosnData: String
    ): MutableLiveData<Resource<GlobalResponse<WorkingForm>>> =
        mInspectionResultsRepository.autoSaveWorkingormCase(formId, formJosnData)


    override fun getCCMActivityByActivityId(activityId: String): MutableLiveData<Resource<GlobalResponse<CCMActivity>>> =
        mInspectionResultsRepository.getCCMActivityByActivityId(activityId)

    override fun getDynamicLabelsCase(): MutableLiveData<Resource<GlobalResponse<DynamicLabels>>> =
        mInspectionResultsRepository.getDynamicLabels()

    /**
     * Repository method names here and below (getEquiupomnetStatusList, getPipelineCodes,
     * getPipeLineTypes) differ in spelling from the use case names, so renaming either side means
     * updating this mapping.
     */
    override fun getEquipmentStatusList(): MutableLiveData<Resource<GlobalResponse<List<EquipmnetStatus>>>> =
        mInspectionResultsRepository.getEquiupomnetStatusList()

    override fun getFauilreModes(): MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>> =
        mInspectionResultsRepository.getFauilreModes()

    override fun getFeaturesDEScAndTag(euqipmentTag: String): MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>> =
        mInspectionResultsRepository.getFeaturesDEScAndTag(euqipmentTag)

    override fun getPipeLineCodes(): MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>> =
        mInspectionResultsRepository.getPipelineCodes()

    override fun getPipelineTypes(): MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>> =
        mInspectionResultsRepository.getPipeLineTypes()

    override fun getPreviousReading(id: String): MutableLiveData<Resource<GlobalResponse<ChemPrevReading>>> =
        mInspectionResultsRepository.getPreviousReading(id)

    override fun getResponseData(pipingId: String): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> =
        mInspectionResultsRepository.getResponseData(pipingId)

}
