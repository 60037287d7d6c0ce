/*
 * Declares how the download queue is read: one call returns a page of AlleVo items, the other
 * returns totals.
 */
package allevo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

interface DownloadQueueRepository {
    suspend fun fetchDownloadQueue(start: Int, limit: Int, search: String, searchBy : String): Resource<GlobalResponse<ArrayList<AlleVo>>>
    /**
     * Returns the same wrapped type as fetchDownloadQueue, but callers read the totals from its
     * meta.
     */
    suspend fun fetchDownloadQueueCount(start: Int, limit: Int, search: String, searchBy : String): Resource<GlobalResponse<ArrayList<AlleVo>>>
}
