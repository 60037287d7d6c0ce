/*
 * Loads document registers for the given filters and hands the results to callers through LiveData
 * holders. Each query launches one coroutine on a shared IO scope, which first publishes a loading
 * state, then the page result, and then, only when disciplineId is 0, a meta result.
 * searchDocuments and listDocuments share this flow and differ only in which field remembers the
 * newest holder. Values are set on the main dispatcher, and cancelRequest stops all coroutines in
 * flight at once.
 */
package app.documents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.document.AlleVoSource
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource
import com.elrato.android.utils.AppUtils
import data.allevo.AlleVoDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class DocumentRepositoryImpl(
    private val remoteDataSource: AlleVoSource,
    private val localDataSource: AlleVoDataSource,
    private val context: Context
) : DocumentRepository {

    /**
     * Replaced by the holder made on each listDocuments call, so it always points at the newest
     * one.
     */
    private var documentsLiveData =
        MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    private var cachedLiveData =
        MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    /**
     * Replaced on each searchDocuments call; the coroutine writes to its own local holder, not to
     * this field.
     */
    private var searchLiveData =
        MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()

    /**
     * Coroutine Job and Scope
     */
    private val scope: CoroutineScope
    /**
     * Parent of every coroutine launched through scope, so cancelling its children stops all
     * running queries together.
     */
    private val job = Job()

    init {
        // Running on Dispatchers.IO keeps the data source calls off the main thread; only the
        // LiveData writes switch to Main.
        scope = CoroutineScope(Dispatchers.IO + job)
    }

    override fun searchDocuments(
        assetCategoryId: String,
        disciplineId: Int,
        siteId: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {

        // A new holder per call means an older query, still running, keeps writing to the holder
        // its caller got and never to this one.
        val searchLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()
            .also { this.searchLiveData = it }

        scope.launch {
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, so every write runs inside
                // withContext(Dispatchers.Main).
                searchLiveData.value = Resource.loading(null)
            }

            val paged = localDataSource.getDocumentRegistersPage(
                assetCategoryId,
                disciplineId,
                siteId,
                search,
                searchBy,
                syncStatus,
                categorySlug,
                projectAssetId
            )
            withContext(Dispatchers.Main) {
                try {
                    searchLiveData.value = paged
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }

            // meta is only loaded when disciplineId is 0
            if (disciplineId != 0) return@launch

            // For disciplineId 0, observers see three values in turn (loading, page, meta), and
            // meta takes the place of the page; for disciplineId 5 they see only loading and then
            // the page.
            val meta = localDataSource.getDocumentRegistersMeta(
                assetCategoryId,
                disciplineId,
                siteId,
                search,
                searchBy,
                syncStatus
            )
            withContext(Dispatchers.Main) {
                try {
                    searchLiveData.value = meta
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }
        }

        return searchLiveData
    }


    override fun listDocuments(
        assetCategoryId: String,
        disciplineId: Int,
        siteId: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {

        // Same flow as searchDocuments, so a change to one method will likely be needed in the
        // other too.
        val documentsLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>()
            .also { this.documentsLiveData = it }

        scope.launch {
            withContext(Dispatchers.Main) {
                documentsLiveData.value = Resource.loading(null)
            }

            val paged = localDataSource.getDocumentRegistersPage(
                assetCategoryId,
                disciplineId,
                siteId,
                search,
                searchBy,
                syncStatus,
                categorySlug,
                projectAssetId
            )
            withContext(Dispatchers.Main) {
                try {
                    documentsLiveData.value = paged
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }

            // meta is only loaded when disciplineId is 0
            if (disciplineId != 0) return@launch

            // Receives the same filters as the page query except categorySlug and projectAssetId.
            val meta = localDataSource.getDocumentRegistersMeta(
                assetCategoryId,
                disciplineId,
                siteId,
                search,
                searchBy,
                syncStatus
            )
            withContext(Dispatchers.Main) {
                try {
                    documentsLiveData.value = meta
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }
        }

        return documentsLiveData
    }

    override fun cancelRequest() {
        // cancelChildren, unlike cancel, leaves job active, so later calls can still launch on the
        // same scope.
        job.cancelChildren()
    }
}
