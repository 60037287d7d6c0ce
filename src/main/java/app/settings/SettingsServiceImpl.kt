/*
 * Implements the settings operations by passing each one to the REST service and turning the
 * outcome into a Resource. Every method has the same shape: the call runs inside try, its response
 * goes to responseHandler.handleSuccess, and any Exception it throws goes to
 * responseHandler.handleException with true. Callers therefore get a Resource instead of an
 * exception. The class keeps no state beyond its two injected collaborators, so the calls need no
 * particular order.
 */
package app.settings

import app.settings.bean.SettingsBean
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import common.resource.Resource
import response.ResponseHandler
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingsServiceImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) : SettingsService {
    override suspend fun submitFeedback(feedback: String): Resource<GlobalResponse<*>> {
        // The literal "json" goes in as the first argument, ahead of the caller's values, and the
        // same holds in the two methods below.
        return try {   responseHandler.handleSuccess(restService.submitFeedback("json", feedback)) } catch (e: Exception) { responseHandler.handleException(e, true) }
    }

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Resource<GlobalResponse<*>> {
        return try { responseHandler.handleSuccess(restService.changePassword("json", currentPassword, newPassword, confirmPassword)) } catch (e: Exception) { responseHandler.handleException(e, true) }
    }

    override suspend fun updateNotification(
        notificationId: String,
        onOff: String
    ): Resource<GlobalResponse<*>> {
        return try {   responseHandler.handleSuccess(restService.updateNotification("json", notificationId, onOff)) } catch (e: Exception) { responseHandler.handleException(e, true) }
    }

    override suspend fun updatePersonalDetails(
        firstName: RequestBody,
        lastName: RequestBody,
        designation: RequestBody,
        profilePic: MultipartBody.Part
    ): Resource<GlobalResponse<*>> {

      return   try {
          // This endpoint takes multipart parts, so the same "json" marker is wrapped in a
          // form-typed RequestBody instead of being passed as a plain string.
          val json = RequestBody.create(MultipartBody.FORM,
              "json")
          // The body is built inside try, so a failure while creating it also becomes an error
          // Resource.
          responseHandler.handleSuccess(restService.updatePersonalDetails(json,firstName, lastName, designation, profilePic))
      } catch (e: Exception) { responseHandler.handleException(e, true) }
    }

    override suspend fun getSettings(): Resource<GlobalResponse<SettingsBean>> {
        // Unlike the other calls, this one sends no "json" marker and takes no arguments.
        return try { responseHandler.handleSuccess(restService.getSettings()) } catch (e: Exception) { responseHandler.handleException(e, true) }
    }
}
