/*
 * Answers the dynamic-form screens from the on-device database. Most overrides follow one path:
 * open the app database through AppUtils.getAppDatabase, run DAO queries with a %search% pattern
 * and paging values, wrap the rows in a GlobalResponse with a new MetaItem, and return the
 * Resource built by ResponseHandler.handleSuccess. Any exception on the way, including a failed
 * cast when the database is null, goes to handleException. getResponseData is the broadest path,
 * combining master data, the form definition, a saved working form with its linked records, and
 * prefilled scopes. isTaskCampaign stores a slug in categorySlugForCampaign, which getResponseData
 * reads right after it returns true.
 */
package com.elrato.android.dynamicforms.forms.data.local

import android.content.Context
import app.database.DatabaseModule
import common.resource.Resource
import response.ResponseHandler
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.common.models.Checklist
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.MetaItem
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
import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AccountableDept
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.AssetComponentData
import com.elrato.android.common.models.masterdata.AssetComponentsStatus
import com.elrato.android.common.models.masterdata.CivilSeverity
import com.elrato.android.common.models.masterdata.Droppedobject
import com.elrato.android.common.models.masterdata.GoldenRule
import com.elrato.android.common.models.masterdata.Immediateaction
import com.elrato.android.common.models.masterdata.LeakOrigin
import com.elrato.android.common.models.masterdata.LeakPeriod
import com.elrato.android.common.models.masterdata.LeakSource
import com.elrato.android.common.models.masterdata.Lopc
import com.elrato.android.common.models.masterdata.LopcCause
import com.elrato.android.common.models.masterdata.LopcOrientation
import com.elrato.android.common.models.masterdata.LopcType
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.OccupationalIllness
import com.elrato.android.common.models.masterdata.PrimaryCause
import com.elrato.android.common.models.masterdata.PrimaryContainmentLoss
import com.elrato.android.common.models.masterdata.ProcessSafetyevent
import com.elrato.android.common.models.masterdata.ServiceData
import com.elrato.android.common.models.masterdata.SteelSeverity
import com.elrato.android.common.models.masterdata.WellIntegrity
import com.elrato.android.common.models.masterdata.vehicleAccident
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.EditData
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.inspectionresults.models.CheckListData
import com.elrato.android.inspectionresults.models.CheckListItemReading
import com.elrato.android.inspectionresults.models.FeatrureReading
import com.elrato.android.inspectionresults.models.FeatureWK
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

/**
 * Holds the ResponseHandler that turns payloads and exceptions into Resource values, and a Context
 * used both to open the database and to check the network. categorySlugForCampaign is the only
 * mutable state, so one instance reused across calls keeps the last campaign slug it found.
 */
class DynamicFormLocalDataSourceImpl(private val responseHandler: ResponseHandler,private val context:Context) : DynamicFormLocalDataSource {

    /**
     * Written only by isTaskCampaign, and only when the task is a campaign; a non-campaign task
     * leaves the earlier value in place. getResponseData reads it immediately after isTaskCampaign
     * returns true, so at that point it is never null.
     */
    var categorySlugForCampaign: String? = null

