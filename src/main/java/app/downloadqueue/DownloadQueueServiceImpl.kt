/*
 * Passes download-queue calls straight through to a repository and adds no logic of its own, so
 * paging, search and cancellation behave exactly as that repository defines them.
 */
package app.downloadqueue

import androidx.lifecycle.MutableLiveData
import app.downloadqueue.repository.DownloadQueueRepository
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

class DownloadQueueServiceImpl(val mDownloadQueueRepository: DownloadQueueRepository) : DownloadQueueService {
    override fun cancelRequest() {
        mDownloadQueueRepository.cancelRequest()
    }

    override fun getDownloadQueue(start: Int, limit: Int, search : String, searchBy : String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>?>>> {
        // The repository's LiveData is handed back as is.
        return mDownloadQueueRepository.getDownloadQueue(start, limit, search, searchBy)
    }
}
