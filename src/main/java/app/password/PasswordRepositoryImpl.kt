/*
 * Sends a password reset request on an IO coroutine and publishes the reply on the main thread
 * through a MutableLiveData. Each call creates a new LiveData, marks it loading and returns it at
 * once, and all calls share one Job and scope.
 */
package app.password

import androidx.lifecycle.MutableLiveData
import app.auth.data.PasswordResetRepository
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PasswordRepositoryImpl(private val remoteDataSource: PasswordResetRepository) : PasswordRepository {

    private var mResetPasswordResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun requestPasswordReset(email: String): MutableLiveData<Resource<GlobalResponse<*>>> {
        mResetPasswordResult = MutableLiveData()
        mResetPasswordResult.value = Resource.loading(null)
        // Captured locally so this coroutine writes to the LiveData it returned, even if a later
        // call replaces mResetPasswordResult.
        val resetPasswordResult = mResetPasswordResult

        scope.launch {
            val requestResetPasswordDeferred = remoteDataSource.resetPassword(email)
            // Results are published on the main thread
            withContext(Dispatchers.Main) {
                try {
                    // Setting value directly is allowed only on the main thread, hence the switch
                    // to Dispatchers.Main.
                    resetPasswordResult.value = requestResetPasswordDeferred
                } catch (httpException: HttpException) {
                    AppUtils.handleException(httpException)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }
        return mResetPasswordResult
    }
}
