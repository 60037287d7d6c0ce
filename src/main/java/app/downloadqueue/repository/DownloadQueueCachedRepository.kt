/*
 * Implements the download-queue contract from the local store alone, posting on the main thread
 * from an IO coroutine. Every call gets a new LiveData that receives loading, then the page, then
 * the count.
 */
package app.downloadqueue.repository

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the download queue from the local store: the page first, then its totals, each posted to
 * the same LiveData (SUCCESS, then SUCCESS_WITH_COUNT).
 */
class DownloadQueueCachedRepository(private val localDataSource: allevo.DownloadQueueRepository) : DownloadQueueRepository {

    /**
     * Shared parent of all launches. cancelChildren keeps it active, so the repository stays
     * usable after cancelRequest.
     */
    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    @Suppress("UNCHECKED_CAST")
    override fun getDownloadQueue(start: Int, limit: Int, search: String, searchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>?>>> {
        val liveData = MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>?>>>()
        scope.launch {
            withContext(Dispatchers.Main) { liveData.value = Resource.loading(null) }
            val page = localDataSource.fetchDownloadQueue(start, limit, search, searchBy)
            // The local source's Resource is cast unchecked. Because of erasure, a mismatched
            // payload is not caught here but where an observer reads it.
            withContext(Dispatchers.Main) { liveData.value = page as Resource<GlobalResponse<ArrayList<AlleVo>?>> }
            // Gets the same start, limit and filters as the page query, and runs only after the
            // page has been posted.
            val count = localDataSource.fetchDownloadQueueCount(start, limit, search, searchBy)
            withContext(Dispatchers.Main) { liveData.value = count as Resource<GlobalResponse<ArrayList<AlleVo>?>> }
        }
        return liveData
    }

    override fun cancelRequest() {
        job.cancelChildren()
    }
}
