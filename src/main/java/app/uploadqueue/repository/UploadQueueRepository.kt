/*
 * getPage returns a LiveData that is filled later, and cancelRequest stops loads still running
 * from earlier getPage calls.
 */
package app.uploadqueue.repository

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface UploadQueueRepository {
    fun getPage(start: Int, limit: Int, search: String, searchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<Any>>>>
    fun cancelRequest()
}
