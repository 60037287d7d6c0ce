/*
 * Fetches document registers through RestService and routes the outcome through ResponseHandler,
 * so callers get a Resource for failures as well as successes instead of a thrown exception.
 */
package app.document

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.core.api.RestService
import response.ResponseHandler
import common.resource.Resource

class AlleVoSourceImpl(private val restService: RestService,
                                 private val responseHandler: ResponseHandler): AlleVoSource {

    override suspend fun fetchDocumentRegisters(assetCategoryId: String, start: Int,
                                                limit: Int,
                                                search: String,
                                                searchBy: String): Resource<GlobalResponse<ArrayList<AlleVo>>>? {
        return try {
            // The fixed "json" first argument is sent with every request, followed by the caller's
            // arguments in the same order.
            val response = restService.getDocumentRegisters("json",assetCategoryId, start, limit, search, searchBy)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            // Any Exception is turned into a Resource here, including one thrown inside
            // handleSuccess.
            responseHandler.handleException(e, true)
        }
    }
}
