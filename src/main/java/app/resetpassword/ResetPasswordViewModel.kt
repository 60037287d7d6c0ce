package app.resetpassword

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.resetpassword2.ResetPasswordDataSource
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordDataSource
) : BaseViewModel() {

    var resetPasswordResult: MutableLiveData<Resource<GlobalResponse<*>>> = MutableLiveData()

    /**
     * Swaps in the repository's LiveData for this email. Anything observing the previous instance
     * will not receive this result, so observe after calling.
     */
    fun resetPassword(email: String) {
        this.resetPasswordResult = resetPasswordUseCase.requestPasswordReset(email)
    }
}
