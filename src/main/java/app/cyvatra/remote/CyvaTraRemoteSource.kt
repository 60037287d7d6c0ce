/*
 * Declares the remote fetch of asset registers for a category, returning a nullable Resource.
 */
package app.cyvatra.remote

import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface CyvaTraRemoteSource {
    suspend fun fetchAssetRegisters(
        assetCategoryId: String, assetCategoryType: String, start: Int, limit: Int, search: String,
        searchBy: String
    ): Resource<GlobalResponse<ArrayList<Any>>>?
}
