/*
 * Holds document-list results from DocumentRegisterUseCase as LiveData for the UI. Each fetch
 * method replaces the matching LiveData field with the object the use case returns, rather than
 * posting into the existing one. Observers must therefore be attached after the fetch call, and a
 * second fetch leaves earlier observers on the old object. cancelRequest is passed straight to the
 * use case.
 */
package app.documents2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource
import javax.inject.Inject
import usecase.DocumentRegisterUseCase

class AlleVoViewModel @Inject constructor(private val alleVoUseCase: DocumentRegisterUseCase) :
    BaseViewModel() {

    var searchResponse: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> =
        MutableLiveData()
    var syncedDocumentResponse: MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> =
        MutableLiveData()

    fun fetchDocuments(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ) {
        // Observers registered on searchResponse before this assignment keep watching the previous
        // LiveData and see none of these results.
        searchResponse =
            alleVoUseCase.fetchDocuments(
                assetCategoryId,
                start,
                limit,
                search,
                searchBy,
                syncStatus,
                categorySlug,
                projectAssetId
            )
    }

    fun fetchSyncedDocuments(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ) {
        syncedDocumentResponse =
            alleVoUseCase.fetchSyncedDocuments(
                assetCategoryId,
                start,
                limit,
                search,
                searchBy,
                syncStatus,
                categorySlug,
                projectAssetId
            )
    }

    /**
     * Only forwards to the use case; what gets cancelled is decided there.
     */
    fun cancelRequest() {
        alleVoUseCase.cancelRequest()
    }
}
