/*
 * Declares a paged, searchable download-queue read that reports through LiveData, and a call to
 * cancel it.
 */
package app.downloadqueue.repository

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

interface DownloadQueueRepository {
    fun getDownloadQueue(start: Int, limit: Int, search: String, searchBy: String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>?>>>
    fun cancelRequest()
}
