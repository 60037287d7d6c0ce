/*
 * Declares a single operation that requests a password reset for an email and returns observable
 * LiveData of the wrapped response.
 */
package app.resetpassword2

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface ResetPasswordDataSource {
    fun requestPasswordReset(email: String): MutableLiveData<Resource<GlobalResponse<*>>>
}
