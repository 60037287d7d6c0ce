/*
 * Implements SettingsRepository by forwarding every call to a UserProfileRepository, with the
 * arguments in the same order. This class adds no logic of its own.
 */
package app.settings2

import app.data.profile.UserProfileRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingsRepositoryImpl constructor(
    private val mSettingsRepository: UserProfileRepository
) :
    SettingsRepository {
    /**
     * Settings come from the profile request, so getSettings returns whatever getProfile yields.
     */
    override fun getSettings() = mSettingsRepository.getProfile()
    override fun updateNotification(notificationId: String, onOFF: String) = mSettingsRepository.updateNotificationSetting(notificationId, onOFF)
    override fun updateProfile(
        username: String,
        firstName: RequestBody,
        lastName: RequestBody,
        designation: RequestBody,
        profilePic: MultipartBody.Part,
        firstNameString: String,
        lastNameString: String,
        designationString: String,
        profilePicUrl: String)= mSettingsRepository.updateProfile(username,firstName,lastName,designation,profilePic,firstNameString,lastNameString,designationString,profilePicUrl)
    /**
     * Feedback and password changes map onto sendFeedback and changePassword unchanged.
     */
    override fun submitFeedback(feedback: String) = mSettingsRepository.sendFeedback(feedback)
    override fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) = mSettingsRepository.changePassword(currentPassword,newPassword,confirmPassword)
}
