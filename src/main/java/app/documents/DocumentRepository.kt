/*
 * Declares document-register queries that report through a LiveData of Resource, plus a call to
 * cancel them.
 */
package app.documents

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

/**
 * Document-register queries, served by DocumentRepositoryImpl.
 */
interface DocumentRepository {

    /**
     * Takes the same eight filters as listDocuments and returns the same type. The interface
     * itself does not set the two apart.
     */
    fun searchDocuments(
        assetCategoryId: String,
        disciplineId: Int,
        siteId: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    fun listDocuments(
        assetCategoryId: String,
        disciplineId: Int,
        siteId: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<AlleVo>>>>

    fun cancelRequest()
}
