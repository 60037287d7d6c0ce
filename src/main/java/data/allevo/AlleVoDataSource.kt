/*
 * Declares two suspend queries for document registers, both wrapped in Resource: one returns a
 * page of rows, and the other returns the counts for the same filters.
 */
package data.allevo

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import common.resource.Resource

interface AlleVoDataSource {
    suspend fun getDocumentRegistersPage(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String,
        categorySlug: String,
        projectAssetId: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>>

    /**
     * Unlike the page query, this takes no categorySlug or projectAssetId.
     */
    suspend fun getDocumentRegistersMeta(
        assetCategoryId: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String,
        syncStatus: String
    ): Resource<GlobalResponse<ArrayList<AlleVo>>>

}
