/*
 * Runs each getPage call as a coroutine on the IO dispatcher and posts its states into a new
 * LiveData made for that call: loading, then the page, then the count, so an observer sees up to
 * three values in that order. Every coroutine is a child of one Job, which cancelRequest uses to
 * stop all pending loads at once.
 */
package app.uploadqueue.repository

import androidx.lifecycle.MutableLiveData
import app.uploadqueue.UploadQueueLocalDataSource
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the upload queue from the local store: the page first, then the pending count, each
 * posted to the same LiveData (SUCCESS, then SUCCESS_WITH_COUNT).
 */
class UploadQueueRepositoryImpl(private val localDataSource: UploadQueueLocalDataSource) : UploadQueueRepository {

    /**
     * cancelChildren leaves this Job active, so getPage keeps working after cancelRequest.
     */
    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    override fun getPage(start: Int, limit: Int, search: String, searchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        val liveData = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()
        scope.launch {
            withContext(Dispatchers.Main) { liveData.value = Resource.loading(null) }
            val page = localDataSource.getUploadQueue(start, limit, search, searchBy)
            // A null result posts nothing and the previous value stays.
            withContext(Dispatchers.Main) { page?.let { liveData.value = it } }
            val count = localDataSource.countUploadQueue(start, limit, search, searchBy)
            withContext(Dispatchers.Main) { count?.let { liveData.value = it } }
        }
        return liveData
    }

    override fun cancelRequest() {
        job.cancelChildren()
    }
}
