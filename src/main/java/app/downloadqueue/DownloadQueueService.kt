/*
 * Defines a paged, searchable download-queue lookup that returns observable results, plus a way to
 * cancel pending lookups.
 */
package app.downloadqueue

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

interface DownloadQueueService {
    fun getDownloadQueue(start: Int, limit: Int, search : String, searchBy : String): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>?>>>
    fun cancelRequest()
}
