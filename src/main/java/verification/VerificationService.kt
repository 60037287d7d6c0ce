/*
 * Declares the login and verification calls: account details, username and password login,
 * passcode check, and email authorisation with a hashed token. Each call returns a
 * MutableLiveData, so callers observe a Resource-wrapped GlobalResponse rather than receiving it
 * directly.
 */
package verification

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import app.auth.model.LoginSettings

interface VerificationService {

    fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>>
    fun login(username: String, password: String , deviceId: String): MutableLiveData<Resource<GlobalResponse<LoginSettings>>>
    fun verifyPasscode(passcode: String , deviceId: String): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>
    /**
     * Takes an email, a device id, an id and a hashed token, all as plain strings.
     */
    fun authorizeByEmail(emailId: String, deviceId: String, id: String, hashedToken: String): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>

}
