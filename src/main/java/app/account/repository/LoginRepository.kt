/*
 * Declares the account calls behind login. Each returns a MutableLiveData holding a
 * Resource-wrapped GlobalResponse, which the caller observes for the result instead of receiving
 * it directly.
 */
package app.account.repository

import androidx.lifecycle.MutableLiveData
import app.auth.model.LoginSettings
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface LoginRepository {

    fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>>

    fun login(username: String, password: String, deviceId: String): MutableLiveData<Resource<GlobalResponse<LoginSettings>>>

    /**
     * Logs the user's other sessions out.
     */
    fun getPasscode(): MutableLiveData<Resource<GlobalResponse<*>>>
}
