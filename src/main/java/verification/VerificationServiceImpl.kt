/*
 * Implements VerificationService by forwarding each call to the AuthService held in
 * mVerificationRepository. It passes the arguments in the same order and returns that service's
 * MutableLiveData unchanged. No state is kept here, so results and errors depend entirely on
 * AuthService.
 */
package verification

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import app.auth.model.LoginSettings
import app.auth3.AuthService

class VerificationServiceImpl(
    val mVerificationRepository: AuthService
) :
    VerificationService {


    override fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>> {
        return mVerificationRepository.getAccountDetails()
    }


    override fun login(username: String, password: String , deviceId: String): MutableLiveData<Resource<GlobalResponse<LoginSettings>>> {
        return mVerificationRepository.login(username , password ,deviceId )
    }


    override fun verifyPasscode(passcode: String , deviceId: String): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>> {
        // Passcode checks go through AuthService.loginWithPasscode.
        return mVerificationRepository.loginWithPasscode(passcode, deviceId )
    }

    override fun authorizeByEmail(emailId: String, deviceId: String, id: String, hashedToken: String): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>> {
        // Email authorisation goes through authenticateWithHashedToken, with the arguments in the
        // same order.
        return mVerificationRepository.authenticateWithHashedToken(emailId , deviceId, id,hashedToken )

    }


}
