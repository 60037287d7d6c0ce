package com.elrato.android.verification.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.model.LoginSettings
import app.base.BaseViewModel
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import verification.VerificationService
import javax.inject.Inject

/**
 * Each request swaps in a new LiveData; observe its getter after calling the request.
 */
class VerificationViewModel @Inject constructor(
    private val verificationService: VerificationService
) : BaseViewModel() {

    private var resendResult = MutableLiveData<Resource<GlobalResponse<LoginSettings>>>()
    private var passcodeResult = MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>()
    private var authorizationResult = MutableLiveData<Resource<GlobalResponse<AccountDetails>>>()

    /**
     * Asks the server for a new passcode with the stored credentials.
     */
    fun resendCode(username: String, password: String, deviceId: String) {
        resendResult = verificationService.login(username, password, deviceId)
    }

    fun resendResult(): MutableLiveData<Resource<GlobalResponse<LoginSettings>>> = resendResult

    fun verifyPasscode(passcode: String, deviceId: String) {
        passcodeResult = verificationService.verifyPasscode(passcode, deviceId)
    }

    fun passcodeResult(): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>> = passcodeResult

    /**
     * Fetches the account details of the newly stored authorization.
     */
    fun clearAuthorization() {
        authorizationResult = verificationService.getAccountDetails()
    }

    fun authorizationResult(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>> = authorizationResult
}
