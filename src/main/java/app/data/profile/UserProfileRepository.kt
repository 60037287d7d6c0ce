package app.data.profile

import androidx.lifecycle.MutableLiveData
import app.settings.bean.SettingsBean
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Defines interface for accessing user profile repositories
 */
interface UserProfileRepository {

    /**
     * This function fetches the user profile
     * @return [MutableLiveData]
     */
    fun getProfile():MutableLiveData<Resource<GlobalResponse<SettingsBean>>>
    /**
     * This function updates  notification alerts
     * @param [notificationId]
     * @param [onOFF]
     * @return [MutableLiveData]
     */
    fun updateNotificationSetting(notificationId:String, onOFF:String) : MutableLiveData<Resource<GlobalResponse<*>>>
    /**
     * This function updates user profile
     * @return [MutableLiveData]
     */
    fun updateProfile(username:String, firstName: RequestBody, lastName: RequestBody, designation: RequestBody, profilePic: MultipartBody.Part,firstNameString:String, lastNameString:String, designationString:String, profilePicUrl:String) : MutableLiveData<Resource<GlobalResponse<*>>>
    /**
     * This function send feedback for application
     * @return [MutableLiveData]
     */
    fun sendFeedback(feedback:String):MutableLiveData<Resource<GlobalResponse<*>>>

    /**
     * This function will change password
     * @return [MutableLiveData]
     */
    fun changePassword(currentPassword:String, newPassword:String, confirmPassword:String):MutableLiveData<Resource<GlobalResponse<*>>>
}
