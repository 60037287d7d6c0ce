/*
 * Declares the settings-screen operations. Each one returns a MutableLiveData of a
 * Resource-wrapped GlobalResponse that a caller can observe for the outcome.
 */
package app.settings2

import app.settings.bean.SettingsBean
import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface SettingsRepository {
    fun getSettings(): MutableLiveData<Resource<GlobalResponse<SettingsBean>>>
    fun updateNotification(notificationId: String,onOFF:String): MutableLiveData<Resource<GlobalResponse<*>>>
    /**
     * Takes each text field twice, once as a RequestBody part and once as a plain String. The
     * picture also comes twice, as a MultipartBody.Part and as a URL string.
     */
    fun updateProfile(
        username: String,
        firstName: RequestBody,
        lastName: RequestBody,
        designation:RequestBody,
        profilePic: MultipartBody.Part,
        firstNameString: String,
        lastNameString: String,
        designationString:String,
        profilePicUrl: String
    ):MutableLiveData<Resource<GlobalResponse<*>>>
    fun submitFeedback(feedback:String): MutableLiveData<Resource<GlobalResponse<*>>>
    fun changePassword(currentPassword:String, newPassword:String,confirmPassword:String): MutableLiveData<Resource<GlobalResponse<*>>>
}
