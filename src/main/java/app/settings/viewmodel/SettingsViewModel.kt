/*
 * Gives the settings screens password change, profile load and update, feedback and notification
 * toggling, each result exposed as LiveData of a Resource-wrapped GlobalResponse. Every method
 * replaces its field with the LiveData returned by SettingsRepository instead of posting into the
 * existing one. So a screen must call the method first and observe the field afterwards; an
 * observer attached earlier stays on the old instance.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.settings.bean.SettingsBean
import app.settings2.SettingsRepository
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingsViewModel @Inject constructor(private val settingsUseCase: SettingsRepository) : BaseViewModel() {

    /**
     * These starting instances are empty, so observing one before its method runs yields no value.
     */
    var passwordResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    var notificationResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    var profileUpdateResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    var feedbackResult = MutableLiveData<Resource<GlobalResponse<*>>>()
    var profileResult = MutableLiveData<Resource<GlobalResponse<SettingsBean>>>()

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        passwordResult = settingsUseCase.changePassword(currentPassword, newPassword, confirmPassword)
    }

    fun loadProfile() {
        profileResult = settingsUseCase.getSettings()
    }

    fun submitFeedback(feedback: String) {
        feedbackResult = settingsUseCase.submitFeedback(feedback)

    }

    fun updateNotification(notificationId: String, onOff: String) {
        notificationResult = settingsUseCase.updateNotification(notificationId, onOff)

    }

    /**
     * The multipart parts and the plain strings with the picture URL are all passed to the
     * repository unchanged and in this order; no field is checked here.
     */
    fun updateProfile(username: String,
                      firstName: RequestBody,
                      lastName: RequestBody,
                      designation: RequestBody,
                      profilePic: MultipartBody.Part,
                      firstNameString: String,
                      lastNameString: String,
                      designationString: String, profilePicUrl: String) {
        profileUpdateResult = settingsUseCase.updateProfile(username, firstName, lastName, designation, profilePic,firstNameString,lastNameString,designationString,profilePicUrl)
    }
}
