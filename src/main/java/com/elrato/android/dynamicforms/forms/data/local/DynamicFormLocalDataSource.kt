/*
 * Declares the suspending queries that feed the dynamic forms feature: the form definition,
 * anomaly data, in-scope items for an inspection technique, scope details, register and group
 * lists, and associated tasks or campaigns. Every method is a suspend function, so it can only be
 * called from a coroutine or another suspend function, and every one returns a nullable
 * Resource<GlobalResponse<...>>. Most list queries take start, limit and search parameters
 * alongside their owning id. DynamicFormRepository declares non-suspending counterparts of these
 * queries that return MutableLiveData, with a few names and parameters that differ.
 */
package com.elrato.android.dynamicforms.forms.data.local

import common.resource.Resource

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
 * Implementations must return null or a Resource from each call, and callers must handle both,
 * because every return type here is nullable. The lists are java.util.ArrayList, which is mutable.
 * getInScopeCCMs, getAssetRegisters and getPipingOrFeatures declare ArrayList<Any> and each takes
 * an inputType string. The signature does not fix their element type, so a caller has to check or
 * cast each element at runtime before using it as a concrete model class. A wrong cast there fails
 * only when the element is used, not at compile time.
 */
interface DynamicFormLocalDataSource {


    /**
     * dynamicFormPrefilled is nullable, so an implementation must still produce a result when no
     * prefilled data is supplied. The three string identifiers are required and non-null. An empty
     * string is still a legal argument, and how it is treated is left to the implementation. The
     * result is the only query here typed to FormResponseData, so this is the call a form screen
     * needs for its field definitions. Callers should treat a null return as "no result at all",
     * which is distinct from whatever state the returned Resource itself carries.
     */
    suspend fun getResponseData(categorySlug: String,workingFormId:String,assetCategoryId:String,dynamicFormPrefilled:DynamicFormPrefilled?): Resource<GlobalResponse<FormResponseData>>?
    suspend fun getAnomalyResponseData(): Resource<GlobalResponse<InspectionResultsResponseData>>?
    suspend fun getInScopeCCMs(inspectionTechniqueId: String, formId: String, categoryId: String,inputType:String): Resource<GlobalResponse<ArrayList<Any>>>?
    suspend fun getInScopeMisc(inspectionTechniqueId: String, formId: String, categoryId: String): Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>?
    suspend fun getInScopeFeaturesSE(inspectionTechniqueId: String, formId: String, categoryId: String): Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>?
    suspend fun getInScopeFeaturesSEForMultiTag(inspectionTechniqueId: String, formId: String, assetCategoryId: String): Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>?
    suspend fun getInScopePipings(inspectionTechniqueId: String, formId: String, categoryId: String): Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>?
    suspend fun getInScopePipingForMultiTag(inspectionTechniqueId: String, formId: String, projectAssetId: String): Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>?

    suspend fun getScopeDetailSE(formId: String, categoryId: String): Resource<GlobalResponse<ScopeDetail>>?

    suspend fun getScopeOfWorks(projectAssetId: String, categorySlug: String,start:Int,limit:Int,search: String): Resource<GlobalResponse<ArrayList<AlleVo>>>?
    suspend fun getMultiTagScopeOfWorks(categoryId: String, categorySlug: String,start:Int,limit:Int,search: String): Resource<GlobalResponse<ArrayList<AlleVo>>>?

    suspend fun getDocumentRegisters(assetCategoryId: String, start: Int, limit: Int, search: String, searchBy: String,syncStatus:String): Resource<GlobalResponse<ArrayList<AlleVo>>>?
    suspend fun getAssetRegisters(subProjectId: String, inputType: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<Any>>>?
    suspend fun getAssetRegistersMisc(groupId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>?
    suspend fun getAssetRegistersCCMCathodic(subProjectId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>?
    suspend fun getAssetRegistersCCMSampling(subProjectId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>?
    suspend fun getAssetRegistersCCMCoupon(subProjectId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>?
    suspend fun getAssetRegistersCCMChemical(subProjectId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>?
    suspend fun getPipingOrFeatures(assetId: String, inputType: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<Any>>>?

    suspend fun getAssetRegistersCCFeatures(pipingId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>?
    suspend fun getEquipmentsByRouteAndSupProjectIDS(routeId: String,supProjectId:String): Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>?

    suspend fun getEquipmentsByRouteAndSupProjectIDSForEdit(routeId: String,supProjectId:String): Resource<GlobalResponse<ArrayList<WkEquipments>>>?
suspend fun getGroups(subProjectId: String, start: Int, limit: Int, search: String): Resource<GlobalResponse<ArrayList<GroupItem>>>?
    suspend fun getScopeOfCCMWork(subProjectId: String, categorySlug: String, assetCategorySlug: String,assetClassSlug: String,start:Int,limit:Int,search: String): Resource<GlobalResponse<ArrayList<AlleVo>>>?
    suspend fun getScopeOfDocuments(subProjectId: String, categorySlug: String, assetCategorySlug: String,start:Int,limit:Int,search: String, groupId: String): Resource<GlobalResponse<ArrayList<AlleVo>>>?
    suspend fun getAssociatedTasks(subProjectId: String, assetCategoryId: String, start:Int, limit:Int, search: String, assetClassSlug: String): Resource<GlobalResponse<ArrayList<TaskItem>>>?
    suspend fun getAssociatedCampaign(subProjectId: String, assetCategoryId: String, start:Int, limit:Int, search: String,assetCategoryName:String,projectAssetId: String): Resource<GlobalResponse<ArrayList<TaskItem>>>?

}
