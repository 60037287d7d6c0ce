/*
 * Wraps four remote authentication calls so that each one returns a Resource instead of throwing.
 * Every method makes one RestService call inside try and hands the raw response to
 * ResponseHandler.handleSuccess. On any Exception it instead returns what handleException gives,
 * with true as the second argument. The class keeps no state between calls beyond its two
 * constructor-supplied collaborators, so the methods can be called in any order.
 */
package app.auth2

import app.auth.model.LoginSettings
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import response.ResponseHandler
import common.resource.Resource

class AuthRepository(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) : AuthService {


    /**
     * Credentials go to restService.getPasscode, not restService.login, and the result is typed as
     * LoginSettings; the login endpoint is used by loginWithPasscode instead.
     */
    override suspend fun login(
        username: String,
        password: String,
        deviceId: String
    ): Resource<GlobalResponse<LoginSettings>>? {
        return try {
            val response = restService.getPasscode(
                format = "json",
                username = username,
                password = password,
                deviceId = deviceId
            )

            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, true)
        }
    }

    override suspend fun loginMicrosoft(
        emailId: String,
        deviceId: String,
        id: String,
        hashedToken: String
    ): Resource<GlobalResponse<AuthorizationData>>? {
        return try {
            // Arguments are passed by position and all four are String, so they must stay in the
            // parameter order of loginMicroSoft, or values would be swapped without a compile
            // error.
            val response = restService.loginMicroSoft(
                emailId,
                deviceId,
                id,
                hashedToken
            )
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, true)
        }
    }

    override suspend fun loginWithPasscode(
        passcode: String,
        deviceId: String
    ): Resource<GlobalResponse<AuthorizationData>>? {
        return try {
            val response = restService.login(
                format = "json",
                passcode = passcode,
                deviceId = deviceId
            )
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, true)
        }
    }

    override suspend fun getAccountDetails(): Resource<GlobalResponse<AccountDetails>>? {
        return try {
            val response = restService.getAccountDetails()
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e, true)
        }
    }

}
