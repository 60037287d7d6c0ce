/*
 * Adapts UploadQueueRepository to UploadQueueSource by forwarding getPage and cancelRequest
 * unchanged, so paging, threading and the returned LiveData all come from the repository.
 */
package app.upload

import androidx.lifecycle.MutableLiveData
import app.uploadqueue.repository.UploadQueueRepository
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

class UploadQueueSourceImpl(
    private val mUploadQueueRepository: UploadQueueRepository): UploadQueueSource {

    override fun getPage(start: Int, limit: Int, search: String,
                         searchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>> {
        return mUploadQueueRepository.getPage(start, limit, search, searchBy)
    }

    override fun cancelRequest() {
        // This class keeps no state, so cancellation reaches only what the repository tracks.
        mUploadQueueRepository.cancelRequest()
    }
}
