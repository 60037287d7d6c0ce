/*
 * Declares the settings operations as suspend functions that return a Resource wrapping a
 * GlobalResponse, so callers receive success or failure as a value rather than an exception.
 */
package app.settings

import app.settings.bean.SettingsBean
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface SettingsService {
    suspend fun submitFeedback(feedback: String): Resource<GlobalResponse<*>>
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Resource<GlobalResponse<*>>

    suspend fun updateNotification(
        notificationId: String,
        onOff: String
    ): Resource<GlobalResponse<*>>

    /**
     * Profile fields arrive as prebuilt RequestBody parts, plus one MultipartBody.Part for the
     * picture, which suits a multipart upload.
     */
    suspend fun updatePersonalDetails(
        firstName: RequestBody,
        lastName: RequestBody,
        designation: RequestBody,
        profilePic: MultipartBody.Part
    ): Resource<GlobalResponse<*>>

    /**
     * Only this call declares a typed SettingsBean payload; every other call returns a wildcard
     * GlobalResponse.
     */
    suspend fun getSettings(): Resource<GlobalResponse<SettingsBean>>
}
