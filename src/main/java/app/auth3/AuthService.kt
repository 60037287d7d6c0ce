package app.auth3

import androidx.lifecycle.MutableLiveData
import app.auth.model.LoginSettings
import common.resource.Resource
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse

/**
 * Each call returns a MutableLiveData of Resource to observe, not a direct value. Password login
 * yields LoginSettings; passcode and hashed-token login yield AuthorizationData. All three logins
 * take a deviceId, getAccountDetails none.
 */
interface AuthService {

    /**
     * Login with given [username] and [password].
     */
    fun login(
        username: String,
        password: String,
        deviceId:String
    ): MutableLiveData<Resource<GlobalResponse<LoginSettings>>>

    /**
     * Authenticate with the given [passcode].
     */
    fun loginWithPasscode(
        passcode: String,
        deviceId: String
    ): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>

    /**
     * Authenticate with given token [hashedToken] to server.
     */
    fun authenticateWithHashedToken(
        emailId: String,
        deviceId: String,
        id: String,
        hashedToken: String
    ): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>

    /**
     * Returns the details of the user's account.
     */
    fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>>


}
