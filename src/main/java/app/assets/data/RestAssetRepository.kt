package app.assets.data

import com.elrato.android.core.api.RestService
import response.ResponseHandler

/**
 * Adds no members, so it depends on AssetDataSource's default implementations.
 */
class RestAssetRepository(private val restService: RestService, private val responseHandler: ResponseHandler) :
    AssetDataSource {
}
