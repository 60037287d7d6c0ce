/*
 * Passes each login operation to a LoginRepository and returns the repository's LiveData
 * unchanged; no state is kept between calls.
 */
package usecase

import androidx.lifecycle.MutableLiveData
import app.account.repository.LoginRepository
import app.auth.model.LoginSettings
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

class LoginUseCaseImpl(
    private val loginRepository: LoginRepository
) : LoginUseCase {

    override fun login(username: String, password: String, deviceId: String): MutableLiveData<Resource<GlobalResponse<LoginSettings>>> {
        return loginRepository.login(username, password, deviceId)
    }

    override fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>> {
        return loginRepository.getAccountDetails()
    }

    override fun logoutOtherSessions(): MutableLiveData<Resource<GlobalResponse<*>>> {
        // The other-sessions logout is served by the repository's getPasscode call; the
        // star-projected type lets its response through whatever its payload.
        return loginRepository.getPasscode()
    }
}