    /**
     * Looks only at containers whose first tag is scope_of_work, and inside them only at fields of
     * input type scopeOfCCMWork. The value returned is that of the first dynamicDefault extra
     * whose fieldItem is :asset_category_slug. For example, if the second such container holds
     * that extra with value "piping", the result is "piping". A null skeleton, container list,
     * field list or extra list gives "".
     */
    private fun getAssetCategorySlugForScopeOfCCMWork(dynamicFormItem: DynamicFormItem?): String {
        if (dynamicFormItem != null) {
            // An empty tag list makes get(0) throw, which lands in this catch, and the search stops
            // there with "". A field with a null inputType is skipped.
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container ->
                    if (container.tag?.get(0).equals("scope_of_work")) {
                        container.fields?.forEach { field ->
                            if (field.inputType == "scopeOfCCMWork") {
                                field.dynamicDefault?.extra?.forEach {
                                    if (it.fieldItem == ":asset_category_slug") {
                                        // forEach is inline, so this return leaves the whole
                                        // function at once and no later container or field is
                                        // examined; the first match in document order wins.
                                        return it.value
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return ""
    }

    /**
     * Same walk as the CCM asset category lookup, but over scopeOfDocument fields. Here a field
     * with a null inputType hits the !! and throws, so the catch ends the search with "" even if a
     * later field would have matched. getResponseData pairs the result with
     * getCategorySlugForScopeOfDocument when it queries document scopes.
     */
    private fun getAssetCategorySlugForScopeOfDocument(dynamicFormItem: DynamicFormItem?): String {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container ->
                    if (container.tag?.get(0).equals("scope_of_work")) {
                        container.fields?.forEach { field ->
                            if (field.inputType?.equals("scopeOfDocument")!!) {
                                field.dynamicDefault?.extra?.forEach {
                                    if (it.fieldItem == ":asset_category_slug") {
                                        return it.value
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return ""
    }


    /**
     * Same container and field walk as the other CCM lookups, keyed on :asset_class_slug.
     * getResponseData passes it as the third slug to getDocumentRegistersByIdsForScopeOfCCMWork. A
     * null inputType, or an empty tag list, throws inside the try and yields "".
     */
    private fun getAssetClassSlugForScopeOfCCMWork(dynamicFormItem: DynamicFormItem?): String {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container ->
                    if (container.tag?.get(0).equals("scope_of_work")) {
                        container.fields?.forEach { field ->
                            if (field.inputType?.equals("scopeOfCCMWork")!!) {
                                field.dynamicDefault?.extra?.forEach {
                                    if (it.fieldItem == ":asset_class_slug") {
                                        return it.value
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return ""
    }

    /**
     * Returns the value of the first :category_slug extra under a scopeOfCCMWork field in a
     * scope_of_work container. getResponseData uses it as the first slug of the CCM scope query.
     * Like the other lookups using !!, any throw inside the walk makes the result "" rather than
     * failing the caller.
     */
    private fun getCategorySlugForScopeOfCCMWork(dynamicFormItem: DynamicFormItem?): String {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container ->
                    if (container.tag?.get(0).equals("scope_of_work")) {
                        container.fields?.forEach { field ->
                            if (field.inputType?.equals("scopeOfCCMWork")!!) {
                                field.dynamicDefault?.extra?.forEach {
                                    if (it.fieldItem == ":category_slug") {
                                        return it.value
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return ""
    }

    /**
     * Reads :category_slug from scopeOfDocument fields. It is the category half of the pair that
     * getResponseData uses to load document scopes by id. A missing key leaves the loops to finish
     * and gives "".
     */
    private fun getCategorySlugForScopeOfDocument(dynamicFormItem: DynamicFormItem?): String {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container ->
                    if (container.tag?.get(0).equals("scope_of_work")) {
                        container.fields?.forEach { field ->
                            if (field.inputType?.equals("scopeOfDocument")!!) {
                                field.dynamicDefault?.extra?.forEach {
                                    if (it.fieldItem == ":category_slug") {
                                        return it.value
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return ""
    }

    /**
     * Reads :category_slug from scopeOfWork fields only, so a CCM form returns "" here.
     * getResponseData calls it for non-CCM forms and may then replace the result with the campaign
     * slug.
     */
    private fun getCategorySlugForScopeOfWork(dynamicFormItem: DynamicFormItem?): String {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container ->
                    if (container.tag?.get(0).equals("scope_of_work")) {
                        container.fields?.forEach { field ->
                            if (field.inputType?.equals("scopeOfWork")!!) {
                                field.dynamicDefault?.extra?.forEach {
                                    if (it.fieldItem == ":category_slug") {
                                        return it.value
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return ""
    }

    /**
     * Returns true only when the database opens, the task for activityId exists, and the task is
     * marked as a campaign. In that case it also sets categorySlugForCampaign as a side effect. A
     * null database or DAO returns false without touching the field.
     */
    private fun isTaskCampaign(activityId:String?):Boolean{
        val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
        // data from DB
        val taskDao = database?.taskDao()
        val taskItem = if (database!=null && taskDao!=null)
            // activityId!! throws on a null id whenever the database is open. This method is not
            // wrapped in its own try, so the exception reaches getResponseData's catch and the
            // whole response becomes handleException.
            taskDao.getTask(activityId!!)
        else null
        return if (taskItem != null && taskItem.isCampaign) {
            // The slug depends only on the task's asset category: "piping" gives
            // multi_asset_workpack_cc, and any other value gives multi_asset_workpack_se.
            categorySlugForCampaign =  if (taskItem.assetCategorySlug.equals("piping")) "multi_asset_workpack_cc" else "multi_asset_workpack_se"
            true
        }
        else false

    }

    /**
     * True as soon as any scope_of_work container has a field of input type scopeOfDocument.
     * getResponseData and getEditData ask this only after isTypeForm returned false, so a skeleton
     * with both kinds of field counts as a form.
     */
    private fun isTypeDocument(dynamicFormItem: DynamicFormItem?): Boolean {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container->
                    if(container.tag?.size!! > 0) {
                        if (container.tag?.get(0).equals("scope_of_work")) {
                            container.fields?.forEach { field ->
                                if (field.inputType.equals("scopeOfDocument"))
                                    return true

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return false
    }

    /**
     * True for a scopeOfWork field or a scopeOfCCMWork field, so a CCM form also counts as a form
     * here. getResponseData tells the two apart afterwards with isTypeFormCCM. A null inputType
     * compares unequal rather than throwing.
     */
    private fun isTypeForm(dynamicFormItem: DynamicFormItem?): Boolean {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container->
                    if(container.tag?.size!! > 0) {
                        if (container.tag?.get(0).equals("scope_of_work")) {
                            container.fields?.forEach { field ->
                                if (field.inputType.equals("scopeOfWork") || field.inputType.equals("scopeOfCCMWork"))
                                    return true

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return false
    }

    /**
     * Narrower than isTypeForm: only scopeOfCCMWork counts. In getResponseData it selects the
     * three-slug CCM scope query over the scope-of-work query.
     */
    private fun isTypeFormCCM(dynamicFormItem: DynamicFormItem?): Boolean {
        if (dynamicFormItem != null) {
            try {
                dynamicFormItem.skeleton?.containers?.forEach { container->
                    if(container.tag?.size!! > 0) {
                        if (container.tag?.get(0).equals("scope_of_work")) {
                            container.fields?.forEach { field ->
                                if (field.inputType.equals("scopeOfCCMWork"))
                                    return true

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        return false
    }

    /**
     * The payload has empty lists for features, anomaly codes, component statuses and both
     * severities. Only anomaly threats and anomaly classes come from the database.
     */
    override suspend fun getAnomalyResponseData(): Resource<GlobalResponse<InspectionResultsResponseData>> {
        return try {
            val dummyItemList2 = arrayListOf<AnomalyCode>()

            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)

            val dummyItemList7 = arrayListOf<CyvaTraCCFeatures>()

            val dummyItemList8 = arrayListOf<AssetComponentsStatus>()
            val dummyItemList9 = arrayListOf<CivilSeverity>()
            val dummyItemList10 = arrayListOf<SteelSeverity>()

            val anomalyThreatDao = database?.anomalyThreatDao()
            // A null database or DAO passes null rather than an empty list into
            // InspectionResultsResponseData, so callers must accept a null threat list. The same
            // applies to the class list below.
            val anomalyThreatList = if(database!=null && anomalyThreatDao!=null)
                anomalyThreatDao.getAnomalyThreats()
            else null

            val anomalyClassDao = database?.anomalyClassDao()
            val anomalyClassList = if(database!=null && anomalyClassDao!=null)
                anomalyClassDao.getAnomalyClasses()
            else null

            val inspectionResultsResponseData = InspectionResultsResponseData(dummyItemList7,dummyItemList2,dummyItemList8,dummyItemList9,dummyItemList10,anomalyThreatList,anomalyClassList)
            val metaItem = MetaItem()
            val global = GlobalResponse(inspectionResultsResponseData,"","",null,metaItem)


            // The payload is the same either way. With a network connection it goes through
            // handleLoading, and offline it goes through handleSuccess.
            if (ConnectionUtils.CheckNetwork(context)) {
                responseHandler.handleLoading(global)
            } else {
                responseHandler.handleSuccess(global)
            }
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Routes on inputType to one of four register queries and returns the rows as ArrayList<Any>.
     * The caller must cast each row back to the register type that matches the inputType it sent.
     */
    override suspend fun getAssetRegisters(
        subProjectId: String,
        inputType: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<Any>>> {
        return try {

            UtilsFun.logDebug("vassetrgist","getAssetRegisters: dynampi impl "+" "+inputType)
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            // The search text is wrapped in % on both sides before it reaches the DAO, so "tank"
            // becomes "%tank%". Every paged query in this class builds its filter the same way.
            val filter = "%$search%"
            val metaDataItem = MetaItem()

            // Branch order matters only for the last arm: any inputType not named here, not only
            // route types, falls through to the watch-keeping routes query.
            val dataList = when {
                inputType == "cyvaTraCC" ||
                        inputType == "cyvaTraCCAndText" -> {
                    // CC register
                    if (subProjectId.isEmpty()) {
                        // If the database is null, null reaches the cast to a non-null ArrayList
                        // and throws. The catch turns that into handleException rather than an
                        // empty list.
                        database?.cyvaTraCCDao()?.getAllAssetRegistersCCForEmptySubProject(
                            start = start,
                            limit = limit,
                            search = filter
                        ) as ArrayList<Any>
                    } else {
                        database?.cyvaTraCCDao()?.getAllAssetRegistersCCBySubProject(
                            subProjectId = subProjectId,
                            start = start,
                            limit = limit,
                            search = filter
                        ) as ArrayList<Any>
                    }
                }

                inputType == "cyvaTraSE" ||
                        inputType == "cyvaTraSEAndText" -> {
                    // SE register
                    if (subProjectId.isEmpty()) {
                        database?.cyvaTraCCDao()?.getAllAssetRegistersSEForEmptySubProject(
                            start = start,
                            limit = limit,
                            search = filter
                        ) as ArrayList<Any>
                    } else {
                        // Called with the sub project id alone, this overload returns a count
                        // rather than rows. That count feeds both the page size and totalAll.
                        val count = database?.cyvaTraCCDao()?.getAllAssetRegistersSEBySubProject(subProjectId)
                        var pageSize = limit
                        // with project asset classes selected, the whole sub project is loaded in one page
                        if (FormDataGeneralPass.projectAssetClassIds?.isNotEmpty() == true) {
                            pageSize = count!!
                        }
                        // totalAll is filled only on this branch. The other register types return
                        // a MetaItem with its default totals. For example, count 120 and limit 20
                        // with project asset classes selected gives a single page of 120 rows and
                        // totalAll 120.
                        metaDataItem.totalAll = count

                        database?.cyvaTraCCDao()?.getAllAssetRegistersSEBySubProject(
                            subProjectId = subProjectId,
                            start = start,
                            limit = pageSize,
                            search = filter
                        ) as ArrayList<Any>
                    }
                }

                // Unlike the CC and SE arms, there is no separate query for an empty sub project
                // id; the id is passed through as given.
                inputType == "cyvaTraPipeline" ->{
                    // pipeline register
                    database?.cyvaTraPipelineDao()?.getAllAssetRegistersPipelineBySubProject(
                        subProjectId,
                        start = start,
                        limit = limit,
                        search = filter
                    ) as ArrayList<Any>
                }
                else -> {

                    // Receives the same paging and filter as the register queries, so the route
                    // list pages the same way.
                    database?.watchKeepingDao()?.getAllroutes(
                        start = start,
                        limit = limit,
                        subProjectId = subProjectId,
                        search = filter
                    ) as ArrayList<Any>
                }
            }
            val response = GlobalResponse(dataList,"","",null,metaDataItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Pages CC features belonging to one piping id, filtered by the wrapped search text. A null
     * database makes the cast throw and the result becomes handleException.
     */
    override suspend fun getAssetRegistersCCFeatures(
        pipingId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraCCFeatures>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.cyvaTraCCDao()?.getAllAssetRegistersCCFeaturesByPipingId(
                pipingId, start, limit, filter
            ) as ArrayList<CyvaTraCCFeatures>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * The four CCM register methods (cathodic, chemical, coupon, sampling) share one shape: a
     * paged, filtered query scoped to a sub project, with no totals set on the MetaItem.
     */
    override suspend fun getAssetRegistersCCMCathodic(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.cyvaTraCCDao()?.getAllAssetRegistersCCMCathodicBySubProjectId(
                subProjectId, start, limit, filter
            ) as ArrayList<CyvaTraCCMCathodic>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    override suspend fun getAssetRegistersCCMChemical(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraCCMChemical>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.cyvaTraCCDao()?.getAllAssetRegistersCCMChemicalBySubProjectId(
                subProjectId, start, limit, filter
            ) as ArrayList<CyvaTraCCMChemical>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    override suspend fun getAssetRegistersCCMCoupon(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.cyvaTraCCDao()?.getAllAssetRegistersCCMCouponBySubProjectId(
                subProjectId, start, limit, filter
            ) as ArrayList<CyvaTraCCMCoupon>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    override suspend fun getAssetRegistersCCMSampling(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraCCMSampling>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.cyvaTraCCDao()?.getAllAssetRegistersCCMSamplingBySubProjectId(
                subProjectId, start, limit, filter
            ) as ArrayList<CyvaTraCCMSampling>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Misc registers are keyed by group id instead of sub project id. Paging and the search
     * pattern work as in the CCM methods.
     */
    override suspend fun getAssetRegistersMisc(
        groupId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraMisc>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.cyvaTraCCDao()?.getAllAssetRegistersMiscByGroupId(
                groupId, start, limit, filter
            ) as ArrayList<CyvaTraMisc>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Filters in memory rather than in the DAO: every task is loaded, then kept only if the sub
     * project, the asset category and the campaign flag all match and one of its asset tags has
     * projectAssetId. start, limit and search do not affect the result.
     */
    override suspend fun getAssociatedCampaign(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetCategoryName: String,
        projectAssetId: String
    ): Resource<GlobalResponse<ArrayList<TaskItem>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            UtilsFun.logDebug("tasks", "getAssociatedTasks repository assetCategoryId: $assetCategoryId")
            // Because && short-circuits, a task's null assetTags is reached only when the first
            // three conditions hold. The !! then throws and the whole call returns handleException
            // instead of skipping that task.
            val allTasks = database?.taskDao()?.getAllTasks() as ArrayList<TaskItem>
            // campaigns of this sub project and category that contain the given asset
            val campaigns = allTasks.filterTo(ArrayList()) { task ->
                task.subProjectId == subProjectId && task.assetCategoryId == assetCategoryId && task.isCampaign &&
                        task.assetTags?.any { it.id == projectAssetId }!!
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(campaigns,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * An empty assetClassSlug selects the overload without a class filter. Otherwise the slug is
     * passed as an extra argument, narrowing the tasks to that asset class.
     */
    override suspend fun getAssociatedTasks(
        subProjectId: String,
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        assetClassSlug: String
    ): Resource<GlobalResponse<ArrayList<TaskItem>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val filter = "%$search%"
            UtilsFun.logDebug("tasks", "getAssociatedTasks: repository  assetClassSlug$assetClassSlug")
            UtilsFun.logDebug("tasks", "getAssociatedTasks repository assetCategoryId: $assetCategoryId")
            val dataList = if (assetClassSlug.isEmpty()) {
                database?.taskDao()?.getAssociatedTasks(assetCategoryId, subProjectId, filter, start, limit) as ArrayList<TaskItem>
            } else {
                database?.taskDao()?.getAssociatedTasks(assetCategoryId, subProjectId, filter, start, limit, assetClassSlug) as ArrayList<TaskItem>
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns one page of document registers plus three totals in the MetaItem. An empty
     * assetCategoryId means no category filter, and any other value selects the ByAssetCategory
     * variants for the page and for all three counts.
     */
    override suspend fun getDocumentRegisters(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val filter = "%$search%"
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>start>>>>>>>>>>>$start")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>limit>>>>>>>>>>$limit")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>newSearch>>>>>>>>>>$filter")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>assetCategoryId>>>>>>>>>>$assetCategoryId")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>syncStatus>>>>>>>>>>$syncStatus")
            AppUtils.logDebug("localdatasource>>>>>>>>>>>>>>searchBy>>>>>>>>>>$searchBy")
            val dataList: ArrayList<AlleVo>
            val totalSearch: Int
            val totalItems: Int
            val totalAll: Int
            // This test compares with "" only; a blank string of spaces is treated as a real
            // category id.
            if (assetCategoryId == "") {
                dataList = database?.alleVoDao()?.getDocumentRegisters(
                    start, limit, filter, syncStatus, searchBy
                ) as ArrayList<AlleVo>
                // The three counts differ by which filters they keep. totalSearch applies search,
                // syncStatus and searchBy. totalItems replaces the search with "%%" but keeps
                // syncStatus. totalAll also drops syncStatus by using the shorter overload. If the
                // DAO reports 5, 30 and 50, the meta carries totalSearch 5, totalItems 30 and
                // totalAll 50.
                totalSearch = database!!.alleVoDao().getDocumentRegistersCount(filter, syncStatus, searchBy)
                totalItems = database.alleVoDao().getDocumentRegistersCount("%%", syncStatus, searchBy)
                totalAll = database.alleVoDao().getDocumentRegistersCount("%%", searchBy)
            } else {
                dataList = database?.alleVoDao()?.getDocumentRegistersByAssetCategory(
                    start, limit, filter, assetCategoryId, syncStatus, searchBy
                ) as ArrayList<AlleVo>
                totalSearch = database!!.alleVoDao()
                    .getDocumentRegistersCountByAssetCategory(filter, assetCategoryId, syncStatus, searchBy)
                totalItems = database.alleVoDao()
                    .getDocumentRegistersCountByAssetCategory("%%", assetCategoryId, syncStatus, searchBy)
                totalAll = database.alleVoDao()
                    .getDocumentRegistersCountByAssetCategory("%%", assetCategoryId, searchBy)
            }
            AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>total>>>>>>>>>>>>>>>>>>>$totalItems")
            AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalAll>>>>>>>>>>>>>>>>>>>$totalAll")
            AppUtils.logDebug("source>>>>>>>>>>>>>>>>>>>totalSearch>>>>>>>>>>>>>>>>>>>$totalSearch")
            // Unlike most methods here, this MetaItem carries all three totals, so a pager can
            // tell the search hits apart from the unfiltered count.
            val metaItem = MetaItem()
            metaItem.totalSearch = totalSearch
            metaItem.totalItems = totalItems
            metaItem.totalAll = totalAll
            val response = GlobalResponse(dataList,"","",null,metaItem)
            AppUtils.logDebug("documentRegisters>>>>>>>>>getlocal>>>>>>>size>>>>>>" + dataList.size)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Builds the EditData for a saved form: it reads ids from the stored JSON through
     * JsonFormDataUtils and loads the matching records, so the edit screen can show selections
     * that are not on the current page. It has no try, so exceptions propagate. Its only caller
     * here, getResponseData, runs it inside a try.
     */
    fun getEditData(jsonFormData: String, dynamicForm: DynamicFormItem): EditData {
        // The sub project id comes from the saved answers, while input types such as the project
        // asset type are read from the form definition. Both sources are needed to pick the right
        // lookup.
        val subProjectId = JsonFormDataUtils.getSubProjectId(jsonFormData)
        AppUtils.logDebug("getEditData>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>jsonFormData>>>>>>>$jsonFormData")
        AppUtils.logDebug("getEditData>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>subProjectId>>>>>>>$subProjectId")
        val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
        val subProjects = database?.subProjectDao()?.getSubProjectsById(subProjectId)

        val projectAssetInputType = JsonFormDataUtils.getProjectAssetInputType(dynamicForm)
        val projectAssetId = JsonFormDataUtils.getProjectAssetId(jsonFormData)
        var projectAssets: List<Any>? = ArrayList()
        // The input type of the form's project asset field decides which register to search. Any
        // type not listed leaves projectAssets as the initial empty list rather than null.
        if (projectAssetInputType.equals("cyvaTraCC") || projectAssetInputType.equals("cyvaTraCCAndText")) {
            projectAssets = database?.cyvaTraCCDao()?.getAllAssetRegistersCCByProjectAssetId(projectAssetId)
        } else if (projectAssetInputType.equals("cyvaTraSE") || projectAssetInputType.equals("cyvaTraSEAndText")) {
            projectAssets = database?.cyvaTraCCDao()?.getAllAssetRegistersSEByProjectAssetId(projectAssetId)
        } else if (projectAssetInputType.equals("assetMisc") || projectAssetInputType.equals("cyvaTraMisc")
            || projectAssetInputType.equals("cyvaTraMiscAndText")) {
            projectAssets = database?.cyvaTraCCDao()?.getAllAssetRegistersMiscByProjectAssetId(projectAssetId)
        }

        val groupId = JsonFormDataUtils.getGroupId(jsonFormData)
        val groups = database?.groupDao()?.getGroupsById(groupId)

        val rowRequirementIds = JsonFormDataUtils.getRowRequirementIds(jsonFormData)
        val rowRequirements = database?.rowRequirementDao()?.getRowRequirementsByIds(rowRequirementIds)
        AppUtils.logDebug("getEditData>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>rowIds>>>>>>>${rowRequirementIds?.size}")
        AppUtils.logDebug("getEditData>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>rowRequirements>>>>>>>${rowRequirements?.size}")

        var scopes: List<AlleVo>? = ArrayList()
        val scopeId = JsonFormDataUtils.getScopeId(jsonFormData)
        AppUtils.logDebug("getEditData>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>scopeId>>>>>>>$scopeId")
        // Form types are checked before document types. When neither applies, scopes stays empty
        // and scopeId is not used.
        if (isTypeForm(dynamicForm)) {
            scopes = database?.alleVoDao()?.getDocumentRegistersByIdAndType(scopeId, "form")
        } else if (isTypeDocument(dynamicForm)) {
            scopes = database?.alleVoDao()?.getDocumentRegistersByIdAndType(scopeId, "document")
        }
        AppUtils.logDebug("getEditData>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>scopes>>>>>>>${scopes?.size}")

        val projectAssetIds = JsonFormDataUtils.getProjectAssetIds(jsonFormData)
        val miscAssets = database?.cyvaTraCCDao()?.getAssetRegistersMiscByIds(projectAssetIds)

        val lineNos = JsonFormDataUtils.getLineNos(jsonFormData)
        val pipings = database?.cyvaTraCCDao()?.getAssetRegistersCCPipingByIds(lineNos)

        val featuresIds = JsonFormDataUtils.getFeaturesIds(jsonFormData)
        // Feature ids are copied into an ArrayList<String?> to match the DAO's parameter type. A
        // null id list skips the copy and null reaches the DAO.
        val featuresSE = database?.cyvaTraCCDao()?.getAssetRegistersSEFeaturesByIds(featuresIds?.let { ArrayList<String?>(it) })

        val featureCCId = JsonFormDataUtils.getFeatureCCId(jsonFormData)
        val featuresCC = database?.cyvaTraCCDao()?.getAssetRegistersCCCFeaturesById(featureCCId)

        val component1InputType = JsonFormDataUtils.getComponent1InputType(dynamicForm)
        val component1Id = JsonFormDataUtils.getComponent1Id(jsonFormData)
        var component1: List<Any?>? = ArrayList()
        AppUtils.logDebug("component1>>>>>>>>>>>>>>>>>>>>>>>>>>>component1InputType>>>>>$component1InputType")
        AppUtils.logDebug("component1>>>>>>>>>>>>>>>>>>>>>>>>>>>component1Id>>>>>$component1Id")
        // component1 is read from the piping register for piping types and from the SE feature
        // register for feature types. Any other type leaves the empty list.
        if (component1InputType.equals("pipingCC") || component1InputType.equals("pipingCCAndTEXT")) {
            component1 = database?.cyvaTraCCDao()?.getAssetRegistersCCPipingById(component1Id)
        } else if (component1InputType.equals("featureSE") || component1InputType.equals("featureSEAndTEXT")) {
            component1 = database?.cyvaTraCCDao()?.getAssetRegistersSEFeaturesById(component1Id)
        }
        AppUtils.logDebug("component1>>>>>>>>>>>>>>>>>>>>>>>>>>>component1>>>>>${component1?.size}")

        val cathodicIds = JsonFormDataUtils.getCathodicIds(jsonFormData)
        val cathodics = database?.cyvaTraCCDao()?.getAssetRegistersCCMCathodicByIds(cathodicIds)

        val samplingIds = JsonFormDataUtils.getSamplingIds(jsonFormData)
        val samplings = database?.cyvaTraCCDao()?.getAssetRegistersCCMSamplingByIds(samplingIds)

        val couponIds = JsonFormDataUtils.getCouponIds(jsonFormData)
        val coupons = database?.cyvaTraCCDao()?.getAssetRegistersCCMCouponByIds(couponIds)

        val chemicalIds = JsonFormDataUtils.getChemicalIds(jsonFormData)
        val chemicals = database?.cyvaTraCCDao()?.getAssetRegistersCCMChemicalByIds(chemicalIds)

        // Tasks are looked up by the activity id stored in the form. Every lookup above is
        // independent, so a missing id affects only its own slot.
        val activityId = JsonFormDataUtils.getActivityId(jsonFormData)
        AppUtils.logDebug("associatedTask>>>>>>>>>>>>>>>>>>>>>>>>>>>associatedTask>>>>>$activityId")
        val tasks = database?.taskDao()?.getTasksById(activityId)

        // EditData is built positionally, so this argument order must match its constructor.
        // Swapping two list arguments of compatible types would not fail to compile.
        return EditData(subProjects, projectAssets, groups, rowRequirements, scopes, miscAssets,
            pipings, featuresSE, featuresCC, cathodics, samplings, coupons, chemicals, component1, tasks)
    }

    /**
     * Builds one WatchKeepingInspectionResult per equipment on the route: its features become
     * FeatureWK entries, and its checklists become CheckListData holding one reading per checklist
     * item. Checklists are loaded once for the route and then filtered per equipment in memory.
     */
    override suspend fun getEquipmentsByRouteAndSupProjectIDS(
        routeId: String,
        supProjectId: String
    ): Resource<GlobalResponse<ArrayList<WatchKeepingInspectionResult>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            // Loads all checklists for the sub project and route. The per-equipment split happens
            // in the loop.
            val checkLists = database?.watchKeepingWKChecklistDao()?.getAllCheckListBySubRpojectAndRouteId(
                supProjectId, routeId
            ) as ArrayList<Checklist>
            // database!! is reached only if the cast above did not already throw on a null
            // database.
            val equipments = database!!.wKEquipmentsDao().getAllEquipmentsByRouteID(routeId, supProjectId) as ArrayList<WkEquipments>
            val results = ArrayList<WatchKeepingInspectionResult>()
            for (equipment in equipments) {
                UtilsFun.logDebug("sr_order", " Order checking " + equipment.sr_order)
                // Features are matched on equipment id and route id. A null DAO or result leaves
                // featureList empty.
                val features = database.watchKeepingFeaturesDao()?.getAllFeaturesByRouteIDAndEqupomentAndTag(equipment.id, routeId)
                val featureList = ArrayList<FeatureWK>()
                // Each feature starts with an empty reading list, and its numeric id is turned
                // into a string for FeatureWK.
                features?.forEach { feature ->
                    featureList.add(
                        FeatureWK(
                            feature.id.toString(), feature.min_op_range, feature.max_op_range, feature.unit_op_range,
                            ArrayList<FeatrureReading>(), feature.status, feature.feature_tag, feature.description
                        )
                    )
                }
                val checkListDataList = ArrayList<CheckListData>()
                val readings = ArrayList<CheckListItemReading>()
                val equipmentCheckLists = checkLists.filter { it.equipment_id?.equals(equipment.id)!! }
                UtilsFun.logDebug("checklist", "getEquipmentsByRouteAndSupProjectIDS: " + equipmentCheckLists.size)
                // A checklist with a null equipment_id throws at !!, and the whole route fails
                // through the catch rather than skipping that checklist.
                checkLists.filter { it.equipment_id?.equals(equipment.id)!! }.forEach { checklist ->
                    val checkListItems = database.watchKeepingWKCheckListItemDao()?.getAllCheckListItemsBySubRpojectAndRouteIdAndEquopmentID(
                        supProjectId, routeId, checklist?.equipment_id!!, checklist.id
                    )
                    UtilsFun.logDebug(
                        "checklist",
                        "getEquipmentsByRouteAndSupProjectIDS: localCehckListITem.size  equipment id and titile  " +
                                checklist.title + " " + checklist.equipment_id + " " + checkListItems?.size
                    )
                    // readings are reused for every checklist and copied into its data
                    readings.clear()
                    checkListItems?.forEach { item ->
                        UtilsFun.logDebug("checklist", "it.checklist" + item.wk_non_compliant_option)
                        // A null fileInfo on any item throws at !!, which likewise fails the whole
                        // response.
                        readings.add(
                            CheckListItemReading(
                                item.id, item.id, "", "", item.description,
                                item.wk_equipment_checklist_option_id1, item.wk_equipment_checklist_option_id2,
                                item.wk_equipment_checklist_option_id3, null, false, item.is_mandatory, item.sr_order,
                                item.wk_non_compliant_option, ArrayList(), item.fileInfo!!, false
                            )
                        )
                    }
                    UtilsFun.logDebug(
                        "checklist",
                        "getEquipmentsByRouteAndSupProjectIDS: titile and its reading size  " +
                                checklist.title + " " + checklist.equipment_id + " " + readings.size
                    )
                    // The checklist's sr_order is trimmed of surrounding whitespace and must not
                    // be null. The readings are copied in with addAll, so the next clear of the
                    // shared list leaves this checklist's data intact.
                    val checkListData = CheckListData(checklist.id, checklist.title, ArrayList(), checklist.sr_order!!.trim())
                    checkListData.readings?.clear()
                    checkListData.readings?.addAll(readings)
                    checkListDataList.add(checkListData)
                }
                database.watchKeepingWKChecklistDao()!!.getAllCheckListBySubRpojectAndRouteId(supProjectId, routeId)
                UtilsFun.logDebug("vassetrgist", "from db " + equipments.size + ": ")
                UtilsFun.logDebug("vassetrgist", "from db fetaures  " + features?.size + ": ")
                // The display title joins tag and description with " : ", so tag P-101 and
                // description Pump give "P-101 : Pump". The equipment's own sr_order is passed
                // along unchanged.
                results.add(
                    WatchKeepingInspectionResult(
                        equipment.id, "", equipment.status, null, featureList, ArrayList<String>(),
                        ArrayList<InspectionResultDocument>(), "${equipment.equipment_tag} : ${equipment.description}",
                        checkListDataList, equipment.sr_order
                    )
                )
            }
            val metaItem = MetaItem()
            UtilsFun.logDebug(
                "vassetrgist",
                "from get all features  " + database.watchKeepingWKChecklistDao()!!.getAllCheckListBySubRpojectAndRouteId(supProjectId, routeId) + ": "
            )
            val response = GlobalResponse(results,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            UtilsFun.logDebug("vassetrgist", "from dbcatch " + e.message + ": ")
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns the plain equipment rows for the route, without the features and checklists that the
     * inspection variant attaches.
     */
    override suspend fun getEquipmentsByRouteAndSupProjectIDSForEdit(
        routeId: String,
        supProjectId: String
    ): Resource<GlobalResponse<ArrayList<WkEquipments>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.wKEquipmentsDao()?.getAllEquipmentsByRouteID(routeId, supProjectId) as ArrayList<WkEquipments>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * An empty subProjectId selects the query for groups without a sub project; otherwise groups
     * are filtered by it. Both are paged and use the wrapped search text.
     */
    override suspend fun getGroups(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<GroupItem>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = if (subProjectId.isEmpty()) {
                database?.groupDao()?.getGroupsWithEmptySubProject(filter, start, limit) as ArrayList<GroupItem>
            } else {
                database?.groupDao()?.getGroups(filter, subProjectId, start, limit) as ArrayList<GroupItem>
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Ids come from the nonExeCyvaTra entries of the form and category whose technique matches;
     * when several match, the last one wins. A missing non-exe form or no match leaves the id list
     * empty, and an inputType not listed below gives an empty result. A matching entry with null
     * ids makes the cast throw.
     */
    override suspend fun getInScopeCCMs(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        inputType: String
    ): Resource<GlobalResponse<ArrayList<Any>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val nonExeForm = database?.nonExeFormDao()?.getNonExeForm(formId, categoryId)
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopeCCMs>>>>>>>>>nonExeForm>>>>$nonExeForm")
            var ids = ArrayList<String>()
            nonExeForm?.nonExeCyvaTra?.forEach { register ->
                if (register.inspectionTechniqueId.equals(inspectionTechniqueId)) {
                    ids = register.ids as ArrayList<String>
                }
            }
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopeCCMs>>>>>>>>>nonExeForm>>>>ids>>>>>>>>>>$ids")
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopeCCMs>>>>>>>>>nonExeForm>>>>inputType>>>>>>>>>>$inputType")
            var dataList = ArrayList<Any>()
            if (inputType == "cyvaTraCCMCathodic") {
                dataList = database?.cyvaTraCCDao()?.getAssetRegistersCCMCathodicByIds(ids) as ArrayList<Any>
            } else if (inputType == "cyvaTraCCMSampling") {
                dataList = database?.cyvaTraCCDao()?.getAssetRegistersCCMSamplingByIds(ids) as ArrayList<Any>
            } else if (inputType == "cyvaTraCCMCoupon") {
                dataList = database?.cyvaTraCCDao()?.getAssetRegistersCCMCouponByIds(ids) as ArrayList<Any>
            } else if (inputType == "cyvaTraCCMChemical") {
                dataList = database?.cyvaTraCCDao()?.getAssetRegistersCCMChemicalByIds(ids) as ArrayList<Any>
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Looks in the non-exe form stored for this form and category. The feature ids of the last
     * entry whose technique matches are kept. No form or no match gives an empty id list, and a
     * match with null featureIds makes the cast throw.
     */
    override suspend fun getInScopeFeaturesSE(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val nonExeForm = database?.nonExeFormDao()?.getNonExeForm(formId, categoryId)
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopeFeaturesSE>>>>>>>>>nonExeForm>>>>$nonExeForm")
            var featureIds = ArrayList<String?>()
            nonExeForm?.nonExeCyvaTra?.forEach { register ->
                if (register.inspectionTechniqueId.equals(inspectionTechniqueId)) {
                    featureIds = register.featureIds as ArrayList<String?>
                }
            }
            val dataList = database?.cyvaTraCCDao()?.getAssetRegistersSEFeaturesByIds(featureIds) as ArrayList<CyvaTraSEFeatures>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Looks up the non-exe form by form id alone, with no category. The features from the matching
     * technique entry are then narrowed in memory to those of one project asset.
     */
    override suspend fun getInScopeFeaturesSEForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraSEFeatures>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val nonExeForm = database?.nonExeFormDao()?.getNonExeForm(formId)
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopeFeaturesSE>>>>>>>>>nonExeForm>>>>$nonExeForm")
            var featureIds = ArrayList<String?>()
            nonExeForm?.nonExeCyvaTra?.forEach { register ->
                if (register.inspectionTechniqueId.equals(inspectionTechniqueId)) {
                    featureIds = register.featureIds as ArrayList<String?>
                }
            }
            val features = database?.cyvaTraCCDao()?.getAssetRegistersSEFeaturesByIds(featureIds) as ArrayList<CyvaTraSEFeatures>
            // Only features whose projectAssetId equals the given id survive. With features on
            // assets A, A and B and projectAssetId A, two rows remain.
            val dataList = features.filterTo(ArrayList()) { it.projectAssetId.equals(projectAssetId) }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    override suspend fun getInScopeMisc(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraMisc>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            database?.nonExeFormDao()?.getNonExeForm(formId, categoryId)
            val dataList = ArrayList<CyvaTraMisc>()
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Takes the piping and feature ids from the last non-exe entry matching the technique, loads
     * those pipings, and keeps only the ones belonging to projectAssetId. Both id lists are cast,
     * so null ids on a matching entry throw.
     */
    override suspend fun getInScopePipingForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String
    ): Resource<GlobalResponse<ArrayList<PipingWithFeatures>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val nonExeForm = database?.nonExeFormDao()?.getNonExeForm(formId)
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopePipings>>>>>>>>>nonExeForm>>>>$nonExeForm")
            var pipingIds = ArrayList<String>()
            var featureIds: ArrayList<String>? = ArrayList()
            nonExeForm?.nonExeCyvaTra?.forEach { register ->
                if (register.inspectionTechniqueId.equals(inspectionTechniqueId)) {
                    pipingIds = register.pipingIds as ArrayList<String>
                    featureIds = register.featureIds as ArrayList<String>
                }
            }
            val pipings = database?.cyvaTraCCDao()?.getAssetRegistersCCPipingByIds(pipingIds) as ArrayList<PipingWithFeatures>
            val dataList = pipings.filterTo(ArrayList()) {
                it.cyvaTraCCPiping.projectAssetId.equals(projectAssetId)
            }
            // The whole feature id list is attached to the first kept piping only. With two
            // pipings left, only the first carries featureIds and the second keeps what the DAO
            // gave it.
            if (dataList.size > 0) {
                dataList[0].featureIds = featureIds ?: ArrayList()
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Same as the multi-tag variant except that the non-exe form is found by form and category and
     * no asset filter is applied. The feature ids therefore go to the first piping of the full id
     * list.
     */
    override suspend fun getInScopePipings(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String
    ): Resource<GlobalResponse<ArrayList<PipingWithFeatures>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val nonExeForm = database?.nonExeFormDao()?.getNonExeForm(formId, categoryId)
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopePipings>>>>>>>>>nonExeForm>>>>$nonExeForm")
            var pipingIds = ArrayList<String>()
            var featureIds: ArrayList<String>? = ArrayList()
            nonExeForm?.nonExeCyvaTra?.forEach { register ->
                if (register.inspectionTechniqueId.equals(inspectionTechniqueId)) {
                    pipingIds = register.pipingIds as ArrayList<String>
                    featureIds = register.featureIds as ArrayList<String>
                }
            }
            val dataList = database?.cyvaTraCCDao()?.getAssetRegistersCCPipingByIds(pipingIds) as ArrayList<PipingWithFeatures>
            if (dataList.size > 0) {
                dataList[0].featureIds = featureIds ?: ArrayList()
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Searches every container, not only scope_of_work, for an inscope default whose fieldItem is
     * :inspection_technique_slug, and returns its value. The first match in document order wins.
     * No match, or any exception during the walk, gives "".
     */
    fun getInspectionTechniqueSlug(dynamicFormItem: DynamicFormItem): String? {
        try {
            dynamicFormItem.skeleton?.containers?.forEach { container ->
                container.fields?.forEach { field ->
                    field.dynamicDefault?.inscope?.forEach {
                        if (it.fieldItem.equals(":inspection_technique_slug")) {
                            return it.value
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return ""
    }

    /**
     * Pages scope-of-work documents by category id and category slug.
     */
    override suspend fun getMultiTagScopeOfWorks(
        categoryId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>$categorySlug")
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>projectAssetId>>>>>>>>>>>>>>>>>>>>$categoryId")
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>newSearch>>>>>>>>>>>>>>>>>>>>$filter")
            val dataList = database?.alleVoDao()?.getMultiTagScopeOfWorks(
                categoryId, categorySlug, start, limit, filter
            ) as ArrayList<AlleVo>
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>documentRegisters>>>>>>>>>>>>>>>>>>>>" + dataList.size)
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * pipingCC types return pipings with their features for the asset, and featureSE types return
     * SE features of the equipment. Any other type returns an empty list without querying.
     */
    override suspend fun getPipingOrFeatures(
        assetId: String,
        inputType: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<Any>>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            var dataList = ArrayList<Any>()
            val filter = "%$search%"
            if (inputType == "pipingCC" || inputType == "pipingCCAndTEXT") {
                dataList = database?.cyvaTraCCDao()?.getPipingsWithFeatures(assetId, start, limit, filter) as ArrayList<Any>
            } else if (inputType == "featureSE" || inputType == "featureSEAndTEXT") {
                dataList = database?.cyvaTraCCDao()?.getAssetRegistersSEFeatureByEquipment(assetId, start, limit, filter) as ArrayList<Any>
            }
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Assembles everything a form screen needs: master data, the dynamic form for categorySlug,
     * and, when workingFormId is not "", the saved form, its documents and its edit data. It also
     * loads prefilled scopes and the inspection technique id. Any null !! or failed cast along the
     * way turns the whole result into handleException.
     */
    override suspend fun getResponseData(
        categorySlug: String,
        workingFormId: String,
        assetCategoryId: String,
        dynamicFormPrefilled: DynamicFormPrefilled?
    ): Resource<GlobalResponse<FormResponseData>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            // Sub projects and row requirements are loaded whole, not paged. Both are required,
            // because MasterData receives them through !! further down.
            val subProjects = database?.subProjectDao()?.getSubProjects()
            val rowRequirements = database?.rowRequirementDao()?.getRowRequirements()
            val fhComponents = database?.assetComponentDao()?.getAssetComponenetsByType("fh")
            val htComponents = database?.assetComponentDao()?.getAssetComponenetsByType("ht")
            val stComponents = database?.assetComponentDao()?.getAssetComponenetsByType("st")
            val vesselComponents = database?.assetComponentDao()?.getAssetComponenetsByType("vessel")
            // These three lists fall back to empty when the database or DAO is null, unlike the
            // cast lists below, which throw in that case.
            val assetComponentStatuses = database?.assetComponentStatusDao()?.getAssetComponentStatuses() ?: ArrayList()
            val inspectionTechniques = database?.inspectionTechniqueSeStDao()?.getInspectionTechniques() ?: ArrayList()
            val inspectionTeam = database?.inspectionTeamDao()?.getInspectionTeam() ?: ArrayList()

            // Each LOPC lookup list is cast to ArrayList, so a null database fails here before any
            // master data is built.
            val lopcOrientations = database?.lopcOrintationDao()?.getLopcOrientation() as ArrayList<LopcOrientation>
            val goldenRules = database?.goldenRulesDao()?.getGoldenRule() as ArrayList<GoldenRule>
            val primaryCauses = database?.primaryCauseDao()?.getPrimaryCause() as ArrayList<PrimaryCause>
            val lopcTypes = database?.lopcTypeDao()?.getLopcType() as ArrayList<LopcType>
            val leakOrigins = database?.leakOriginDao()?.getLeakOrigin() as ArrayList<LeakOrigin>
            val leakSources = database?.leakSourceDao()?.getLeakSource() as ArrayList<LeakSource>
            val leakPeriods = database?.leakPeriodDao()?.getLeakPeriod() as ArrayList<LeakPeriod>
            val accountableDepts = database?.accountableDeptDao()?.getAccountableDept() as ArrayList<AccountableDept>
            val occupationalIllnesses = database?.occupationalIllnessDao()?.getOccupationalIllness() as ArrayList<OccupationalIllness>
            val vehicleAccidents = database?.vechicleAccidentDao()?.getvehicleAccident() as ArrayList<vehicleAccident>
            // The device keeps no table of containment-loss rows, so this list starts empty.
            val primaryContainmentLosses = ArrayList<PrimaryContainmentLoss>()
            val processSafetyEvents = database?.ProcessSafteyEventDao()?.getProcessSafetyevent() as ArrayList<ProcessSafetyevent>
            val wellIntegrities = database?.wellIntegrityDao()?.getWellIntegrity() as ArrayList<WellIntegrity>
            val droppedObjects = database?.droppedobjectDao()?.getDroppedobject() as ArrayList<Droppedobject>
            val immediateActions = database?.immediateActionDao()?.getPipeLineTypes() as ArrayList<Immediateaction>
            val lopcCauses = database?.LobcCauseDao()?.getLopcCause() as ArrayList<LopcCause>
            // Lopc is built positionally, so the argument order must match its constructor
            // exactly.
            val lopc = Lopc(
                lopcOrientations, goldenRules, primaryCauses, lopcTypes, leakOrigins, leakSources, leakPeriods,
                accountableDepts, occupationalIllnesses, vehicleAccidents, primaryContainmentLosses,
                processSafetyEvents, wellIntegrities, droppedObjects, immediateActions, lopcCauses
            )
            val anomalyCodes = database?.anomalyCodeDao()?.getAnomalyCodes() as ArrayList<AnomalyCode>
            val defaultServices = database?.serviceItemDao()?.getDefaultServices()
            // Default services and sub-project-specific services both feed ServiceData. A null
            // default list throws at !!.
            val serviceData = ServiceData(defaultServices!!, database!!.serviceItemDao().getSubProjectSpecificServices())

            // MasterData is filled positionally. Most slots get fresh empty lists, and only the
            // service data, sub projects, CCM property lists, CP lists, row requirements,
            // component data, anomaly codes, LOPC data, techniques and team carry database rows.
            // Inserting or removing one argument shifts every slot after it.
            val masterData = MasterData(
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), serviceData, subProjects!!,
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                null,
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                database.ccmDBPAssetLocationDao().cCMDatabasePropertiesAssetLocations,
                database.ccmDBPCoatingDao().cCMDatabasePropertiesCoatings,
                database.ccmDBPDownstreamAssetConnectedDao().cCMDatabasePropertiesDownstreamAssetConnecteds,
                database.ccmDBPDownstreamSurgeArresterDao().cCMDatabasePropertiesDownstreamSurgeArresters,
                database.ccmDBPDownstreamInsulatingGasketDao().cCMDatabasePropertiesDownstreamInsulatingGaskets,
                database.ccmDBPDownstreamTieInTypeDao().cCMDatabasePropertiesDownstreamTieInTypes,
                database.ccmDBPDownstreamInsulatingWashersTypeDao().cCMDatabasePropertiesDownstreamInsulatingWashersTypes,
                database.ccmDBPDownstreamInsulatingWashersPerFaceDao().cCMDatabasePropertiesDownstreamInsulatingWashersPerFaces,
                database.ccmDBPDownstreamIfShortedDao().cCMDatabasePropertiesDownstreamIfShorteds,
                database.ccmDBPUpstreamAssetConnectedDao().getCCMDatabasePropertiesUpstreamAssetConnecteds(),
                database.ccmDBPUpstreamSurgeArresterDao().getCCMDatabasePropertiesUpstreamSurgeArresters(),
                database.ccmDBPUpstreamInsulatingGasketDao().getCCMDatabasePropertiesUpstreamInsulatingGaskets(),
                database.ccmDBPUpstreamTieInTypeDao().getCCMDatabasePropertiesUpstreamTieInTypes(),
                database.ccmDBPUpstreamInsulatingWashersTypeDao().getCCMDatabasePropertiesUpstreamInsulatingWashersTypes(),
                database.ccmDBPUpstreamInsulatingWashersPerFaceDao().getCCMDatabasePropertiesUpstreamInsulatingWashersPerFaces(),
                database.ccmDBPUpstreamIfShortedDao().getCCMDatabasePropertiesUpstreamIfShorteds(),
                database.ccmDBPOtherIfInstalledDao().getCCMDatabasePropertiesOtherIfInstalleds(),
                database.ccmDBPSurgeArresterInstalledDao().getCCMDatabasePropertiesSurgeArresterInstalleds(),
                database.ccmDBPTieInTypeDao().getCCMDatabasePropertiesTieInTypes(),
                database.ccmDBPInsulatingWashersTypeDao().getCCMDatabasePropertiesInsulatingWashersTypes(),
                database.ccmDBPInsulatingWashersPerFaceDao().getCCMDatabasePropertiesInsulatingWashersPerFaces(),
                database.ccmDBPIsIfShortedDao().getCCMDatabasePropertiesIsIfShorteds(),
                database.ccmDatabasePropertiesSiteSetupDao().getCCMDatabasePropertiesSiteSetups(),
                database.ccmDatabasePropertiesSiteRdxTypeDao().getCCMDatabasePropertiesSiteRdxTypes(),
                database.ccmDatabasePropertiesSiteCpInstalledDao().getCCMDatabasePropertiesSiteCpInstalleds(),
                database.ccmDatabasePropertiesSiteReferenceElectrodeDao().getCCMDatabasePropertiesSiteReferenceElectrodes(),
                database.cpRemedialActionDao().getCpRemedialActions(),
                database.cpIsoFLangeRemedialActionsDao().getIsoFlangeRemActions(),
                database.cpPotentialAssetShortedDao().getCpPotentialAssetShorteds(),
                database.cpOneItemAssetShortedDao().getCpOneItemAssetShorteds(),
                database.cpScopeDao().getCpScope(),
                ArrayList(), rowRequirements!!, assetComponentStatuses,
                AssetComponentData(fhComponents!!, htComponents!!, stComponents!!, vesselComponents!!),
                anomalyCodes,
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                ArrayList(),
                lopc, inspectionTechniques, inspectionTeam, null, null, ArrayList()
            )
            UtilsFun.logDebug("dynmicafrom", "getResponseData: slug is $categorySlug ")
            // The form definition is found by category slug. The type checks, slug lookups and
            // inspection technique lookup below all read this one object.
            val dynamicForm = database.dynamicFormDao().getDynamicForm(categorySlug)
            masterData.assetCategories = database.assetCategoryDao().getAssetCategories()

            var workingForm: WorkingForm? = null
            var formDocuments: ArrayList<FormDocument>? = null
            var inspectionResultDocuments: ArrayList<InspectionResultDocument>? = null
            var editData: EditData? = null
            // A non-empty workingFormId means an existing form is being edited. Its documents and
            // inspection result documents are loaded by the same id, and editData is built from
            // its saved JSON.
            if (workingFormId != "") {
                workingForm = database.workingFormDao().getWorkingFormById(workingFormId)
                formDocuments = database.formDocumentDao().getFormDocumentsByFormId(workingFormId) as ArrayList<FormDocument>
                inspectionResultDocuments = database.inspectionResultDocumentDao()
                    .getInspectionResultDocumentsByFormId(workingFormId) as ArrayList<InspectionResultDocument>
                editData = getEditData(workingForm.jsonFormData, dynamicForm)
            }

            AppUtils.logDebug("dynamicFormPrefilled>>>>>>>>>>>>>>>>>>scopes>>>>>>>>>>>>${dynamicFormPrefilled?.scopeIds?.size}")
            var scopes: List<AlleVo>? = null
            // Scopes are loaded only when prefilled scope ids are present and non-empty. Otherwise
            // scopes stays null, not empty.
            if (dynamicFormPrefilled != null) {
                val scopeIds = dynamicFormPrefilled.scopeIds
                if (scopeIds != null && scopeIds.size > 0) {
                    // The order matters. A CCM form uses three slugs from its scopeOfCCMWork
                    // field. Any other form uses the scopeOfWork category slug, and a document
                    // uses its category and asset category slugs.
                    if (isTypeForm(dynamicForm)) {
                        if (isTypeFormCCM(dynamicForm)) {
                            val categorySlugForScopeOfCCMWork = getCategorySlugForScopeOfCCMWork(dynamicForm)
                            val assetCategorySlugForScopeOfCCMWork = getAssetCategorySlugForScopeOfCCMWork(dynamicForm)
                            val assetClassSlugForScopeOfCCMWork = getAssetClassSlugForScopeOfCCMWork(dynamicForm)
                            scopes = database.alleVoDao()?.getDocumentRegistersByIdsForScopeOfCCMWork(
                                scopeIds, categorySlugForScopeOfCCMWork, assetCategorySlugForScopeOfCCMWork,
                                assetClassSlugForScopeOfCCMWork
                            )
                        } else {
                            val categorySlugForScopeOfWork = getCategorySlugForScopeOfWork(dynamicForm)
                            scopes = database.alleVoDao()?.getDocumentRegistersByIdsForScopeOfWork(
                                scopeIds, categorySlugForScopeOfWork
                            )
                            // campaigns take their scopes from the multi asset workpack category
                            if (isTaskCampaign(dynamicFormPrefilled.activityId)) {
                                // This query runs after the plain scope-of-work query and replaces
                                // its result. For a campaign on "piping", the scopes come from
                                // multi_asset_workpack_cc whatever the form's own slug says.
                                val campaignSlug = categorySlugForCampaign
                                scopes = database.alleVoDao()?.getDocumentRegistersByIdsForScopeOfWork(
                                    scopeIds, campaignSlug!!
                                )
                            }
                        }
                    } else if (isTypeDocument(dynamicForm)) {
                        val categorySlugForScopeOfDocument = getCategorySlugForScopeOfDocument(dynamicForm)
                        val assetCategorySlugForScopeOfDocument = getAssetCategorySlugForScopeOfDocument(dynamicForm)
                        scopes = database.alleVoDao()?.getDocumentRegistersByIdsForDocument(
                            scopeIds, categorySlugForScopeOfDocument, assetCategorySlugForScopeOfDocument
                        )
                    }
                }
            }

            // The technique id is resolved from the form's slug together with the asset category,
            // so the same slug can map to different ids per category.
            val inspectionTechniqueSlug = getInspectionTechniqueSlug(dynamicForm)
            val inspectionTechniqueId = database.inspectionTechniqueDao()
                ?.getInspectionTechniqueIdBySlugAndAssetCategory(inspectionTechniqueSlug, assetCategoryId)
            // FormResponseData is built positionally. workingForm, formDocuments, editData,
            // inspectionResultDocuments and scopes may each be null here.
            val formResponseData = FormResponseData(
                dynamicForm, masterData, workingForm, formDocuments, editData, inspectionResultDocuments,
                inspectionTechniqueId, scopes
            )
            val metaItem = MetaItem()
            val response = GlobalResponse(formResponseData,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns the scope detail stored on the non-exe form for this form and category.
     */
    override suspend fun getScopeDetailSE(
        formId: String,
        categoryId: String
    ): Resource<GlobalResponse<ScopeDetail>> {
        return try {
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            var scopeDetail: ScopeDetail? = null
            val nonExeForm = database?.nonExeFormDao()?.getNonExeForm(formId, categoryId)
            AppUtils.logDebug("inscope>>>>>>>>>>>>>>>>getInScopeFeaturesSE>>>>>>>>>nonExeForm>>>>$nonExeForm")
            if (nonExeForm != null) {
                scopeDetail = nonExeForm.scopeDetail
            }
            val metaItem = MetaItem()
            // With no non-exe form, scopeDetail is still null and !! throws, so the caller
            // receives handleException rather than an empty detail.
            val response = GlobalResponse(scopeDetail!!,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Pages CCM scope documents filtered by sub project, category, asset category and asset class
     * slugs, plus the wrapped search text.
     */
    override suspend fun getScopeOfCCMWork(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        assetClassSlug: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.alleVoDao()?.getScopeOfCCMWork(
                subProjectId, categorySlug, assetCategorySlug, assetClassSlug, start, limit, filter
            ) as ArrayList<AlleVo>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Pages scope documents for a document-type form, filtered by sub project, category slug,
     * asset category slug and group id.
     */
    override suspend fun getScopeOfDocuments(
        subProjectId: String,
        categorySlug: String,
        assetCategorySlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            val dataList = database?.alleVoDao()?.getScopeOfDocuments(
                subProjectId, categorySlug, assetCategorySlug, start, limit, filter, groupId
            ) as ArrayList<AlleVo>
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Pages scope-of-work documents tied to one project asset and category slug.
     */
    override suspend fun getScopeOfWorks(
        projectAssetId: String,
        categorySlug: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        return try {
            val filter = "%$search%"
            val database = AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>$categorySlug")
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>projectAssetId>>>>>>>>>>>>>>>>>>>>$projectAssetId")
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>newSearch>>>>>>>>>>>>>>>>>>>>$filter")
            val dataList = database?.alleVoDao()?.getScopeOfWorks(
                projectAssetId, categorySlug, start, limit, filter
            ) as ArrayList<AlleVo>
            AppUtils.logDebug("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>documentRegisters>>>>>>>>>>>>>>>>>>>>" + dataList.size)
            val metaItem = MetaItem()
            val response = GlobalResponse(dataList,"","",null,metaItem)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

}
