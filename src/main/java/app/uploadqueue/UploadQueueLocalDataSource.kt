/*
 * Declares two suspending reads that take the same page, limit, search and search-by arguments;
 * either may return null instead of a Resource.
 */
package app.uploadqueue

import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface UploadQueueLocalDataSource {
    suspend fun getUploadQueue(locationPage: Int, limit: Int, search: String, searchBy: String): Resource<GlobalResponse<ArrayList<Any>>>?
    suspend fun countUploadQueue(locationPage: Int, limit: Int, search: String, searchBy: String): Resource<GlobalResponse<ArrayList<Any>>>?
}
