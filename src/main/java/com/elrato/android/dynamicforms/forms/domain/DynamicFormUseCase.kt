/*
 * Declares the data access needed by dynamic forms: scope-of-work lists, document and asset
 * registers, in-scope features, pipings and miscellaneous items, linked tasks and campaigns,
 * groups, form and anomaly response data, and watch-keeping equipment. Every query returns a
 * MutableLiveData holding a Resource around a GlobalResponse, so callers observe the result
 * instead of receiving a value directly. Most list queries take start, limit and search for paging
 * and text filtering. cancelRequest takes no arguments, so it is not tied to any one returned
 * LiveData.
 */
package com.elrato.android.dynamicforms.forms.domain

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
 * The return type is MutableLiveData rather than LiveData, so each caller gets a holder it can
 * also write to, not only observe.
 */
interface DynamicFormUseCase {
    /**
     * Takes no identifiers, so nothing in the signature says which pending query it applies to.
     */
    fun cancelRequest()
    /**
     * Keyed by projectAssetId. getMultiTagScopeOfWorks takes assetCategoryId in that position and
     * otherwise has the same parameters.
     */
    fun getScopeOfWorks(
        projectAssetId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Has exactly the same parameters and result type as getSyncedDocumentRegisters. Only the
     * method name separates the two, even though both already take syncStatus.
     */
    fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Returns the same AlleVo list type as getDocumentRegisters, so callers cannot tell the two
     * results apart by type.
     */
    fun getSyncedDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Returns a single ScopeDetail rather than a list, so it takes no paging arguments.
     */
    fun getScopeDetails(
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ScopeDetail>>>

    /**
     * dynamicFormPrefilled is the only nullable parameter in this interface, so callers may pass
     * null here. The signature does not say how null changes the result.
     */
    fun getResponseData(
        categorySlug: String,
        workingFormId: String,
        assetCategoryId: String,
        dynamicFormPrefilled: DynamicFormPrefilled?
    ): MutableLiveData<Resource<GlobalResponse<FormResponseData>>>


    /**
     * Keyed by categoryId. The multi-tag variant takes assetCategoryId instead.
     */
    fun getInScopeFeaturesSE(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>>

    /**
     * Paged by start and limit within a single pipingId.
     */
    fun getAssetRegistersCCFeatures(
        pipingId: String,
        start: Int,
        limit: Int, search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>>

    //Asset Register
    fun getAssetRegisters(
        subProjectId: String,
        inputType: String, start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>

    /**
     * Elements are typed Any, so callers must cast each one to the type they expect. inputType is
     * the only parameter that differs from getInScopeFeaturesSE.
     */
    fun getInScopeCCMs(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        inputType: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>

    /**
     * Elements are typed Any, as in getAssetRegisters, so a caller must cast each one.
     */
    fun getPipingOrFeatures(
        assetId: String,
        inputType: String, start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>

    /**
     * Same result type as getInScopeFeaturesSE, but scoped by assetCategoryId.
     */
    fun getInScopeFeaturesSEForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        assetCategoryId: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>>

    /**
     * getAssetRegistersCCMCathodic, Chemical, Coupon and Sampling take identical parameters. They
     * differ only in element type.
     */
    fun getAssetRegistersCCMCathodic(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>>

    fun getAssetRegistersCCMChemical(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>>

    fun getAssetRegistersCCMCoupon(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>>

    fun getAssetRegistersCCMSampling(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>>

    /**
     * Scoped by groupId instead of subProjectId, unlike the four CCM register queries above.
     */
    fun getAssetRegistersMisc(
        groupId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>>


    /**
     * No paging parameters, so the whole in-scope list comes back in one response.
     */
    fun getInScopePipings(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>>

    /**
     * Multi-tag form of getInScopePipings, keyed by projectAssetId instead of categoryId.
     */
    fun getInScopePipingForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>>

    /**
     * Like getInScopePipings, it has no start, limit or search.
     */
    fun getInScopeMisc(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>>

    /**
     * Returns TaskItem lists like getAssociatedCampaign, but filters by assetClassSlug instead of
     * asset category name and project asset.
     */
    fun getAssociatedTasks(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetClassSlug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>>

    /**
     * Takes both assetCategoryId and assetCategoryName, plus a projectAssetId.
     */
    fun getAssociatedCampaign(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetCategoryName: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>>

    /**
     * The only scope-of-work query that takes a groupId.
     */
    fun getScopeOfDocuments(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Adds assetClassSlug to the subProjectId and slug pair used by getScopeOfDocuments.
     */
    fun getScopeOfCCMWork(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        assetClassSlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Paged like getScopeOfWorks but keyed by assetCategoryId.
     */
    fun getMultiTagScopeOfWorks(
        assetCategoryId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Paged list of GroupItem for one sub-project.
     */
    fun getGroups(subProjectId: String, start: Int, limit: Int, search: String):
            MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>>

    /**
     * Takes no arguments at all, so its result cannot be scoped by form, category or asset.
     */
    fun getAnomalyResponseData(): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>>

    //Watch Keeping
    fun getEquipmentsByRouteAndSupProjectIDS(
        routeId: String,
        supProjectId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>>

    /**
     * Same parameters as the previous query but yields WkEquipments instead of
     * WatchKeepingInspectionResult.
     */
    fun getEquipmentsByRouteAndSupProjectIDSForEdit(
        routeId: String,
        supProjectId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>>
}
