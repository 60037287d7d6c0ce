/*
 * Fulfils the reset contract by passing the email to PasswordRepository and returning that
 * repository's LiveData as is.
 */
package app.resetpassword2

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import app.password.PasswordRepository
import common.resource.Resource

class ResetPasswordDataSourceImpl(val mResetPasswordRepository: PasswordRepository) : ResetPasswordDataSource {

    override fun requestPasswordReset(email: String): MutableLiveData<Resource<GlobalResponse<*>>> {
        // The email is not checked here, so an empty or malformed value reaches the repository
        // unchanged.
        return mResetPasswordRepository.requestPasswordReset(email)
    }

}
