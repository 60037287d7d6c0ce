/*
 * Declares the document register's data operations: two paged, filtered document fetches, each
 * returning a LiveData of a Resource-wrapped result list, and a cancel of the pending request.
 */
package usecase

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

interface DocumentRegisterUseCase {

    fun fetchDocuments(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Takes the same parameters as fetchDocuments; the implementation serves it from a different
     * repository call.
     */
    fun fetchSyncedDocuments(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    /**
     * Stops whatever request is in flight.
     */
    fun cancelRequest()
}
