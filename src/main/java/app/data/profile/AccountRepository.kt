/*
 * Exposes the profile and settings server calls as LiveData holding Resource values. Each public
 * method replaces its result LiveData with a new one already set to loading, then returns it at
 * once. A coroutine on the IO scope awaits the remote call and switches to the main thread to post
 * the result. updateProfile also writes the new details into the local store once the server reply
 * carries no error. updateProfile and changePassword share one result field.
 */
package app.data.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.settings.SettingsService
import app.settings.bean.SettingsBean
import app.settings.local.UserUpdater
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class AccountRepository(private val remoteSource: SettingsService, private val localSource: UserUpdater, private val context: Context) : UserProfileRepository {

    /**
     * Each field is replaced on every call of its method, so an observer of an earlier LiveData
     * gets no later results through it.
     */
    private var profileResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    private var notificationResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    private var feedbackResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    private var settingsResult = MutableLiveData<Resource<GlobalResponse<SettingsBean>>>()

    /**
     * One parent job covers every launched request, and the IO dispatcher keeps the remote calls
     * and the local user update off the main thread.
     */
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun getProfile(): MutableLiveData<Resource<GlobalResponse<SettingsBean>>> {
        settingsResult = MutableLiveData()
        settingsResult.value = Resource.loading(null)
        // Captured so that this call's result lands on the LiveData returned here, even if a later
        // call has replaced the field by then.
        val target = settingsResult

        scope.launch {
            val result = remoteSource.getSettings()

            // LiveData.value may only be set on the main thread, so the result is posted only
            // after switching dispatchers.
            withContext(Dispatchers.Main) {
                try {
                    target.value = result
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    AppUtils.logException(e)
                }
            }
        }
        return settingsResult
    }

    override fun updateNotificationSetting(notificationId: String, onOff: String): MutableLiveData<Resource<GlobalResponse<*>>> {
        notificationResult = MutableLiveData()
        notificationResult.value = Resource.loading(null)

        scope.launch {
            val result = remoteSource.updateNotification(notificationId, onOff)

            withContext(Dispatchers.Main) {
                try {
                    notificationResult.value = result
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    AppUtils.logException(e)
                }
            }
        }
        return notificationResult
    }

    /**
     * The RequestBody and Part arguments are sent to the server, while the String copies of the
     * same details are what get stored locally.
     */
    override fun updateProfile(
        username: String,
        firstName: RequestBody,
        lastName: RequestBody,
        designation: RequestBody,
        profilePic: MultipartBody.Part,
        firstNameString: String,
        lastNameString: String,
        designationString: String,
        profilePicUrl: String
    ): MutableLiveData<Resource<GlobalResponse<*>>> {
        profileResult = MutableLiveData()
        profileResult.value = Resource.loading(null)
        val target = profileResult

        scope.launch {
            val result = remoteSource.updatePersonalDetails(firstName, lastName, designation, profilePic)

            withContext(Dispatchers.Main) {
                try {
                    target.value = result
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    AppUtils.logException(e)
                }
            }


            // Runs back on the IO thread after the main-thread post has finished. The local store
            // changes only when the network check passes and the reply's error is null or empty. A
            // Resource whose value is null also yields a null error, so it still updates the user.
            if (ConnectionUtils.CheckNetwork(context)) {
                val error: String? = result.value?.error
                // Make sure nothing went wrong with the update
                if (error.isNullOrEmpty()) {
                    localSource.updateUser(username, firstNameString, lastNameString, designationString, profilePicUrl)
                }
            }
        }
        return profileResult
    }

    override fun sendFeedback(feedback: String): MutableLiveData<Resource<GlobalResponse<*>>> {
        feedbackResult = MutableLiveData()
        feedbackResult.value = Resource.loading(null)

        scope.launch {
            val result = remoteSource.submitFeedback(feedback)
            withContext(Dispatchers.Main) {
                try {
                    feedbackResult.value = result
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    AppUtils.logException(e)
                }
            }
        }
        return feedbackResult
    }

    /**
     * Uses profileResult, the same field as updateProfile, so the latest call of either method
     * decides which LiveData the field holds. The local target keeps each result on its own
     * object.
     */
    override fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String): MutableLiveData<Resource<GlobalResponse<*>>> {
        profileResult = MutableLiveData()
        profileResult.value = Resource.loading(null)
        val target = profileResult
        scope.launch {
            val result = remoteSource.changePassword(currentPassword, newPassword, confirmPassword)
            withContext(Dispatchers.Main) {
                try {
                    target.value = result
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    AppUtils.logException(e)
                }
            }
        }
        return profileResult
    }

}
