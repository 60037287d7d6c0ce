/*
 * Exposes the dynamic-form queries of DynamicFormLocalDataSource as LiveData for the form screens.
 * Most getters swap a new MutableLiveData into their field and launch a coroutine on one shared IO
 * scope. That coroutine posts a loading Resource on the main thread, runs the matching local query
 * off the main thread, and then posts its result on the main thread. Each query kind has its own
 * field, so different kinds can load at the same time without overwriting each other's state.
 * Every coroutine is a child of one job, which cancelRequest clears without closing the scope.
 */
package com.elrato.android.dynamicforms.forms.data.repo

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
import com.elrato.android.dynamicforms.forms.data.local.DynamicFormLocalDataSource
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import java.util.ArrayList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegates every query to localDataSource and adds only threading and LiveData publication. Each
 * getter returns its LiveData at once, before any data exists. Callers observe that returned
 * instance rather than waiting on the call.
 */
class DynamicFormRepositoryImpl(private val localDataSource: DynamicFormLocalDataSource) :
    DynamicFormRepository {
    /**
     * One field per query kind. Each getter (except getMultiTagScopeOfWorks) points its field at a
     * fresh instance before launching. Most coroutines write through the field, not through a local
     * copy.
     */
    internal var responseDataMutableLiveData: MutableLiveData<Resource<GlobalResponse<FormResponseData>>> = MutableLiveData()
    /**
     * Filled by getAssetRegisters. Unlike the other fields, that getter's coroutine never reads
     * this field again after launch; it writes to a local reference captured before launching.
     */
    internal var assetRegistersMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> = MutableLiveData()
    /**
     * Filled by getEquipmentsByRouteAndSupProjectIDS. The next field is filled by the ForEdit
     * variant, which takes the same route and sub-project ids but yields WkEquipments elements.
     */
    internal var equimentsLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>> = MutableLiveData()
    internal var equimentsForEditLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>> = MutableLiveData()
    internal var tasksMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>> = MutableLiveData()
    internal var campaignMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>> = MutableLiveData()
    /**
     * Elements are typed Any, as they are for assetRegistersMutableLiveData and
     * inScopeCCMsMutableLiveData. Consumers must check or cast each element themselves, because
     * nothing here narrows the type.
     */
    internal var pipingOrFeaturesMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> = MutableLiveData()
    internal var scopesMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> = MutableLiveData()
    /**
     * This is the only field that no getter replaces. getMultiTagScopeOfWorks returns this same
     * instance on every call, so an observer attached once also sees every later load.
     */
    internal var scopesMutiTagMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> = MutableLiveData()
    internal var documentsScopesMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> = MutableLiveData()
    internal var CCMWorkScopesMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> = MutableLiveData()
    internal var groupsMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>> = MutableLiveData()
    internal var assetRegistersMiscMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>> = MutableLiveData()
    internal var assetRegistersCCMCathodicMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>> = MutableLiveData()
    internal var assetRegistersCCMSamplingMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>> = MutableLiveData()
    internal var assetRegistersCCMChemicalMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>> = MutableLiveData()
    internal var assetRegistersCCMCouponMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>> = MutableLiveData()
    internal var assetRegistersCCFeaturesMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>> = MutableLiveData()
    internal var inScopeSEFeaturesMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>> = MutableLiveData()
    /**
     * Kept apart from inScopeSEFeaturesMutableLiveData, so single-tag and multi-tag feature loads
     * can be observed together without one clearing the other.
     */
    internal var inScopeSEFeaturesFromMultiTagMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>> = MutableLiveData()
    internal var scopeDetailsSEMutableLiveData: MutableLiveData<Resource<GlobalResponse<ScopeDetail>>> = MutableLiveData()
    internal var inScopePipingsMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>> = MutableLiveData()
    /**
     * The multi-tag counterpart of inScopePipingsMutableLiveData, kept separate for the same
     * reason as the SE feature pair above.
     */
    internal var inScopePipingsFromMultiTagMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>> = MutableLiveData()
    internal var inScopeCCMsMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> = MutableLiveData()
    internal var inScopeMiscMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>> = MutableLiveData()
    internal var anomalyDataMutableLiveData: MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> = MutableLiveData()
    /**
     * Filled by getDocumentRegisters, while the next field is filled by
     * getSyncedDocumentRegisters. Both fields receive the result of the same local query. The rows
     * each holds depend on the syncStatus argument the caller passes, not on the field itself.
     */
    internal var unsyncedDocumentMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> = MutableLiveData()
    internal var syncedDocumentMutableLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> = MutableLiveData()
    /**
     * Parent of every coroutine this repository launches. Only its children are ever cancelled,
     * never the job itself, so coroutineScope stays active for the whole life of the repository.
     */
    private val completableJob: CompletableJob = Job()
    /**
     * Coroutines start on the IO dispatcher, so the local queries run off the main thread. Each
     * LiveData write then switches to Main inside the coroutine.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(IO + completableJob)

    /**
     * Cancels the in-flight coroutines of every getter at once, across all query kinds. A
     * cancelled coroutine stops at its next cancellable suspension, such as a withContext call.
     * Its LiveData then keeps the last value it was given, which may be the loading state, and no
     * result follows. Later getter calls launch normally, because the parent job stays active.
     */
    override fun cancelRequest() {
        completableJob.cancelChildren()
    }

    override fun getAnomalyResponseData(): MutableLiveData<Resource<GlobalResponse<InspectionResultsResponseData>>> {
        // The field is replaced before launching. The instance returned below is then the one the
        // coroutine writes to, unless another call replaces the field before those writes run.
        // Each write reads the field at that moment. The same pattern applies to every getter
        // below that assigns its field first.
        anomalyDataMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            // publish the loading state on the main thread before querying the local source
            withContext(Main) { anomalyDataMutableLiveData.value = Resource.loading(null) }
            // Runs on an IO thread. The loading value above is posted before this query starts,
            // because withContext(Main) returns only after the assignment has been made.
            val result = localDataSource.getAnomalyResponseData()
            // Posted on Main because LiveData.setValue must run on the main thread. Called from
            // the IO thread, it would throw instead of updating observers.
            withContext(Main) { anomalyDataMutableLiveData.value = result }
        }
        // Returned before the coroutine has posted anything. LiveData delivers only its latest
        // value to an observer that becomes active later. A late observer can therefore miss the
        // loading state and receive the result directly.
        return anomalyDataMutableLiveData
    }

    /**
     * Forwards the paging values start and limit and the search text unchanged. This method does
     * not check them, so negative, zero or empty values reach the local data source exactly as
     * given.
     */
    override fun getAssetRegisters(
        subProjectId: String,
        inputType: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        // Captured in a local so both writes in the coroutine go to this instance, even if a later
        // call replaces assetRegistersMutableLiveData before the query finishes.
        val liveData: MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> = MutableLiveData()
        assetRegistersMutableLiveData = liveData
        coroutineScope.launch {
            withContext(Main) { liveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegisters(
                subProjectId, inputType, start, limit, search
            )
            // Writes through the captured local, not the field. A newer getAssetRegisters call
            // therefore cannot receive this call's result.
            withContext(Main) { liveData.value = result }
        }
        // At this point the field still refers to the same instance as liveData, because it was
        // assigned just above on this thread.
        return assetRegistersMutableLiveData
    }

    /**
     * Keyed by pipingId, whereas the four CCM register getters below are keyed by subProjectId.
     * Paging and search are forwarded unchanged, in the same order.
     */
    override fun getAssetRegistersCCFeatures(
        pipingId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>> {
        assetRegistersCCFeaturesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { assetRegistersCCFeaturesMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegistersCCFeatures(
                pipingId,
                start,
                limit,
                search
            )
            withContext(Main) { assetRegistersCCFeaturesMutableLiveData.value = result }
        }
        return assetRegistersCCFeaturesMutableLiveData
    }

    /**
     * The four CCM register getters (Cathodic, Chemical, Coupon, Sampling) share the same
     * parameters and the same flow. They differ only in the local query called and the field
     * published to.
     */
    override fun getAssetRegistersCCMCathodic(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>> {
        assetRegistersCCMCathodicMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { assetRegistersCCMCathodicMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegistersCCMCathodic(
                subProjectId,
                start,
                limit,
                search
            )
            withContext(Main) { assetRegistersCCMCathodicMutableLiveData.value = result }
        }
        return assetRegistersCCMCathodicMutableLiveData
    }

    /**
     * Same flow as getAssetRegistersCCMCathodic, but publishes CyvaTraCCMChemical lists on their
     * own field.
     */
    override fun getAssetRegistersCCMChemical(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>> {
        assetRegistersCCMChemicalMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { assetRegistersCCMChemicalMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegistersCCMChemical(
                subProjectId,
                start,
                limit,
                search
            )
            withContext(Main) { assetRegistersCCMChemicalMutableLiveData.value = result }
        }
        return assetRegistersCCMChemicalMutableLiveData
    }

    /**
     * Same flow as the other CCM register getters, but publishes CyvaTraCCMCoupon lists on their
     * own field.
     */
    override fun getAssetRegistersCCMCoupon(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>> {
        assetRegistersCCMCouponMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { assetRegistersCCMCouponMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegistersCCMCoupon(
                subProjectId,
                start,
                limit,
                search
            )
            withContext(Main) { assetRegistersCCMCouponMutableLiveData.value = result }
        }
        return assetRegistersCCMCouponMutableLiveData
    }

    /**
     * Same flow as the other CCM register getters, but publishes CyvaTraCCMSampling lists on their
     * own field.
     */
    override fun getAssetRegistersCCMSampling(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>> {
        assetRegistersCCMSamplingMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { assetRegistersCCMSamplingMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegistersCCMSampling(
                subProjectId,
                start,
                limit,
                search
            )
            withContext(Main) { assetRegistersCCMSamplingMutableLiveData.value = result }
        }
        return assetRegistersCCMSamplingMutableLiveData
    }

    /**
     * Keyed by groupId rather than a sub-project id. The remaining paging and search arguments are
     * passed through unchanged.
     */
    override fun getAssetRegistersMisc(
        groupId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>> {
        assetRegistersMiscMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { assetRegistersMiscMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssetRegistersMisc(
                groupId, start, limit, search
            )
            withContext(Main) { assetRegistersMiscMutableLiveData.value = result }
        }
        return assetRegistersMiscMutableLiveData
    }

    /**
     * Forwards all seven arguments positionally, in declaration order, to
     * localDataSource.getAssociatedCampaign. Five of them are Strings, so swapping two would still
     * compile while sending wrong values to the query.
     */
    override fun getAssociatedCamaign(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetCategoryName: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>> {
        campaignMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { campaignMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssociatedCampaign(
                subProjectId,
                assetCategoryId,
                start,
                limit,
                search,
                assetCategoryName,
                projectAssetId
            )

            withContext(Main) { campaignMutableLiveData.value = result }
        }
        return campaignMutableLiveData
    }

    /**
     * Returns TaskItem lists like getAssociatedCamaign, but on tasksMutableLiveData. Loading tasks
     * therefore never resets the campaign LiveData, and the reverse also holds.
     */
    override fun getAssociatedTasks(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetClassSlug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<TaskItem>>>> {
        tasksMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { tasksMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getAssociatedTasks(
                subProjectId,
                assetCategoryId,
                start,
                limit,
                search,
                assetClassSlug
            )
            withContext(Main) { tasksMutableLiveData.value = result }
        }
        return tasksMutableLiveData
    }

    /**
     * Always publishes on unsyncedDocumentMutableLiveData, whatever syncStatus holds. The rows
     * returned depend only on the arguments forwarded to the local query.
     */
    override fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        unsyncedDocumentMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { unsyncedDocumentMutableLiveData.value = Resource.loading(null) }
            // Typed as nullable. A null from the data source is posted as it stands, so observers
            // must handle a null value as well as the loading and result states.
            val result: Resource<GlobalResponse<ArrayList<AlleVo>>>? =
                localDataSource.getDocumentRegisters(
                    assetCategoryId,
                    start,
                    limit,
                    search,
                    searchBy,
                    syncStatus
                )
            withContext(Main) { unsyncedDocumentMutableLiveData.value = result }
        }
        return unsyncedDocumentMutableLiveData
    }

    /**
     * The route and sub-project ids are forwarded unchanged. The result is typed nullable and is
     * posted without any check.
     */
    override fun getEquipmentsByRouteAndSupProjectIDS(routeId: String,supProjectId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>> {
            equimentsLiveData = MutableLiveData()
            coroutineScope.launch {
                withContext(Main) { equimentsLiveData.value = Resource.loading(null) }
                val resultResource: Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>>? =
                    localDataSource.getEquipmentsByRouteAndSupProjectIDS(routeId, supProjectId)
                withContext(Main) { equimentsLiveData.value = resultResource }
            }
            return equimentsLiveData
        }

    /**
     * Runs the ForEdit local query with the same two ids and publishes WkEquipments lists on a
     * separate field. The view result and the edit result can therefore be held at once.
     */
    override fun getEquipmentsByRouteAndSupProjectIDSForEdit(
        routeId: String,
        supProjectId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<WkEquipments>>>> {
        equimentsForEditLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { equimentsForEditLiveData.value = Resource.loading(null) }
            val resultResource: Resource<GlobalResponse<ArrayList<WkEquipments>>>? =
                localDataSource.getEquipmentsByRouteAndSupProjectIDSForEdit(routeId, supProjectId)
            withContext(Main) { equimentsForEditLiveData.value = resultResource }
        }
        return equimentsForEditLiveData
    }

    /**
     * Loads GroupItem lists by sub-project, with paging and search forwarded unchanged.
     */
    override fun getGroups(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>> {
        groupsMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { groupsMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getGroups(
                subProjectId,
                start,
                limit,
                search
            )
            withContext(Main) { groupsMutableLiveData.value = result }
        }
        return groupsMutableLiveData
    }

    /**
     * inputType is forwarded along with the technique, form and category ids. The list elements
     * are typed Any, as in the other Any-typed getters.
     */
    override fun getInScopeCCMs(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        inputType: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        inScopeCCMsMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { inScopeCCMsMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getInScopeCCMs(
                inspectionTechniqueId, formId, categoryId, inputType
            )
            withContext(Main) { inScopeCCMsMutableLiveData.value = result }
        }
        return inScopeCCMsMutableLiveData
    }

    /**
     * Single-tag lookup keyed by categoryId. The multi-tag variant below takes assetCategoryId in
     * the same position and writes to its own field.
     */
    override fun getInScopeFeaturesSE(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>> {
        inScopeSEFeaturesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { inScopeSEFeaturesMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getInScopeFeaturesSE(
                inspectionTechniqueId, formId, categoryId
            )
            withContext(Main) { inScopeSEFeaturesMutableLiveData.value = result }
        }
        return inScopeSEFeaturesMutableLiveData
    }

    /**
     * Multi-tag SE features. Its loading and result values go only to
     * inScopeSEFeaturesFromMultiTagMutableLiveData.
     */
    override fun getInScopeFeaturesSEForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        assetCategoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>> {
        inScopeSEFeaturesFromMultiTagMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { inScopeSEFeaturesFromMultiTagMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getInScopeFeaturesSEForMultiTag(
                inspectionTechniqueId, formId, assetCategoryId
            )
            withContext(Main) { inScopeSEFeaturesFromMultiTagMutableLiveData.value = result }
        }
        return inScopeSEFeaturesFromMultiTagMutableLiveData
    }

    /**
     * Same three-id query shape as the in-scope SE feature getter, but yields CyvaTraMisc lists on
     * inScopeMiscMutableLiveData.
     */
    override fun getInScopeMisc(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraMisc>>>> {
        inScopeMiscMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { inScopeMiscMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getInScopeMisc(
                inspectionTechniqueId, formId, categoryId
            )
            withContext(Main) { inScopeMiscMutableLiveData.value = result }
        }
        return inScopeMiscMutableLiveData
    }

    /**
     * Keyed by projectAssetId, whereas getInScopePipings is keyed by categoryId. The two publish
     * on separate fields.
     */
    override fun getInScopePipingForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>> {
        inScopePipingsFromMultiTagMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { inScopePipingsFromMultiTagMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getInScopePipingForMultiTag(
                inspectionTechniqueId, formId, projectAssetId
            )
            withContext(Main) { inScopePipingsFromMultiTagMutableLiveData.value = result }
        }
        return inScopePipingsFromMultiTagMutableLiveData
    }

    /**
     * Single-tag in-scope pipings. Its result is a list of PipingWithFeatures.
     */
    override fun getInScopePipings(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<PipingWithFeatures>>>> {
        inScopePipingsMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { inScopePipingsMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getInScopePipings(
                inspectionTechniqueId, formId, categoryId
            )
            withContext(Main) { inScopePipingsMutableLiveData.value = result }
        }
        return inScopePipingsMutableLiveData
    }

    override fun getMultiTagScopeOfWorks(
        categoryId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // reuses the existing LiveData instead of creating a new one
        coroutineScope.launch {
            // The instance is shared across calls. A second call before the first finishes
            // therefore posts loading again, and both results arrive on this one LiveData in the
            // order they complete. The last value may come from either call.
            withContext(Main) { scopesMutiTagMutableLiveData.value = Resource.loading(null) }
            val result: Resource<GlobalResponse<ArrayList<AlleVo>>>? =
                localDataSource.getMultiTagScopeOfWorks(
                    categoryId, categorySlug, start, limit, search
                )
            withContext(Main) { scopesMutiTagMutableLiveData.value = result }
        }
        return scopesMutiTagMutableLiveData
    }

    /**
     * assetId and inputType are forwarded with paging and search. The result elements are typed
     * Any and are posted without conversion.
     */
    override fun getPipingOrFeatures(
        assetId: String,
        inputType: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        pipingOrFeaturesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { pipingOrFeaturesMutableLiveData.value = Resource.loading(null) }
            val result: Resource<GlobalResponse<ArrayList<Any>>>? =
                localDataSource.getPipingOrFeatures(
                    assetId, inputType, start, limit, search
                )
            withContext(Main) { pipingOrFeaturesMutableLiveData.value = result }
        }
        return pipingOrFeaturesMutableLiveData
    }

    /**
     * dynamicFormPrefilled may be null and is passed through unchanged. Any handling of the null
     * case happens in the local data source, not here.
     */
    override fun getResponseData(
        categorySlug: String,
        workingFormId: String,
        assetCategoryId: String,
        dynamicFormPrefilled: DynamicFormPrefilled?
    ): MutableLiveData<Resource<GlobalResponse<FormResponseData>>> {
        responseDataMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { responseDataMutableLiveData.value = Resource.loading(null) }
            val result: Resource<GlobalResponse<FormResponseData>>? =
                localDataSource.getResponseData(
                    categorySlug, workingFormId, assetCategoryId, dynamicFormPrefilled
                )
            withContext(Main) { responseDataMutableLiveData.value = result }
        }
        return responseDataMutableLiveData
    }

    /**
     * Publishes a single ScopeDetail rather than a list. It delegates to
     * localDataSource.getScopeDetailSE with the form and category ids in that order.
     */
    override fun getScopeDetailsSE(
        formId: String,
        categoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ScopeDetail>>> {
        scopeDetailsSEMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { scopeDetailsSEMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getScopeDetailSE(
                formId, categoryId
            )
            withContext(Main) { scopeDetailsSEMutableLiveData.value = result }
        }
        return scopeDetailsSEMutableLiveData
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
        // CCM work scopes, document scopes, single-tag work scopes and multi-tag work scopes all
        // carry AlleVo lists. Each is published on a separate LiveData, so loading one
        // does not clear another.
        CCMWorkScopesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { CCMWorkScopesMutableLiveData.value = Resource.loading(null) }
            // Seven arguments are forwarded positionally, and four Strings come before the two
            // Ints. Their order must match the local data source's parameter order exactly.
            val result: Resource<GlobalResponse<ArrayList<AlleVo>>>? =
                localDataSource.getScopeOfCCMWork(
                    subProjectId,
                    categorySlug,
                    assetCategorySlug,
                    assetClassSlug,
                    start,
                    limit,
                    search
                )
            withContext(Main) { CCMWorkScopesMutableLiveData.value = result }
        }
        return CCMWorkScopesMutableLiveData
    }


    /**
     * groupId is the last parameter here but is still forwarded positionally. Results land only on
     * documentsScopesMutableLiveData.
     */
    override fun getScopeOfDocuments(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        documentsScopesMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { documentsScopesMutableLiveData.value = Resource.loading(null) }
            val result: Resource<GlobalResponse<ArrayList<AlleVo>>>? =
                localDataSource.getScopeOfDocuments(
                    subProjectId,
                    categorySlug,
                    assetCategorySlug,
                    start,
                    limit,
                    search,
                    groupId
                )
            withContext(Main) { documentsScopesMutableLiveData.value = result }
        }
        return documentsScopesMutableLiveData
    }

    /**
     * Single-tag work scopes keyed by projectAssetId. Unlike getMultiTagScopeOfWorks, this getter
     * replaces its field on every call.
     */
    override fun getScopeOfWorks(
        projectAssetId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        scopesMutableLiveData = MutableLiveData()
        coroutineScope.launch {

            withContext(Main) { scopesMutableLiveData.value = Resource.loading(null) }

            val result: Resource<GlobalResponse<ArrayList<AlleVo>>>? =
                localDataSource.getScopeOfWorks(projectAssetId, categorySlug, start, limit, search)

            withContext(Main) { scopesMutableLiveData.value = result }
        }
        return scopesMutableLiveData
    }
    /**
     * Calls the same localDataSource.getDocumentRegisters as getDocumentRegisters, with identical
     * arguments, but publishes on syncedDocumentMutableLiveData. A screen can therefore observe
     * two queries with different syncStatus values side by side.
     */
    override fun getSyncedDocumentRegisters(assetCategoryId: String,
                                            start: Int,
                                            limit: Int,
                                            search: String,
                                            searchBy: String,
                                            syncStatus: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        syncedDocumentMutableLiveData = MutableLiveData()
        coroutineScope.launch {
            withContext(Main) { syncedDocumentMutableLiveData.value = Resource.loading(null) }
            val result = localDataSource.getDocumentRegisters(assetCategoryId, start, limit, search, searchBy,syncStatus)
            // Posted on Main like every other result. If the coroutine was cancelled by
            // cancelRequest before this point, this LiveData keeps the loading value.
            withContext(Main) { syncedDocumentMutableLiveData.value = result }
        }
        return syncedDocumentMutableLiveData
    }


}
