/*
 * Serves asset, task, document, form-library, piping and project data to callers as LiveData,
 * reading every result from the local data source. Each getter makes a new MutableLiveData and
 * launches a coroutine on the shared IO scope. That coroutine sets a loading state on the main
 * thread, calls the local data source off the main thread, then sets the returned Resource on the
 * main thread. All coroutines share one parent Job, so cancelRequest stops every in-flight load at
 * once, and the scope still accepts later calls.
 */
package app.sydatix

import androidx.lifecycle.MutableLiveData
import models.AssetRegisterSummary
import app.remote.RemoteDataSource
import app.repository.LocalDataSource
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Callers should observe the LiveData that each getter returns. Every call replaces the matching
 * field with a new object, so a field holds only the latest request.
 */
class AssetRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource
) : CyvaTraRepository {

    /**
     * Holds the LiveData from the latest getTaskList call. A new call swaps in a fresh object, and
     * observers of an earlier one keep theirs.
     */
    private var tasks: MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> = MutableLiveData()
    /**
     * Parent of every coroutine launched by scope. It is never cancelled itself, only its
     * children, so the scope keeps working after cancelRequest.
     */
    private val job = Job()
    /**
     * Coroutines start on the IO dispatcher, so the data-source calls run off the main thread.
     * They switch to Main only to set LiveData values.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * This field and the ones below each hold the LiveData from the most recent call of one
     * getter.
     */
    private var summary: MutableLiveData<Resource<GlobalResponse<AssetRegisterSummary>>> =
        MutableLiveData()
    private var assetGroups: MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> = MutableLiveData()
    private var piping: MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>> =
        MutableLiveData()
    private var documentRegisters: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> =
        MutableLiveData()
    private var subProjects: MutableLiveData<Resource<GlobalResponse<ArrayList<SubProject>>>> =
        MutableLiveData()
    private var taskDetail: MutableLiveData<Resource<GlobalResponse<Any>>> = MutableLiveData()
    private var documents: MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>> =
        MutableLiveData()
    private var groupItems: MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>> =
        MutableLiveData()
    private var formLibraries: MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>> =
        MutableLiveData()

    override fun getCircuitPiping(
        circuitId: String,
        page: Int,
        pageSize: Int,
        search: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>> {
        // A local val is captured, so this coroutine writes its loading and result only to the
        // object returned here, even if a later call replaces piping.
        val result = MutableLiveData<Resource<GlobalResponse<ArrayList<CyvaTraCCPiping>>>>()
        piping = result
        scope.launch {
            // LiveData.value may only be set on the main thread. Setting loading first means
            // observers see it before the result.
            withContext(Dispatchers.Main) { result.value = Resource.loading(null) }
            // page, pageSize and search pass through unchanged. For example, page 2 with pageSize
            // 20 asks the data source for that page, and no paging arithmetic happens in this
            // class.
            val response = localDataSource.getPipings(circuitId, page, pageSize, search)
            withContext(Dispatchers.Main) {
                try {
                    result.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        // Returned at once, before the coroutine finishes. Observers first get whatever value has
        // been set by then: none, loading, or the result.
        return result
    }

    override fun getRalneRix(
        page: Int,
        pageSize: Int,
        assetCategoryId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>> {
        // The field is replaced before launch, and the coroutine below reads the field when it
        // runs.
        formLibraries = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { formLibraries.value = Resource.loading(null) }
            // Loads form libraries for one asset category, one page at a time.
            val response = localDataSource.getFormLibraries(page, pageSize, assetCategoryId)
            withContext(Dispatchers.Main) {
                try {
                    formLibraries.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return formLibraries
    }

    override fun getAssetsByGroup(
        subProjectId: String,
        assetSlug: String,
        page: Int,
        pageSize: Int,
        search: String,
        groupId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        assetGroups = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { assetGroups.value = Resource.loading(null) }
            // Six filters go to the data source in the same order as this method's parameters.
            val response = localDataSource.loadAssetRegisters(
                subProjectId, assetSlug, page, pageSize, search, groupId
            )
            withContext(Dispatchers.Main) {
                try {
                    // Generic type arguments are erased at runtime, so this cast checks only that
                    // response is a Resource, not the element type of the list.
                    assetGroups.value = response as Resource<GlobalResponse<ArrayList<Any>>>
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return assetGroups
    }

    override fun cancelRequest() {
        // Cancels every coroutine launched on scope but keeps the parent Job active. A coroutine
        // cancelled before its final withContext never sets its result, so its LiveData keeps the
        // loading value.
        job.cancelChildren()
    }

    override fun getGroupItems(subProjectId: String): MutableLiveData<Resource<GlobalResponse<ArrayList<GroupItem>>>> {
        // Group items are looked up by sub-project id alone, with no paging.
        groupItems = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { groupItems.value = Resource.loading(null) }
            val response = localDataSource.getGroups(subProjectId)
            withContext(Dispatchers.Main) {
                try {
                    groupItems.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return groupItems
    }

    override fun getTaskList(
        page: Int,
        pageSize: Int,
        search: String,
        taskType: String,
        sortBy: String,
        sortOrder: String,
        filters: ArrayList<ItemList>,
        filterBy: String,
        assetCategoryId: String,
        taskTypePriority: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        tasks = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { tasks.value = Resource.loading(null) }
            // Ten arguments go to getTasks in the same order as this method's parameters. Filters
            // are passed as the same list object the caller supplied.
            val response = localDataSource.getTasks(
                page, pageSize, search, taskType, sortBy, sortOrder,
                filters, filterBy, assetCategoryId, taskTypePriority
            )
            withContext(Dispatchers.Main) {
                try {
                    tasks.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return tasks
    }

    override fun getTaskDetails(
        taskId: String,
        taskType: String
    ): MutableLiveData<Resource<GlobalResponse<Any>>> {
        // A new LiveData per call means one detail screen's observer does not receive another
        // task's result.
        taskDetail = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { taskDetail.value = Resource.loading(null) }
            val response = localDataSource.getTask(taskId, taskType)
            withContext(Dispatchers.Main) {
                try {
                    // As with the asset-group cast, only the Resource class is checked at runtime,
                    // and the payload stays typed as Any.
                    taskDetail.value = response as Resource<GlobalResponse<Any>>
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return taskDetail
    }

    override fun getSummary(): MutableLiveData<Resource<GlobalResponse<AssetRegisterSummary>>> {
        // Summary takes no arguments, so each call repeats the same master-data load into a fresh
        // LiveData.
        summary = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { summary.value = Resource.loading(null) }
            // The summary comes from getMasterData, which returns a Resource of
            // AssetRegisterSummary that is set unchanged.
            val response = localDataSource.getMasterData()
            withContext(Dispatchers.Main) {
                try {
                    summary.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return summary
    }

    override fun getDocumentsByAssetIdAndSlug(
        assetId: String,
        slug: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>> {
        // Documents are selected by both asset id and slug.
        documents = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { documents.value = Resource.loading(null) }
            val response = localDataSource.getDocuments(assetId, slug)
            withContext(Dispatchers.Main) {
                try {
                    documents.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return documents
    }

    override fun getSubProjects(): MutableLiveData<Resource<GlobalResponse<ArrayList<SubProject>>>> {
        // Sub-projects take no arguments. Each call reloads the full set into a new LiveData.
        subProjects = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { subProjects.value = Resource.loading(null) }
            // The returned Resource is set as-is, without filtering or mapping.
            val response = localDataSource.getSubProjects2()
            withContext(Dispatchers.Main) {
                try {
                    subProjects.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        return subProjects
    }

    override fun getDocumentRegisters(
        assetCategoryId: String,
        page: Int,
        pageSize: Int,
        search: String,
        projectAssetIds: ArrayList<String>
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // Paging and search work as in the other list getters.
        documentRegisters = MutableLiveData()
        scope.launch {
            withContext(Dispatchers.Main) { documentRegisters.value = Resource.loading(null) }
            // projectAssetIds is forwarded as the same list object, after the paging and search
            // arguments.
            val response =
                localDataSource.getScopes(
                    assetCategoryId, page, pageSize, search, projectAssetIds
                )
            withContext(Dispatchers.Main) {
                try {
                    documentRegisters.value = response
                } catch (error: HttpException) {
                    AppUtils.handleException(error)
                } catch (error: Throwable) {
                    AppUtils.handleException(error)
                }
            }
        }
        // Returned before loading completes. Callers should observe this object rather than read
        // the field later, because a later call replaces the field.
        return documentRegisters
    }
}
