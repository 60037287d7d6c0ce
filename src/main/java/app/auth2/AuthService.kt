/*
 * Declares the suspend authentication operations that AuthRepository implements over RestService,
 * each returning a nullable Resource wrapping a GlobalResponse.
 */
package app.auth2

import app.auth.model.LoginSettings
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface AuthService {
    /**
     * Yields LoginSettings, whereas the Microsoft and passcode logins yield AuthorizationData.
     */
    suspend fun login(username: String, password: String, deviceId: String): Resource<GlobalResponse<LoginSettings>>?
    suspend fun loginMicrosoft(emailId: String, deviceId: String, id: String, hashedToken: String): Resource<GlobalResponse<AuthorizationData>>?
    suspend fun loginWithPasscode(passcode: String, deviceId: String): Resource<GlobalResponse<AuthorizationData>>?
    suspend fun getAccountDetails(): Resource<GlobalResponse<AccountDetails>>?
}
