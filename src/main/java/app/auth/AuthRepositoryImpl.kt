/*
 * Wraps each RestService call in try/catch, passing the result through
 * ResponseHandler.handleSuccess and any thrown Exception through handleException with showMessage
 * set, so callers receive a Resource instead of an exception.
 */
package app.auth

import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.UtilsFun
import app.auth.model.LoginSettings
import common.resource.Resource
import response.ResponseHandler

/**
 * Implementation for login/logout repository */
class AuthRepositoryImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) : AuthRepository {

    /**
     * The username, password and deviceId go to the service unchanged, with the format argument
     * fixed to "json".
     */
    override suspend fun getPasscode(
        username: String,
        password: String,
        deviceId: String
    ): Resource<GlobalResponse<LoginSettings>>? {
        return try {
            responseHandler.handleSuccess(
                restService.getPasscode(
                    "json",
                    username,
                    password,
                    deviceId
                )
            )
        } catch (e: Exception) {
            // Records the failure in the debug log first; the exception is then still converted,
            // not rethrown.
            UtilsFun.logDebug("eerorloging","getPasscode: repository "+e.message +"  "  )
            responseHandler.handleException(e, showMessage = true)
        }
    }

    override suspend fun logoutFromOthers(): Resource<GlobalResponse<*>>? {
        return try {
            responseHandler.handleSuccess(restService.logoutFromOthers(format = "json"))
        } catch (e: Exception) {
            responseHandler.handleException(e, showMessage = true)
        }
    }

    /**
     * Unlike the other two methods, this one declares a non-null Resource and sends no format
     * argument to the service.
     */
    override suspend fun getAccountDetails(): Resource<GlobalResponse<AccountDetails>> {
        return try {
            val response = responseHandler.handleSuccess(restService.getAccountDetails())
            response
        } catch (e: Exception) {
            UtilsFun.logDebug("eerorloging","getAccountDetails  "+e.cause + " "+ e.message   )
            responseHandler.handleException(e, showMessage = true)
        }
    }
}
