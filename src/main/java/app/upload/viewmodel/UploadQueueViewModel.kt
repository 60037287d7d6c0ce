/*
 * Upload-queue view model that passes paged search requests and cancellation to UploadQueueSource.
 * It also holds a string state that the screen sets and observes.
 */
package app.upload.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.upload.UploadQueueSource
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import javax.inject.Inject

class UploadQueueViewModel @Inject constructor(private val uploadQueueUseCase: UploadQueueSource) :
    BaseViewModel() {

    var stateLiveData = MutableLiveData<String>()
    var resultLiveData = MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>()

    fun searchItems(start: Int, limit: Int, search: String, searchBy: String) {
        // Each search swaps in a new LiveData from getPage, so observers must re-attach to receive
        // its results.
        resultLiveData = uploadQueueUseCase.getPage(start, limit, search, searchBy)
    }

    fun cancelRequest() {
        uploadQueueUseCase.cancelRequest()
    }

    fun setState(state: String) {
        stateLiveData.value = state
    }

}
