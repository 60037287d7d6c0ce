package app.assets.data

import com.elrato.android.core.api.RestService
import response.ResponseHandler

/**
 * Adds no members; it is the error screen's remote data source.
 */
class RestAssetRepository(private val restService: RestService, private val responseHandler: ResponseHandler) :
    ErrorRemoteDataSource {
}
