/*
 * Declares a password reset request by email, with the result observed through a MutableLiveData
 * of Resource.
 */
package app.password

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface PasswordRepository {

    fun requestPasswordReset(email: String): MutableLiveData<Resource<GlobalResponse<*>>>
}
