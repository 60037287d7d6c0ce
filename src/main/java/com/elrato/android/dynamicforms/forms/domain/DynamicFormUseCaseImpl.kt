/*
 * Serves the dynamic-form screens by passing each DynamicFormUseCase call straight to one
 * DynamicFormRepository method. Arguments keep their order, and nothing is filtered, mapped or
 * cached on the way. Each fetch method returns the repository's own MutableLiveData holding a
 * Resource that wraps a GlobalResponse, so observers see exactly the values the repository posts.
 * The only state is the injected repository reference, which all calls share; cancelRequest is
 * forwarded to that same instance.
 */
package com.elrato.android.dynamicforms.forms.domain

import androidx.lifecycle.MutableLiveData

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
import com.elrato.android.dynamicforms.forms.data.repo.DynamicFormRepository
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult

/**
 * Holds no logic of its own, so its behaviour is whatever the DynamicFormRepository passed to the
 * constructor does, which lets other wiring supply a different repository. Because nothing is
 * translated here, a change to a repository signature needs a matching change to the override that
 * calls it.
 */
class DynamicFormUseCaseImpl(private val mDynamicFormRepository: DynamicFormRepository) :
    DynamicFormUseCase {

    override fun getResponseData(
        categorySlug: String,
        workingFormId: String,
        assetCategoryId: String,
        dynamicFormPrefilled: DynamicFormPrefilled?
    ): MutableLiveData<Resource<GlobalResponse<FormResponseData>>> {
        // dynamicFormPrefilled may be null and is forwarded as null; no default prefill object is
        // built at this layer.
        return mDynamicFormRepository.getResponseData(
            categorySlug,
            workingFormId,
            assetCategoryId,
            dynamicFormPrefilled
        )
    }

    override fun getScopeDetails(
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ScopeDetail>>> {
        // Calls the repository's getScopeDetailsSE rather than a method of the same name, so scope
        // details requested through this use case always come from getScopeDetailsSE, whatever
        // formId and categoryId are.
        return mDynamicFormRepository.getScopeDetailsSE(formId, categoryId)
    }

    override fun getAnomalyResponseData(): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> {
        // Takes no arguments, so any choice of which anomaly data comes back is made by the
        // repository, not by this call.
        return mDynamicFormRepository.getAnomalyResponseData()
    }

    override fun getInScopePipings(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>> {
        return mDynamicFormRepository.getInScopePipings(inspectionTechniqueId, formId, categoryId)
    }

    override fun getInScopeFeaturesSE(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>> {
        return mDynamicFormRepository.getInScopeFeaturesSE(inspectionTechniqueId, formId, categoryId)
    }

    override fun getInScopeCCMs(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        inputType: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        // The list element type is Any and inputType is only passed through, never read here, so
        // callers must cast each element to the model they expect; a wrong cast fails at the
        // caller, not in this class.
        return mDynamicFormRepository.getInScopeCCMs(
            inspectionTechniqueId,
            formId,
            categoryId,
            inputType
        )
    }

    override fun getInScopeMisc(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>> {
        return mDynamicFormRepository.getInScopeMisc(inspectionTechniqueId, formId, categoryId)
    }

    override fun getInScopePipingForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>> {
        // The third argument here is a project asset id, while the SE multi-tag lookup below takes
        // an asset category id; both are plain Strings, so passing one for the other still
        // compiles.
        return mDynamicFormRepository.getInScopePipingForMultiTag(
            inspectionTechniqueId,
            formId,
            projectAssetId
        )
    }

    override fun getInScopeFeaturesSEForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        assetCategoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>> {
        return mDynamicFormRepository.getInScopeFeaturesSEForMultiTag(
            inspectionTechniqueId,
            formId,
            assetCategoryId
        )
    }

    override fun getGroups(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>> {
        // start, limit and search go through unchanged; nothing here rejects a negative start, a
        // zero limit or an empty search, so those cases behave however the repository handles
        // them.
        return mDynamicFormRepository.getGroups(subProjectId, start, limit, search)
    }

    override fun getAssetRegisters(
        subProjectId: String,
        inputType: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        // Like getInScopeCCMs, the result is a list of Any whose contents are not checked against
        // inputType here, so the caller owns the cast.
        return mDynamicFormRepository.getAssetRegisters(
            subProjectId,
            inputType,
            start,
            limit,
            search
        )
    }

    override fun getPipingOrFeatures(
        assetId: String,
        inputType: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        // Same Any-typed result and paging arguments as getAssetRegisters, but keyed by assetId
        // instead of subProjectId.
        return mDynamicFormRepository.getPipingOrFeatures(
            assetId,
            inputType,
            start,
            limit,
            search
        )
    }

    override fun getScopeOfWorks(
        projectAssetId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        return mDynamicFormRepository.getScopeOfWorks(
            projectAssetId,
            categorySlug,
            start,
            limit,
            search
        )
    }

    override fun getSyncedDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // Takes the same six parameters as getDocumentRegisters below, but goes to a separate
        // repository method; syncStatus is forwarded in both, so the two differ only in which
        // repository call they make.
        return mDynamicFormRepository.getSyncedDocumentRegisters(
            assetCategoryId,
            start,
            limit,
            search,
            searchBy,
            syncStatus
        )
    }

    override fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // searchBy and syncStatus are passed as raw Strings with no validation here, so an
        // unexpected value reaches the repository as is.
        return mDynamicFormRepository.getDocumentRegisters(
            assetCategoryId,
            start,
            limit,
            search,
            searchBy,
            syncStatus
        )
    }


    override fun getScopeOfCCMWork(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        assetClassSlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // Seven positional arguments are forwarded in declaration order; swapping two of the
        // String slugs at a call site would compile and send the wrong values to the repository.
        return mDynamicFormRepository.getScopeOfCCMWork(
            subProjectId,
            categorySlug,
            assetCategorySlug,
            assetClassSlug,
            start,
            limit,
            search
        )
    }

    override fun getScopeOfDocuments(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // groupId comes last here, after the paging and search arguments, and is forwarded in that
        // same position.
        return mDynamicFormRepository.getScopeOfDocuments(
            subProjectId,
            categorySlug,
            assetCategorySlug,
            start,
            limit,
            search,
            groupId
        )
    }

    override fun getMultiTagScopeOfWorks(
        assetCategoryId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // Keyed by assetCategoryId rather than the projectAssetId used by getScopeOfWorks, though
        // both return AlleVo lists with the same paging arguments.
        return mDynamicFormRepository.getMultiTagScopeOfWorks(
            assetCategoryId,
            categorySlug,
            start,
            limit,
            search
        )
    }

    override fun getEquipmentsByRouteAndSupProjectIDS(
        routeId: String,
        supProjectId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>> {
        // Takes the same route and sub-project ids as the ForEdit variant below but yields
        // WatchKeepingInspectionResult elements, so callers pick a variant by the model they need.
        return mDynamicFormRepository.getEquipmentsByRouteAndSupProjectIDS(routeId, supProjectId)
    }

    override fun getEquipmentsByRouteAndSupProjectIDSForEdit(
        routeId: String,
        supProjectId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>> {
        // Returns WkEquipments elements for the same two ids; the two variants are not
        // interchangeable at the type level.
        return mDynamicFormRepository.getEquipmentsByRouteAndSupProjectIDSForEdit(routeId, supProjectId)
    }

    override fun getAssetRegistersCCFeatures(
        pipingId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>> {
        // Keyed by pipingId rather than a sub-project id, unlike the CCM register lookups that
        // follow.
        return mDynamicFormRepository.getAssetRegistersCCFeatures(
            pipingId,
            start,
            limit,
            search
        )
    }

    override fun getAssetRegistersCCMCoupon(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>> {
        // The four CCM register lookups share one shape, a subProjectId plus start, limit and
        // search, and differ only in repository method and element type; this one yields
        // CyvaTraCCMCoupon.
        return mDynamicFormRepository.getAssetRegistersCCMCoupon(
            subProjectId,
            start,
            limit,
            search
        )
    }

    override fun getAssetRegistersCCMSampling(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>> {
        // Same shape as the coupon lookup, yielding CyvaTraCCMSampling elements.
        return mDynamicFormRepository.getAssetRegistersCCMSampling(
            subProjectId,
            start,
            limit,
            search
        )
    }

    override fun getAssetRegistersCCMCathodic(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>> {
        // Same shape again, yielding CyvaTraCCMCathodic elements.
        return mDynamicFormRepository.getAssetRegistersCCMCathodic(
            subProjectId,
            start,
            limit,
            search
        )
    }

    override fun getAssetRegistersCCMChemical(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>> {
        // Last of the four, yielding CyvaTraCCMChemical elements.
        return mDynamicFormRepository.getAssetRegistersCCMChemical(
            subProjectId,
            start,
            limit,
            search
        )
    }

    override fun getAssetRegistersMisc(
        groupId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>> {
        // Unlike the CCM lookups, this register is keyed by groupId, the same id used by
        // getScopeOfDocuments.
        return mDynamicFormRepository.getAssetRegistersMisc(
            groupId,
            start,
            limit,
            search
        )
    }

    override fun getAssociatedTasks(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetClassSlug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>> {
        // assetClassSlug is the final argument here, after search, and keeps that position in the
        // repository call.
        return mDynamicFormRepository.getAssociatedTasks(
            subProjectId,
            assetCategoryId,
            start,
            limit,
            search,
            assetClassSlug
        )
    }

    override fun getAssociatedCampaign(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetCategoryName: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>> {
        // Forwards to the repository's getAssociatedCamaign with all seven arguments in order; the
        // result has the same TaskItem element type as getAssociatedTasks.
        return mDynamicFormRepository.getAssociatedCamaign(
            subProjectId,
            assetCategoryId,
            start,
            limit,
            search,
            assetCategoryName,
            projectAssetId
        )
    }

    override fun cancelRequest() {
        // Only delegates. Which in-flight requests stop, and whether LiveData already handed out
        // gets a final value, is decided by the repository.
        mDynamicFormRepository.cancelRequest()
    }
}
