/*
 * Holds the observable results for a dynamic form screen. Each fetch method asks either
 * DynamicFormUseCase or InspectionResultsUseCase for data and stores the returned LiveData in a
 * matching field. No method here sets a value itself: the use cases produce the data, and this
 * class only swaps references. Because every call replaces its field with a new instance, a screen
 * must call the fetch method first and then observe the field. It must observe again after each
 * repeat call, since observers on the old instance are not moved over.
 */
package com.elrato.android.dynamicforms.forms.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dynamicforms.forms.domain.DynamicFormUseCase
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.inspectionresults.domain.InspectionResultsUseCase
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import javax.inject.Inject

/**
 * Both use cases are injected and held for the life of the view model. Codes, failure modes,
 * pipeline types and feature tag lookups go to the inspection results use case; every other
 * request goes to the form use case.
 */
class DynamicFormViewModel
@Inject constructor(
    private val mDynamicFormUseCase: DynamicFormUseCase,
    private val mInspectionResultsUseCase: InspectionResultsUseCase
) : BaseViewModel() {

    // Every field starts as an empty MutableLiveData that this class never posts to. It only
    // changes when the matching fetch method replaces it, so observing a field before that call
    // yields nothing.
    var featuresModesLiveData : MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>> = MutableLiveData<Resource<GlobalResponse<List<WKFeatures>>>>()

    var fauilreModesLiveData : MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>> = MutableLiveData<Resource<GlobalResponse<List<FauilreMode>>>>()

    var pipelineTypesLiveData : MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>> = MutableLiveData<Resource<GlobalResponse<List<PipelineType>>>>()

    // Filled by getEqupmentsByID with inspection result rows. The edit variant below has its own
    // field with a different element type, so both lists can be held at the same time.
    var equpmentsLiveData : MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>> = MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>>()

    var equpmentsForEditLiveData : MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>> = MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>>()

    var pipelineCodesLiveData = MutableLiveData<Resource<GlobalResponse<List<Pipeline_Code>>>>()

    var responseData = MutableLiveData<Resource<GlobalResponse<FormResponseData>>>()

    // The element type is Any, so an observer must check or cast each item; the use case decides
    // which model arrives.
    var assetRegisters = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()

    // Also untyped (Any); filled by getPipingOrFeatures, which passes an inputType through to the
    // use case.
    var pipingOrFeatures = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()

    var scopes = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    var multiTagscopes = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    var groups = MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>>()

    var assetRegistersMisc = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>>()

    var assetRegistersCCMCathodic = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>>()

    var assetRegistersCCMSampling = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>>()

    var assetRegistersCCMChemical = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>>()

    var assetRegistersCCMCoupon = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>>()

    var assetRegistersCCFeatures = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>>()

    // Written by getDocumentRegisters. Synced results go to the separate field below, so the two
    // lists never replace each other.
    var unsyncedDocumentResponse = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    var syncedDocumentResponse = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    var documents = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    var scopeOfCCMWorkResponse = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    var inScopePipingResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>>()

    var inScopePipingFromMultiTagResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>>()

    // Shared by getInScopeFeatureSE and getInScopeFeaturesSEForMultiTag. Whichever of the two runs
    // last owns this field, so an observer cannot tell from the field alone which request filled
    // it.
    var inScopeFeatureSeResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>>()

    var scopeDetailSeResponse = MutableLiveData<Resource<GlobalResponse<ScopeDetail>>>()

    // Untyped like assetRegisters; items must be cast by the observer.
    var inScopeCCMsResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()

    var inScopeMiscResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>>()

    var tasksResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>>()

    // Holds TaskItem lists like tasksResponse but is kept separate, so campaign and task lookups
    // do not overwrite each other.
    var campaignResponse =
        MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>>()

    var anomalyDataResponse =
        MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>>()

    /**
     * Cancels the request
     */
    fun cancelRequest() {
        // Cancellation is forwarded only to the form use case. Requests started through
        // mInspectionResultsUseCase are not passed to it.
        mDynamicFormUseCase.cancelRequest()
    }

    fun getAnomalyResponseData() {
        // Takes no arguments; the use case alone decides which anomaly data it returns.
        this.anomalyDataResponse = this.mDynamicFormUseCase.getAnomalyResponseData()
    }

    fun getAssociatedCampaign(subProjectId: String,assetCategoryId: String,start:Int,limit:Int,search:String,assetCategoryName : String,projectAssetId : String) {
        // All seven arguments are passed by name, so their order here does not have to match the
        // use case signature.
        this.campaignResponse = this.mDynamicFormUseCase.getAssociatedCampaign(
            subProjectId = subProjectId,
            assetCategoryId = assetCategoryId,
            start = start,
            limit = limit,
            search = search,
            assetCategoryName = assetCategoryName,
            projectAssetId = projectAssetId
        )
    }

    fun getAssociatedTasks(subProjectId: String,assetCategoryId: String,start:Int,limit:Int,search:String,assetClassSlug : String) {
        this.tasksResponse = this.mDynamicFormUseCase.getAssociatedTasks(
            subProjectId = subProjectId,
            assetCategoryId = assetCategoryId,
            start = start,
            limit = limit,
            search = search,
            assetClassSlug = assetClassSlug
        )
    }

    fun getCodes(){
        // Like the other inspection lookups in this class, this takes no filter and replaces the
        // whole field on each call.
        pipelineCodesLiveData = mInspectionResultsUseCase.getPipeLineCodes()
    }

    fun getDocumentRegisters(assetCategoryId : String, start:Int, limit:Int,search :String, searchBy :String, syncStatus :String ) {
        // Results always land in unsyncedDocumentResponse; the syncStatus argument is only
        // forwarded. Synced lists use getSyncedDocumentRegisters and its own field.
        unsyncedDocumentResponse = mDynamicFormUseCase.getDocumentRegisters(assetCategoryId,start = start,limit = limit,search = search,searchBy = searchBy,syncStatus = syncStatus)
    }

    fun getSyncedDocumentRegisters(assetCategoryId : String, start:Int, limit:Int,search :String, searchBy :String, syncStatus :String ) {
        syncedDocumentResponse = mDynamicFormUseCase.getSyncedDocumentRegisters(assetCategoryId,start = start,limit = limit,search = search,searchBy = searchBy,syncStatus = syncStatus)
    }

    fun getEqupmentsByID(routeId: String,supProjectId: String,start: Int,limit: Int) {
        equpmentsLiveData = mDynamicFormUseCase.getEquipmentsByRouteAndSupProjectIDS(routeId,supProjectId)
    }

    fun getEqupmentsByIDForEdit(routeId: String,supProjectId: String,start: Int,limit: Int) {
        // Fills equpmentsForEditLiveData with WkEquipments models, leaving the read-only list in
        // equpmentsLiveData untouched.
        equpmentsForEditLiveData = mDynamicFormUseCase.getEquipmentsByRouteAndSupProjectIDSForEdit(routeId,supProjectId)
    }

    fun getFauilreModes(){
        fauilreModesLiveData = mInspectionResultsUseCase.getFauilreModes()
    }

    fun getFeaturesTagAndDecs(euqipmentTag: String){
        // The equipment tag is the only input; a new tag gives a new LiveData, which must be
        // observed again.
        featuresModesLiveData = mInspectionResultsUseCase.getFeaturesDEScAndTag(euqipmentTag)
    }

    fun getInScopeCCMs(inspectionTechniqueId: String, formId: String, categoryId: String, inputType: String) {
        // The inputType is forwarded with the other three IDs, and the result list is untyped.
        inScopeCCMsResponse = this.mDynamicFormUseCase.getInScopeCCMs(inspectionTechniqueId, formId, categoryId, inputType)
    }

    fun getInScopeFeatureSE(inspectionTechniqueId: String, formId: String, categoryId: String) {
        inScopeFeatureSeResponse = this.mDynamicFormUseCase.getInScopeFeaturesSE(inspectionTechniqueId, formId, categoryId)
    }

    fun getInScopeFeaturesSEForMultiTag(inspectionTechniqueId: String, formId: String, assetCategoryId: String) {
        // Takes an asset category ID where the single-tag variant takes a category ID, but both
        // write the same field.
        inScopeFeatureSeResponse = this.mDynamicFormUseCase.getInScopeFeaturesSEForMultiTag(inspectionTechniqueId, formId, assetCategoryId)
    }

    fun getInScopeMisc(inspectionTechniqueId: String, formId: String, categoryId: String) {
        inScopeMiscResponse = this.mDynamicFormUseCase.getInScopeMisc(inspectionTechniqueId, formId, categoryId)
    }

    fun getInScopePipingForMultiTag(inspectionTechniqueId: String, formId: String, projectAssetId: String) {
        // Multi-tag piping goes to its own field, so it can coexist with the result of
        // getInScopePipings.
        inScopePipingFromMultiTagResponse = this.mDynamicFormUseCase.getInScopePipingForMultiTag(inspectionTechniqueId, formId, projectAssetId)
    }

    fun getInScopePipings(inspectionTechniqueId: String, formId: String, categoryId: String) {
        inScopePipingResponse = this.mDynamicFormUseCase.getInScopePipings(inspectionTechniqueId, formId, categoryId)
    }

    fun getMultiTagScopeOfWorks(categoryId: String, categorySlug: String, start:Int, limit:Int, search : String) {
        // Kept apart from scopes, so a multi-tag list and a single-asset list can be shown
        // together.
        multiTagscopes = mDynamicFormUseCase.getMultiTagScopeOfWorks(categoryId, categorySlug, start,  limit, search)
    }

    fun getScopeDetailSE(formId: String, categoryId: String) {
        // Returns a single ScopeDetail rather than a list, keyed by the form and category.
        scopeDetailSeResponse = this.mDynamicFormUseCase.getScopeDetails(formId, categoryId)
    }

    fun getScopeOfCCMWork(subProjectId: String,categorySlug: String,assetCategorySlug: String,assetClassSlug: String, start:Int, limit:Int, search : String) {
        // Four String IDs are passed by position, so their order must match the use case
        // parameters. Swapping two of them would still compile but send the wrong values.
        scopeOfCCMWorkResponse = this.mDynamicFormUseCase.getScopeOfCCMWork(subProjectId,categorySlug,assetCategorySlug,assetClassSlug, start,  limit, search)
    }

    fun getScopeOfDocuments(subProjectId: String,categorySlug: String,assetCategorySlug: String, start:Int, limit:Int, search : String,groupId : String) {
        // The groupId comes last, after the paging and search arguments, again by position.
        documents = mDynamicFormUseCase.getScopeOfDocuments(subProjectId,categorySlug,assetCategorySlug, start,  limit, search,groupId)
    }

    fun getScopeOfWorks(projectAssetId: String, categorySlug: String, start:Int, limit:Int, search : String) {
        // Paging values start and limit and the search text are forwarded unchanged; this class
        // does not check their ranges.
        scopes = mDynamicFormUseCase.getScopeOfWorks(projectAssetId, categorySlug, start,  limit, search)
    }

    fun getTypesForPipLine(){
        pipelineTypesLiveData = mInspectionResultsUseCase.getPipelineTypes()
    }

    fun getAssetRegisters(subProjectId: String, inputType: String, start:Int, limit:Int, search : String) {
        // Passed positionally like the other register lookups; inputType sits second, between the
        // sub-project ID and the paging values.
        assetRegisters = mDynamicFormUseCase.getAssetRegisters(subProjectId, inputType, start, limit, search)
    }

    fun getAssetRegistersCCFeatures(pipingId: String, start:Int, limit:Int, search : String) {
        // Keyed by a piping ID instead of a sub-project ID, unlike the CCM register lookups below.
        assetRegistersCCFeatures = mDynamicFormUseCase.getAssetRegistersCCFeatures(pipingId, start, limit, search)
    }

    fun getAssetRegistersCCMCathodic(subProjectId: String, start:Int, limit:Int, search : String) {
        assetRegistersCCMCathodic = mDynamicFormUseCase.getAssetRegistersCCMCathodic(subProjectId, start, limit, search)
    }

    fun getAssetRegistersCCMChemical(subProjectId: String, start:Int, limit:Int, search : String) {
        assetRegistersCCMChemical = mDynamicFormUseCase.getAssetRegistersCCMChemical(subProjectId, start, limit, search)
    }

    fun getAssetRegistersCCMCoupon(subProjectId: String, start:Int, limit:Int, search : String) {
        assetRegistersCCMCoupon = mDynamicFormUseCase.getAssetRegistersCCMCoupon(subProjectId, start, limit, search)
    }

    fun getAssetRegistersCCMSampling(subProjectId: String, start:Int, limit:Int, search : String) {
        assetRegistersCCMSampling = mDynamicFormUseCase.getAssetRegistersCCMSampling(subProjectId, start, limit, search)
    }

    fun getAssetRegistersMisc(groupId: String, start:Int, limit:Int, search : String) {
        // Keyed by a group ID; the result replaces assetRegistersMisc each time.
        assetRegistersMisc = mDynamicFormUseCase.getAssetRegistersMisc(groupId, start, limit, search)
    }

    fun getGroups(subProjectId: String, start:Int, limit:Int, search : String) {
        // Group items arrive in the groups field with the same paging and search arguments as the
        // register lookups.
        groups = mDynamicFormUseCase.getGroups(subProjectId, start, limit, search)
    }

    fun getPipingOrFeatures(assetId: String, inputType: String, start:Int, limit:Int, search : String) {
        pipingOrFeatures = mDynamicFormUseCase.getPipingOrFeatures(assetId, inputType, start, limit, search)
    }

    fun getResponseData(categorySlug: String, workingFormId: String,
                        assetCategoryId: String, dynamicFormPrefilled: DynamicFormPrefilled?) {
        // A null dynamicFormPrefilled is forwarded as is, and the use case decides how to handle
        // it. For example, if a screen observes responseData after a first call and then calls
        // this again, the field now points to a second LiveData. The observer still sees only the
        // first one until it re-observes.
        this.responseData = this.mDynamicFormUseCase.getResponseData(categorySlug, workingFormId, assetCategoryId, dynamicFormPrefilled)
    }

}
