/*
 * Declares the repository contract that view-facing code uses for the same dynamic-form queries as
 * DynamicFormLocalDataSource. Here the methods are ordinary functions that return MutableLiveData
 * right away, so a caller subscribes and receives the Resource<GlobalResponse<...>> once it is
 * posted. Because the return types are not nullable, an implementation always hands back a
 * LiveData object, even where the local data source may return null. The repository adds
 * getSyncedDocumentRegisters and cancelRequest, which have no local data source counterpart. Some
 * names and parameter names also differ from the local interface.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

import androidx.lifecycle.MutableLiveData

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ScopeDetail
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
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

import java.util.ArrayList

/**
 * Because none of these functions suspend, they can be called outside a coroutine. The returned
 * MutableLiveData is writable, so a receiver can also post values into it.
 */
interface DynamicFormRepository {
    /**
     * The parameters match DynamicFormLocalDataSource.getResponseData, including the nullable
     * dynamicFormPrefilled, but the result is wrapped in non-null LiveData.
     */
    fun getResponseData(
        categorySlug: String, workingFormId: String,
        assetCategoryId: String,
        dynamicFormPrefilled: DynamicFormPrefilled?
    ):
            MutableLiveData<Resource<GlobalResponse<FormResponseData>>>

    /**
     * This call takes no arguments, so what it loads cannot vary by form or asset through this
     * call.
     */
    fun getAnomalyResponseData(): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>>
    /**
     * The declared element type is Any, chosen alongside the inputType argument, so observers must
     * type-check each element before using it.
     */
    fun getInScopeCCMs(inspectionTechniqueId: String, formId: String, categoryId: String,inputType: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>
    fun getInScopeMisc(inspectionTechniqueId: String, formId: String, categoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>>
    fun getInScopeFeaturesSE(inspectionTechniqueId: String, formId: String, categoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>>
    /**
     * The third parameter is assetCategoryId rather than the categoryId used by
     * getInScopeFeaturesSE.
     */
    fun getInScopeFeaturesSEForMultiTag(inspectionTechniqueId: String, formId: String, assetCategoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>>


    fun getInScopePipings(inspectionTechniqueId: String, formId: String, categoryId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>>
    /**
     * The multi-tag variant is keyed by projectAssetId, whereas getInScopePipings takes
     * categoryId.
     */
    fun getInScopePipingForMultiTag(inspectionTechniqueId: String, formId: String, projectAssetId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>>

    /**
     * Here the name is getScopeDetailsSE, while the local data source calls it getScopeDetailSE.
     */
    fun getScopeDetailsSE(formId: String, categoryId: String): MutableLiveData<Resource<GlobalResponse<ScopeDetail>>>

    fun getScopeOfWorks(projectAssetId: String, categorySlug: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>
    /**
     * The first parameter is called projectAssetId here but categoryId in the local data source's
     * getMultiTagScopeOfWorks.
     */
    fun getMultiTagScopeOfWorks(projectAssetId: String, categorySlug: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    fun getDocumentRegisters(assetCategoryId: String, start: Int, limit: Int, search: String, searchBy: String,syncStatus:String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>
    /**
     * This method has the same signature as getDocumentRegisters, and only the repository declares
     * it. Callers choose between the two by method, while syncStatus is still passed explicitly to
     * both.
     */
    fun getSyncedDocumentRegisters(assetCategoryId: String, start: Int, limit: Int, search: String, searchBy: String,syncStatus:String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>
    /**
     * Like getInScopeCCMs, this call returns elements typed Any that depend on inputType.
     */
    fun getAssetRegisters(subProjectId: String, inputType: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>
    fun getAssetRegistersMisc(groupId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>>

    fun getAssetRegistersCCMCathodic(subProjectId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>>
    fun getAssetRegistersCCMSampling(subProjectId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>>
    fun getAssetRegistersCCMCoupon(subProjectId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>>
    fun getAssetRegistersCCMChemical(subProjectId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>>

    /**
     * The result is again ArrayList<Any>, keyed by assetId and inputType, so observers cast each
     * element.
     */
    fun getPipingOrFeatures(assetId: String, inputType: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>

    fun getAssetRegistersCCFeatures(pipingId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>>
    fun getEquipmentsByRouteAndSupProjectIDS(routeId: String,supProjectId:String): MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>>
    fun getEquipmentsByRouteAndSupProjectIDSForEdit(routeId: String,supProjectId:String): MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>>
/**
 * The group list is keyed by subProjectId and paged with start and limit, like the asset register
 * queries.
 */
fun getGroups(subProjectId: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>>
fun getScopeOfCCMWork(subProjectId: String,categorySlug: String, assetCategorySlug: String, assetClassSlug: String, start: Int, limit: Int, search: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>
/**
 * groupId comes after search here, so positional callers must keep that order.
 */
fun getScopeOfDocuments(subProjectId: String,categorySlug: String, assetCategorySlug: String, start: Int, limit: Int, search: String, groupId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>
/**
 * assetClassSlug is the last parameter, after search.
 */
fun getAssociatedTasks(subProjectId: String, assetCategoryId: String, start: Int, limit: Int, search: String, assetClassSlug: String): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>>
/**
 * The name here is getAssociatedCamaign, while the local data source declares
 * getAssociatedCampaign, so a search for one name will not find the other. The parameters keep the
 * same order.
 */
fun getAssociatedCamaign(subProjectId: String,assetCategoryId: String, start: Int, limit: Int, search: String,assetCategoryName:String,projectAssetId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>>
/**
 * This takes no arguments and returns nothing, so it cannot single out one pending call. What it
 * does to LiveData objects already handed out depends on the implementation.
 */
fun cancelRequest()
}
