/*
 * Hands document register requests straight to a DocumentRepository. Each method forwards its
 * arguments unchanged and in the same order, then returns the repository's LiveData as it is, so
 * callers observe the repository's own stream and no state is kept here.
 */
package usecase

import androidx.lifecycle.MutableLiveData
import app.documents.DocumentRepository
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

/**
 * The search results and the synced list come from the repository's two LiveData streams, so the
 * view model's two results stay apart.
 */
class DocumentRegisterUseCaseImpl(
    private val repository: DocumentRepository
) : DocumentRegisterUseCase {

    override fun fetchDocuments(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // Six of the eight arguments are Strings, so a swapped pair still compiles; keep this
        // order in step with searchDocuments' parameter list.
        return repository.searchDocuments(assetCategoryId, start, limit, search, searchBy, syncStatus, categorySlug, projectAssetId)
    }

    override fun fetchSyncedDocuments(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>> {
        // Takes the same argument order as searchDocuments above; the same care applies.
        return repository.listDocuments(assetCategoryId, start, limit, search, searchBy, syncStatus, categorySlug, projectAssetId)
    }

    override fun cancelRequest() {
        // Cancelling is left wholly to the repository; nothing here tracks which fetch is pending.
        repository.cancelRequest()
    }
}
