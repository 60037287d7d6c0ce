/*
 * Declares paged, searchable retrieval of upload queue entries as LiveData, plus request
 * cancellation.
 */
package app.upload

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface UploadQueueSource {
    fun getPage(start: Int, limit: Int, search: String, searchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>
    fun cancelRequest()
}
