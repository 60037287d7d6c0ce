/*
 * Requests a password reset through RestService and converts the outcome with ResponseHandler: a
 * returned GlobalResponse goes to handleSuccess, and any thrown Exception goes to handleException.
 */
package app.auth.data

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import response.ResponseHandler
import common.resource.Resource

class PasswordResetRepositoryImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) :
    PasswordResetRepository {
    override suspend fun resetPassword(email: String): Resource<GlobalResponse<*>>? {
        return try {
            val response: GlobalResponse<*> = restService.resetPassword(email)
            return responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            // Passes true as the second argument, where
            // CyvaTraRemoteSourceImpl.fetchAssetRegisters passes false.
            responseHandler.handleException(e, true)
        }
    }

}
