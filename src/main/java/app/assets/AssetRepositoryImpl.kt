/*
 * Serves asset lists, asset forms, detail options, tag summaries, form libraries, documents,
 * groups and search suggestions to callers as LiveData, filling each from a query on the local
 * data source. Every getter takes the same path: it swaps in a new MutableLiveData field and
 * launches a coroutine on the shared IO scope. That coroutine switches to the main thread to post
 * a loading Resource, runs the local query on IO, then switches back to post the Resource the
 * query returned. All getters share one background job, so cancelRequest stops every load still in
 * progress at once. Callers should observe the instance a getter returns, because a later call
 * never updates an earlier instance.
 */
package app.assets

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.cyvatra.data.CyvaTraApi
import app.cyvatra.remote.CyvaTraRemoteSource
import app.forms.LanneRioSummary
import app.response.ResponseData
import common.resource.Resource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.utils.AppUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Holds one LiveData field per getter and one coroutine scope shared by all of them. Each query
 * returns a complete Resource that is posted unchanged, so any status other than the initial
 * loading one is decided by the local data source.
 */
class AssetRepositoryImpl(
    private val remoteDataSource: CyvaTraRemoteSource,
    private val localDataSource: CyvaTraApi,
    private val context: Context,
) : AssetRepository {

    /**
     * Each getter replaces its field with a fresh instance on every call. Apart from getAssets and
     * searchAssetIds, which post into the instance they return, its coroutine reads the field
     * when it posts, not at launch. So if such a call is still running when the same getter is
     * called again, its result goes into the newer instance, and the older instance keeps its
     * loading state.
     */
    private var assetListLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
    /**
     * Filled by getAssetForm with the result of getCyvaTra.
     */
    private var assetLiveData = MutableLiveData<Resource<GlobalResponse<ResponseData>>>()
    /**
     * Holds the getCyvaTraConfig result that getNewAssetForm posts.
     */
    private var summaryLiveData = MutableLiveData<Resource<GlobalResponse<ResponseData>>>()
    /**
     * Filled by getAssetsByCircuit with the result of searchAssetRegisters.
     */
    private var circuitLiveData = MutableLiveData<Resource<GlobalResponse<ResponseData>>>()
    /**
     * Filled by getFormLibraries with one page of libraries from the local source.
     */
    private var formLibrariesLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>()
    /**
     * Filled by getAssetDetail with the result of getCyvaTraOptions.
     */
    private var assetFieldLiveData = MutableLiveData<Resource<GlobalResponse<Any>>>()
    /**
     * Filled by getLanneRioSummary with the result of getAssetTagDetails.
     */
    private var tagLiveData = MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>()
    /**
     * Filled by getDocumentsByAssetIdAndSlug with the result of getAssetDocuments.
     */
    private var documentsLiveData =
        MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>()
    /**
     * Filled by getGroups with the result of searchGroupItems.
     */
    private var groupsLiveData = MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>>()
    /**
     * Filled by searchAssetIds with the result of getSearchSuggestions.
     */
    private var searchIdsLiveData =
        MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>>()


    /*Creates a Job which is a cancellable background work.*/
    private val backgroundJob: CompletableJob = Job()

    /*Creates a CoroutineScope on the IO dispatcher, bound to the background job.*/
    private val coroutineScope = CoroutineScope(Dispatchers.IO + backgroundJob)


    /**
     * Loads one page of assets from the local source and, for the first page only, posts a second
     * local search result into the same LiveData. The returned instance sees loading, then the
     * page, then the search result when page is 0. So page 0 yields three values in a row, while
     * page 3 yields two: loading and the page.
     */
    override fun getAssets(
        assetCategoryId: String,
        assetCategoryType: String,
        page: Int,
        pageSize: Int,
        search: String,
        searchBy: String,
        sortBy: String,
        sortOrder: String,
        filters: List<ItemList>,
        filterBy: String,
        carryOnEnabled: Boolean,
        carryOnIds: ArrayList<String>,
        filetrSearchBy: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {

        // A fresh instance per call keeps this query's loading state and results apart from any
        // list an observer already holds.
        assetListLiveData =
            MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
        // Captured locally so this coroutine posts into the instance it returns, even if another
        // getAssets call swaps the field while this one runs.
        val liveData = assetListLiveData

        // launch returns at once, so the caller receives the LiveData before any value is set. The
        // query and the posts run later.
        coroutineScope.launch {
            // LiveData.value may only be set on the main thread, so every post in this class
            // switches to Dispatchers.Main. The queries in between run on the IO dispatcher of the
            // scope.
            withContext(Dispatchers.Main) {
                liveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localResult =
                localDataSource.getCyvaTraPage(
                    assetCategoryType,
                    page,
                    pageSize,
                    search,
                    sortBy,
                    sortOrder,
                    filters,
                    filterBy,
                    carryOnEnabled,
                    carryOnIds,
                    filetrSearchBy
                )

            // The page Resource is posted as is, so its status and data come entirely from
            // getCyvaTraPage.
            withContext(Dispatchers.Main) {
                try {
                    liveData.value = localResult

                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }

            // Only the first page runs the second local query.
            if (page == 0) {
                // This second result replaces the page from getCyvaTraPage as the current
                // value. An observer attached late sees only this one.
                val searchResult = localDataSource.searchCyvaTraList(
                    assetCategoryType,
                    page,
                    pageSize,
                    search,
                    sortBy,
                    sortOrder,
                    filters,
                    filterBy,
                    carryOnEnabled,
                    carryOnIds,
                    filetrSearchBy
                )
                // This post runs on the main thread after the first one. An observer that is
                // active through both receives the page result first, then the search result.
                withContext(Dispatchers.Main) {
                    try {
                        liveData.value = searchResult

                    } catch (throwable: HttpException) {
                        AppUtils.handleException(throwable)
                    } catch (throwable: Throwable) {
                        AppUtils.handleException(throwable)
                    }
                }
            }
        }

        return assetListLiveData
    }


    /**
     * Posts loading, then the getAssetTagDetails result for the given sub-project, category, class
     * slug and tag name.
     */
    override fun getLanneRioSummary(
        subProjectId: String,
        assetCategoryId: String,
        assetClassSlug: String,
        assetTagName: String,
    ): MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>> {

        tagLiveData =
            MutableLiveData<Resource<GlobalResponse<LanneRioSummary>>>()

        coroutineScope.launch {

            withContext(Dispatchers.Main) {
                tagLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localResult =
                localDataSource.getAssetTagDetails(
                    subProjectId,
                    assetCategoryId,
                    assetClassSlug,
                    assetTagName
                )

            withContext(Dispatchers.Main) {
                try {
                    // The field is read here, after the query has finished, not when the coroutine
                    // was launched.
                    tagLiveData.value = localResult

                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)

                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)

                }
            }
        }
        return tagLiveData
    }

    /**
     * Fetches suggested id strings for a search text and its filters from the local source. It
     * takes no paging arguments, so each call posts exactly two values: loading, then one result.
     */
    override fun searchAssetIds(
        assetCategoryType: String,
        search: String,
        filters: List<ItemList>,
        filterBy: String,
        filetrSearchBy: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>> {
        // Replaced per call like the other fields. Each search posts only into the instance it
        // returns.
        searchIdsLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<String>>>>()
        val liveData = searchIdsLiveData

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                liveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localSearchResult =
                localDataSource.getSearchSuggestions(
                    assetCategoryType,
                    search,
                    filters,
                    filterBy,
                    filetrSearchBy
                )

            withContext(Dispatchers.Main) {
                try {
                    // Posting to the captured instance means a slow earlier search cannot
                    // overwrite the suggestions of a newer one.
                    liveData.value = localSearchResult
                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }

        return searchIdsLiveData
    }


    /**
     * fromServer is only passed on to getCyvaTra. The data still comes from localDataSource
     * whichever value it has.
     */
    override fun getAssetForm(
        fromServer: Boolean,
        assetId: String,
        assetCategoryType: String,
    ): MutableLiveData<Resource<GlobalResponse<ResponseData>>> {

        assetLiveData =
            MutableLiveData<Resource<GlobalResponse<ResponseData>>>()

        coroutineScope.launch {

            withContext(Dispatchers.Main) {
                assetLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localResult =
                localDataSource.getCyvaTra(fromServer, assetId, assetCategoryType)

            withContext(Dispatchers.Main) {
                try {
                    assetLiveData.value = localResult

                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)

                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)

                }
            }
        }
        return assetLiveData
    }


    /**
     * Posts the getCyvaTraOptions result for one asset and slug. The payload is typed Any, so
     * observers decide how to read it.
     */
    override fun getAssetDetail(
        assetId: String,
        slug: String,
    ): MutableLiveData<Resource<GlobalResponse<Any>>> {
        assetFieldLiveData = MutableLiveData<Resource<GlobalResponse<Any>>>()

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                assetFieldLiveData.value =
                    Resource.loading(null)
            }

            // Load the data from the local data source
            val localDetailResult =
                localDataSource.getCyvaTraOptions(assetId, slug)

            withContext(Dispatchers.Main) {
                try {
                    assetFieldLiveData.value = localDetailResult
                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }

        return assetFieldLiveData
    }


    /**
     * Takes no arguments, so every call runs the same getCyvaTraConfig query and posts into a new
     * summaryLiveData.
     */
    override fun getNewAssetForm(): MutableLiveData<Resource<GlobalResponse<ResponseData>>> {

        summaryLiveData =
            MutableLiveData<Resource<GlobalResponse<ResponseData>>>()

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                summaryLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localResult =
                localDataSource.getCyvaTraConfig()

            withContext(Dispatchers.Main) {
                try {
                    summaryLiveData.value = localResult

                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)

                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)

                }
            }
        }

        return summaryLiveData
    }


    /**
     * page and pageSize go straight to the local query. Pages are not merged here: each page
     * arrives in its own LiveData, so a caller building a longer list must append the pages
     * itself.
     */
    override fun getFormLibraries(
        page: Int,
        pageSize: Int,
        assetCategoryId: String,
        assetClassSlug: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>> {
        formLibrariesLiveData =
            MutableLiveData<Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>>()

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                formLibrariesLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localFormResult =
                localDataSource.getFormLibraries(page, pageSize, assetCategoryId, assetClassSlug)

            withContext(Dispatchers.Main) {
                try {
                    formLibrariesLiveData.value = localFormResult

                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)

                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)

                }
            }
        }

        return formLibrariesLiveData
    }

    /**
     * Searches asset registers narrowed by sub-project, system and circuit ids, a category type
     * and a search text, with the same paging arguments as the other list queries.
     */
    override fun getAssetsByCircuit(
        subProjectId: String,
        systemId: String,
        circuitId: String,
        assetCategoryType: String,
        page: Int,
        pageSize: Int,
        search: String,
    ): MutableLiveData<Resource<GlobalResponse<ResponseData>>> {
        circuitLiveData =
            MutableLiveData<Resource<GlobalResponse<ResponseData>>>()

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                circuitLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localResult =
                localDataSource.searchAssetRegisters(
                    subProjectId,
                    systemId,
                    circuitId,
                    assetCategoryType,
                    page,
                    pageSize,
                    search
                )

            withContext(Dispatchers.Main) {
                try {
                    circuitLiveData.value = localResult

                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)

                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)

                }
            }
        }

        return circuitLiveData
    }

    /**
     * Posts the documents that getAssetDocuments returns for one asset id and slug.
     */
    override fun getDocumentsByAssetIdAndSlug(
        assetId: String,
        slug: String,
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>> {
        documentsLiveData =
            MutableLiveData<Resource<GlobalResponse<ArrayList<Document>>>>()

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                documentsLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localDocResult =
                localDataSource.getAssetDocuments(assetId, slug)

            withContext(Dispatchers.Main) {
                try {
                    documentsLiveData.value = localDocResult
                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }

        return documentsLiveData
    }

    /**
     * search comes first here, ahead of subProjectId, in the same order searchGroupItems takes its
     * arguments.
     */
    override fun getGroups(
        search: String,
        subProjectId: String,
        page: Int,
        pageSize: Int,
    ): MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>> {
        groupsLiveData = MutableLiveData<Resource<GlobalResponse<List<GroupItem>>>>()

        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                groupsLiveData.value = Resource.loading(null)
            }

            // Load the data from the local data source
            val localDocResult =
                localDataSource.searchGroupItems(search, subProjectId, page, pageSize)

            withContext(Dispatchers.Main) {
                try {
                    groupsLiveData.value = localDocResult
                } catch (throwable: HttpException) {
                    AppUtils.handleException(throwable)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }

        return groupsLiveData
    }

    /**
     * Cancels every coroutine the getters have launched but leaves backgroundJob itself active, so
     * later getter calls still run.
     */
    override fun cancelRequest() {
        // A cancelled coroutine stops at its next withContext, because withContext is cancellable.
        // A LiveData that already shows loading therefore keeps that state and never receives a
        // result.
        backgroundJob.cancelChildren()
    }


}
