/*
 * Declares the login flow's operations, each returning a LiveData that delivers a Resource-wrapped
 * server response: credential login, account details, and ending the account's other sessions.
 */
package usecase

import androidx.lifecycle.MutableLiveData
import app.auth.model.LoginSettings
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface LoginUseCase {

    fun login(username: String, password: String, deviceId: String): MutableLiveData<Resource<GlobalResponse<LoginSettings>>>

    fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>>

    fun logoutOtherSessions(): MutableLiveData<Resource<GlobalResponse<*>>>
}
