/*
 * Exposes the login screen's server calls to the UI. Each request method gets a fresh LiveData
 * from the use case or the verification service and stores it in a field, and the matching getter
 * returns whatever that field holds when it is called. Passcode and email sign-in both feed the
 * one token field.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.model.LoginSettings
import app.base.BaseViewModel
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import usecase.LoginUseCase
import verification.VerificationService
import javax.inject.Inject

/**
 * Each request swaps in a new LiveData; observe its getter after calling the request.
 */
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val verificationService: VerificationService
) : BaseViewModel() {

    /**
     * Starts as an empty LiveData that nothing in this class posts to, so a getter read before its
     * request returns a stream that stays silent.
     */
    private var loginResponse = MutableLiveData<Resource<GlobalResponse<LoginSettings>>>()
    /**
     * Shared by verifyPasscode and loginWithMicrosoft: the later call replaces the instance, and
     * observers of the earlier one only ever see the earlier result.
     */
    private var tokenResponse = MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>()
    private var userDetailsResponse = MutableLiveData<Resource<GlobalResponse<AccountDetails>>>()
    private var logoutResponse = MutableLiveData<Resource<GlobalResponse<*>>>()

    fun login(username: String, password: String, deviceId: String) {
        loginResponse = loginUseCase.login(username, password, deviceId)
    }

    fun getLoginResponse(): MutableLiveData<Resource<GlobalResponse<LoginSettings>>> = loginResponse

    fun verifyPasscode(passcode: String, deviceId: String) {
        tokenResponse = verificationService.verifyPasscode(passcode, deviceId)
    }

    fun loginWithMicrosoft(emailId: String, deviceId: String, id: String, hashedToken: String) {
        tokenResponse = verificationService.authorizeByEmail(emailId, deviceId, id, hashedToken)
    }

    /**
     * Called before either token request, this returns the empty initial stream.
     */
    fun getTokenResponse(): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>> = tokenResponse

    fun fetchUserDetails() {
        userDetailsResponse = loginUseCase.getAccountDetails()
    }

    fun getUserDetailsResponse(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>> = userDetailsResponse

    fun logoutOtherSessions() {
        logoutResponse = loginUseCase.logoutOtherSessions()
    }

    fun getLogoutResponse(): MutableLiveData<Resource<GlobalResponse<*>>> = logoutResponse
}
