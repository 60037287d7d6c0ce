/*
 * Reads asset registers, form libraries, documents, pipings, sub-projects, tasks, master data,
 * groups and scopes from the on-device database and returns each as a GlobalResponse wrapped by
 * responseHandler.handleSuccess. Most methods catch any Exception and return
 * responseHandler.handleException(e, false) instead. Some reads use the DAOs passed to the
 * constructor, and others open the database through AppUtils.getAppDatabase on each call, so no
 * state is shared between calls and they can run in any order. Text searches are wrapped in
 * percent signs before they reach the DAOs, and getTasks also filters the fetched page in memory
 * by due date before filling the MetaItem counts.
 */
package app.repository

import android.content.Context
import app.callbacks.TaskDateUtils
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.MetaItem
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.ActivityCriticality
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.AssetComponentData
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.common.models.masterdata.ServiceData
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import models.AssetRegisterSummary
import common.resource.Resource
import response.ResponseHandler

/**
 * Local implementation of LocalDataSource. The four DAOs, the response handler and the Context are
 * held as public JVM fields. The Context is used both to open the database by name and to read the
 * session user id.
 */
class AssetDataRepository(
    @JvmField val taskDao: TaskDao,
    @JvmField val taskHistoryDao: TaskHistoryDao,
    @JvmField val subProjectDao: SubProjectDao,
    @JvmField val ralneRixDao: RalneRixDao,
    @JvmField val responseHandler: ResponseHandler,
    @JvmField val context: Context
) : LocalDataSource {

    /**
     * Picks the DAO query from assetSlug and returns the rows it gives as a list of Any?. The
     * "misc" case filters by groupId and ignores subProjectId, while the other two cases do the
     * reverse. The result carries an empty MetaItem, so no totals are reported.
     */
    override suspend fun loadAssetRegisters(
        subProjectId: String,
        assetSlug: String,
        start: Int,
        limit: Int,
        search: String,
        groupId: String
    ): Resource<GlobalResponse<ArrayList<Any?>>> {
        var assetList: ArrayList<Any?> = arrayListOf()
        return try {
            // Makes the search a substring pattern for a LIKE query. For example "pump" becomes
            // "%pump%", and an empty search becomes "%%".
            val newSearch = "%${search}%"
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            // An assetSlug other than the three listed falls through to the empty assetList
            // created above, so the caller gets an empty success response rather than an error.
            var cyvaTraList = when (assetSlug) {
                "piping" ->  database?.cyvaTraCCDao()?.getAllAssetRegistersCCBySubProject(subProjectId, start, limit, newSearch)
                "staticEquipment" -> database?.cyvaTraCCDao()?.getAllAssetRegistersSEBySubProject(subProjectId, start, limit, newSearch)
                "misc" -> database?.cyvaTraCCDao()?.getAllAssetRegistersMiscByGroupId(groupId, start, limit, newSearch)
                else -> assetList
            }
            // If the database or the DAO call yields null, this cast throws. The catch below then
            // turns that into the handler's exception result instead of an empty list.
            assetList= cyvaTraList as ArrayList<Any?>
            AppUtils.logDebug("responseData>>>>>>>>>>>>>>>assetRegisterCC>>>>>local>>>>>")

            val response = GlobalResponse(assetList, "", "", null, MetaItem())

            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns one page of form libraries with their forms for one asset category, read through the
     * injected ralneRixDao. The response has a null meta.
     */
    override suspend fun getFormLibraries(
        start: Int,
        limit: Int,
        assetCategoryId: String
    ): Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>> {
        return try {
            var forms = ArrayList<FormLibraryWithForms>()
            AppUtils.logDebug("assetCategory>>>>>$assetCategoryId")
            val response_forms=ralneRixDao.getFormLibrariesWithForms(start, limit, assetCategoryId)
            forms = response_forms as ArrayList<FormLibraryWithForms>
            val response = GlobalResponse(forms, "", "", null, null)
            AppUtils.logDebug("FormsLibrary>>>>>>>>>getlocal>>>>>>>size>>>>>>"+forms.size)

            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns the documents stored for one asset and slug. The database is opened before the try,
     * so an exception from getAppDatabase reaches the caller, while failures of the query or the
     * cast are caught.
     */
    override suspend fun getDocuments(
        assetId: String,
        slug: String
    ): Resource<GlobalResponse<ArrayList<Document>>> {
        val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
        var documentsList: ArrayList<Document>
        return try {
            val docs= database?.documentDao()?.getDocumentsByAssetIdAndSlug(assetId, slug)
            documentsList = docs as ArrayList<Document>
            val response = GlobalResponse(documentsList, "", "", null, null)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns one page of piping rows for a circuit, matched against the wrapped search pattern.
     * As in loadAssetRegisters, a null result makes the cast fail and produces the exception
     * response.
     */
    override suspend fun getPipings(
        circuitId: String,
        start: Int,
        limit: Int,
        search: String
    ): Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>> {

        return try {
            val newSearch = "%${search}%"
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            AppUtils.logDebug("getpipings>>>>>>>>>>>>>>>>>>>>>>>circuitId>>>>>$circuitId")
            AppUtils.logDebug("getpipings>>>>>>>>>>>>>>>>>>>>>>>start>>>>>$start")
            AppUtils.logDebug("getpipings>>>>>>>>>>>>>>>>>>>>>>>limit>>>>>$limit")
            AppUtils.logDebug("getpipings>>>>>>>>>>>>>>>>>>>>>>>newSearch>>>>>$newSearch")
            val pipingList= database?.cyvaTraCCDao()?.getAssetRegistersCCPipingByCircuit(circuitId, start, limit, newSearch)
            val data_pipingList= pipingList as ArrayList<CyvaTraCCPiping>
            val response = GlobalResponse(data_pipingList, "", "", null, MetaItem())
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Copies the rows from the injected subProjectDao into a new ArrayList, so no cast is needed
     * here.
     */
    override suspend fun getSubProjects2(): Resource<GlobalResponse<ArrayList<SubProject>>> {
        return try {
            val subProjectList = ArrayList<SubProject>()
            subProjectList.addAll(subProjectDao.getSubProjects())
            val response = GlobalResponse(subProjectList, "", "", null, MetaItem())
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns a single task when taskType is exactly "task"; any other value reads from task
     * history. There is no try/catch here, so a DAO exception propagates to the caller, and
     * whatever the DAO returns, including null, is wrapped as the payload.
     */
    override suspend fun getTask(taskId: String, taskType: String): Resource<GlobalResponse<Any?>?> {
        return if (taskType == "task") {
            val data: GlobalResponse<Any?> = GlobalResponse(taskDao.getTask(taskId), "", "", null, null)
            responseHandler.handleSuccess(data)
        } else {
            val data: GlobalResponse<Any?> =
                GlobalResponse(taskHistoryDao.getTaskHistory(taskId), "", "", null, null)
            responseHandler.handleSuccess(data)
        }
    }

    /**
     * Returns one page of tasks or task history plus two totals in MetaItem. totalAll is the
     * unfiltered count and totalSearch is the count under the current search and filters. For
     * current tasks, the page is also narrowed by technicalDueDate according to taskTypePriority,
     * so the returned list can be shorter than limit.
     */
    override suspend fun getTasks(
        start: Int,
        limit: Int,
        search: String,
        taskType: String,
        sortBy: String,
        sortOrder: String,
        filters: ArrayList<ItemList>,
        filterBy: String,
        assetCategoryId: String,
        taskTypePriority: String
    ): Resource<GlobalResponse<ArrayList<Any>>> {

        return try {
            UtilsFun.logDebug("tasks","getTasks: repository $taskType ")
            UtilsFun.logDebug("tasks","getTasks: search $search ")
            UtilsFun.logDebug("tasks","getTasks: sortBy $sortBy ")
            UtilsFun.logDebug("tasks","getTasks: filters $filters ")
            UtilsFun.logDebug("tasks","getTasks: filters $taskTypePriority ")

            val newSearch = "%${search}%"
            var taskList = ArrayList<Any>()
            val filteredList = ArrayList<String>()

            // The DAOs take only the ids of the selected filter items, not the ItemList objects.
            for (item in filters) {
                filteredList.add(item.itemId)
            }
            val totalCountAll: Int
            val totalCountSearch: Int
            // Only the exact string "taskHistory" selects the history tables; every other taskType
            // goes to the current task tables.
            if (taskType.equals("taskHistory")){
                val tasks= taskHistoryDao.getHistory(start, limit, newSearch, sortBy, sortOrder, filteredList, filterBy, assetCategoryId)
                taskList = tasks as ArrayList<Any>
                // Counting with "%%", an empty id list and an empty filterBy gives the total over
                // the whole asset category. The second count applies the real search and filters.
                // For example, 120 history rows of which 15 match "valve" give totalAll 120 and
                // totalSearch 15.
                totalCountAll = taskHistoryDao.getHistoryCount("%%", arrayListOf(), "", assetCategoryId)
                totalCountSearch = taskHistoryDao.getHistoryCount(newSearch, filteredList, filterBy, assetCategoryId)
            }else {
                AppUtils.logDebug("assetCategoryType>>>>${assetCategoryId}")
                val tasks= taskDao.getTasks(start, limit, newSearch, sortBy, sortOrder, filteredList, filterBy, assetCategoryId,taskTypePriority)

                taskList = tasks as ArrayList<Any>
                var taskSizeAll= taskDao.getTasksCount("%%", arrayListOf(), "", assetCategoryId,taskTypePriority)
                // totalSearch always comes from the DAO count, even though the returned list is
                // filtered further below.
                totalCountSearch= taskDao.getTasksCount(newSearch, filteredList, filterBy, assetCategoryId,taskTypePriority)
                // The total is the number of tasks on the page that pass the due date filter
                if(taskTypePriority!=null && taskTypePriority?.equals("upcoming")==true) {
                    // The same page is fetched again, and only tasks for which
                    // TaskDateUtils.isDueOrToday is true are kept. For example, a page of 10 tasks
                    // with 3 passing the check returns those 3. Each element is cast to TaskItem,
                    // so a different element type would throw and be caught.
                    val tasks= taskDao.getTasks(start, limit, newSearch, sortBy, sortOrder, filteredList, filterBy, assetCategoryId,taskTypePriority) as ArrayList<Any>

                    taskList = ArrayList()
                    for(taskitem in tasks){
                        if(TaskDateUtils.isDueOrToday((taskitem as TaskItem).technicalDueDate)){
                            taskList.add(taskitem)
                        }

                    }
                    taskSizeAll= taskList.size
                    // On later pages the count is rebuilt from the first page instead of the
                    // current one. For example, with start=20 and limit=10, rows 0–9 are fetched
                    // again and the ones passing isDueOrToday are counted.
                    if(start!=0) {
                        val tasks= taskDao.getTasks(0, limit, newSearch, sortBy, sortOrder, filteredList, filterBy, assetCategoryId,taskTypePriority) as ArrayList<TaskItem>

                        val countList=ArrayList<TaskItem>()
                        for(taskitem in tasks){
                            if(TaskDateUtils.isDueOrToday(taskitem.technicalDueDate)){
                                countList.add(taskitem)
                            }

                        }
                        taskSizeAll=countList.size
                    }

                }else{
                    UtilsFun.logDebug("handlingactivites","getTasks:   $start  $limit")
                    // This branch covers every taskTypePriority other than "upcoming". It keeps
                    // the complement of the branch above, that is, the tasks for which
                    // isDueOrToday is false. With the same 10-task page holding 3 passing tasks,
                    // it would return 7.
                    val tasks= taskDao.getTasks(start, limit, newSearch, sortBy, sortOrder, filteredList, filterBy, assetCategoryId,taskTypePriority) as ArrayList<Any>

                    taskList = ArrayList()
                    for(taskitem in tasks){
                        if(!TaskDateUtils.isDueOrToday((taskitem as TaskItem).technicalDueDate)){
                            taskList.add(taskitem)
                        }

                    }
                    taskSizeAll= taskList.size
                    // Past the first page, totalAll is recounted from offset 0 with the same
                    // limit, so it never exceeds limit.
                    if(start!=0) {
                        val tasks= taskDao.getTasks(0, limit, newSearch, sortBy, sortOrder, filteredList, filterBy, assetCategoryId,taskTypePriority) as ArrayList<TaskItem>

                        val countList=ArrayList<TaskItem>()
                        for(taskitem in tasks){
                            if(!TaskDateUtils.isDueOrToday(taskitem.technicalDueDate)){
                                countList.add(taskitem)
                            }

                        }
                        taskSizeAll=countList.size
                    }


                }
                // For current tasks, totalAll is the in-memory page count chosen above, while
                // totalSearch is the DAO count over all matches. With 57 matching tasks and 7 kept
                // on page one, the meta would show totalAll 7 and totalSearch 57.
                totalCountAll = taskSizeAll

            }

            // Both counts are set on a fresh MetaItem so the caller can tell the unfiltered total
            // from the search total.
            val metaItem= MetaItem()
            metaItem.totalAll = totalCountAll
            metaItem.totalSearch = totalCountSearch

            val response = GlobalResponse(taskList, "", "", null, metaItem)
            AppUtils.logDebug("TaskManagement>>>>>>>>>getlocal>>>>>>>size>>>>>>" + taskList.size)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }

    }

    /**
     * Gathers every master-data list kept on the device into one AssetRegisterSummary. Each DAO is
     * read in turn, and any failure in any read returns the exception response for the whole call.
     */
    override suspend fun getMasterData(): Resource<GlobalResponse<AssetRegisterSummary>> {
        return try {
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)

            //Get ServicesItem Master Data
            val serviceItems=database?.serviceItemDao()?.getDefaultServices()!!
            // The non-null assertion on the line above makes a missing database throw inside the
            // try. From here on, database is known to be non-null, which is why the calls below
            // use plain dots.
            val customServiceItems=database.serviceItemDao().getSubProjectSpecificServices()
            // Default services and sub-project-specific services are kept as two separate lists
            // inside ServiceData.
            val servicesData = ServiceData(serviceItems, customServiceItems)


            // Get AssetCategory Master Data
            val assetCategories = database.assetCategoryDao().getAssetCategories()

            // Get AssetClass Master Data
            val assetClasses = database.assetClassDao().getAssetClasses()


            // Get meta data or Master Data
            val disciplines = database.disciplineDao().getDisciplines()
            val subProjects = database.subProjectDao().getSubProjects()
            val systemItems = database.systemItemDao().getSystemItems()
            val userItems = database.userItemDao().getUserItems()
            val activityCriticalEquipment = database.activityCriticalEquipmentDao().getActivityCriticalEquiments()
            val activityCriticality: List<ActivityCriticality> =
                database.activityCriticalityDao().getActivityCriticalities()

            val activityIntrusive = database.activityIntrusiveDao().getActivityIntrusives()
            val activityPriority = database.activityPriorityDao().getActivityPriorities()
            val activityRegulatory = database.activityRegulatoryDao().getActivityRegulatories()

            val userPermissions = database.userPermissionDao().getUserPermissions()
            val inspectionTechniques = database.inspectionTechniqueDao().getInspectionTechniques()
            val hourPerDays = database.hourPerDayDao().getHourPerDay()

            val ccmDatabasePropertiesSiteSetups = database.ccmDatabasePropertiesSiteSetupDao().getCCMDatabasePropertiesSiteSetups()
            val ccmDatabasePropertiesSiteRdxTypes = database.ccmDatabasePropertiesSiteRdxTypeDao().getCCMDatabasePropertiesSiteRdxTypes()
            val ccmDatabasePropertiesSiteCpInstalled = database.ccmDatabasePropertiesSiteCpInstalledDao().getCCMDatabasePropertiesSiteCpInstalleds()
            val ccmDatabasePropertiesSiteReferenceElectrode = database.ccmDatabasePropertiesSiteReferenceElectrodeDao().getCCMDatabasePropertiesSiteReferenceElectrodes()
            val cpRemedialActions = database.cpRemedialActionDao().getCpRemedialActions()
            val cpIsoFlangeRemedialActions = database.cpIsoFLangeRemedialActionsDao().getIsoFlangeRemActions()
            val cpPotentialAssetShorted = database.cpPotentialAssetShortedDao().getCpPotentialAssetShorteds()
            val cpOneItemAssetShorted = database.cpOneItemAssetShortedDao().getCpOneItemAssetShorteds()

            val cpScopes = database.cpScopeDao().getCpScope()

            // All four component lists start empty because no component data is read from the
            // local database.
            val assetComponentData = AssetComponentData(ArrayList<AssetComponent>(), ArrayList<AssetComponent>(), ArrayList<AssetComponent>(), ArrayList<AssetComponent>())

            // Only the lists kept in the local database are filled; the others are passed empty
            val masterData =
                MasterData(
                    assetClasses, ArrayList(), disciplines, ArrayList(), ArrayList(), servicesData, subProjects,
                    systemItems, userItems,
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    activityCriticalEquipment, activityCriticality, activityIntrusive, activityPriority,
                    activityRegulatory, userPermissions, inspectionTechniques, hourPerDays,
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ccmDatabasePropertiesSiteSetups, ccmDatabasePropertiesSiteRdxTypes,
                    ccmDatabasePropertiesSiteCpInstalled, ccmDatabasePropertiesSiteReferenceElectrode,
                    cpRemedialActions, cpIsoFlangeRemedialActions, cpPotentialAssetShorted, cpOneItemAssetShorted,
                    cpScopes,
                    ArrayList(), ArrayList(), ArrayList(), assetComponentData,
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    database.systemsWithCCAssetsAndPiping().getSystemsWithCCAssetsAndPiping(),
                    database.systemsWithSeAssetsDao().getSystemsWithSeAssetsItems(), database.systemsWithCCAssets().getSystemsWithCCAssets(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    null, ArrayList(), ArrayList(), ArrayList(), database.dynamicLabelsDoa().getDynamicLabels(), ArrayList()
                )
            AppUtils.logDebug("responseData>>>>>>>>>>>>>>>assetRegisterCC>>>>>local>>>>>")

            // Looks up the stored user record using the id held in the session for this context.
            val userId = database.userDao()
                .getUserId(SessionKeys.getUserId(context))

            //Get CCM Locations
            var ccmLocations = database.ccmLocationDao().getCCMLocations()

            //Get CCM Activities
            var ccmActivities = database.ccmActivityDao().getCCMActivities()

            //Get LocationIdsObject
            var locationIdsObject = database.locationIdsObjectDao().getLocationIdsObject()

            // Combines the positional MasterData with asset categories, the user id, CCM
            // locations, CCM activities and the location-ids object, none of which fit into
            // MasterData's argument list.
            val masterDataResponse = AssetRegisterSummary(
                masterData,
                assetCategories,
                userId,
                ccmLocations,
                ccmActivities,
                locationIdsObject
            )

            // An empty MetaItem is attached because master data has no paging counts.
            val response = GlobalResponse(masterDataResponse, "", "", null, MetaItem())
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns every group stored for the sub-project. A null DAO result or a null database fails
     * the cast and gives the exception response.
     */
    override suspend fun getGroups(subProjectId:String): Resource<GlobalResponse<ArrayList<GroupItem>>> {

        return try {
            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            var groups = arrayListOf<GroupItem>()
            val groupList = database?.groupDao()?.getGroupsBySubProject(subProjectId)
            groups = groupList as ArrayList<GroupItem>

            val groupSummary = GlobalResponse(groups, "", "", null, MetaItem())

            responseHandler.handleSuccess(groupSummary)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }

    /**
     * Returns one page of AlleVo rows for an asset category, optionally narrowed to a set of
     * project asset ids.
     */
    override suspend fun getScopes(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        projectAssetIds: ArrayList<String>
    ): Resource<GlobalResponse<ArrayList<AlleVo>>> {
        return try {
            val newSearch = "%$search%"


            AppUtils.logDebug("getScopes>>>>>>>>>>>>>>>>>>>>>>>assetCategoryId>>>>>$assetCategoryId")
            AppUtils.logDebug("getScopes>>>>>>>>>>>>>>>>>>>>>>>start>>>>>$start")
            AppUtils.logDebug("getScopes>>>>>>>>>>>>>>>>>>>>>>>limit>>>>>$limit")
            AppUtils.logDebug("getScopes>>>>>>>>>>>>>>>>>>>>>>>newSearch>>>>>$newSearch")

            val database = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            var scopes = ArrayList<AlleVo>()
            // An empty projectAssetIds list means no narrowing, so the broader query is used
            // rather than one that would match nothing.
            if (projectAssetIds.isNotEmpty()){
                val sc= database?.alleVoDao()?.getScopesByProjectAssetIds(assetCategoryId, start, limit, newSearch,projectAssetIds)
                // Unlike the other methods, a null result here leaves the list empty and still
                // returns success instead of throwing.
                if (sc != null) {
                    scopes.addAll(sc)
                }
            }else{
                val sc= database?.alleVoDao()?.getScopes(assetCategoryId, start, limit, newSearch)
                if (sc != null) {
                    scopes.addAll(sc)
                }
            }

            // The scopes travel with an empty MetaItem, so no totals are reported to the pager.
            val scopeSummary = GlobalResponse(scopes, "", "", null, MetaItem())

            responseHandler.handleSuccess(scopeSummary)
        } catch (e: Exception) {
            responseHandler.handleException(e, false)
        }
    }


}
