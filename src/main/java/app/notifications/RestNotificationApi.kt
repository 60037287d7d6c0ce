/*
 * Implements NotificationApi on top of RestService, and every method follows the same pattern. The
 * request runs inside a try, a normal reply goes to ResponseHandler.handleSuccess, and any
 * Exception goes to handleException with true. Callers therefore get a Resource in both cases
 * rather than a thrown error.
 */
package app.notifications

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import response.ResponseHandler
import common.resource.Resource
import notification.NotificationMessage

class RestNotificationApi(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) :
    NotificationApi {
    override suspend fun deleteAllNotifications(): Resource<GlobalResponse<*>>? {
        return try {
            // "json" is the first argument for three of the calls, while markNotificationRead
            // sends only the ids string.
            val response = restService.deleteAllNotifications("json")
            responseHandler.handleSuccess(response)
        } catch (ex: Exception) {
            responseHandler.handleException(ex, true)
        }
    }

    override suspend fun markNotificationRead(ids: String):
            Resource<GlobalResponse<*>>? {
        return try {
            val response =
                restService.markNotificationRead(ids)
            responseHandler.handleSuccess(response)
        } catch (ex: Exception) {
            responseHandler.handleException(ex, true)
        }

    }

    override suspend fun getNotifications(
        start: Int,
        limit: Int
    ): Resource<GlobalResponse<ArrayList<NotificationMessage>>>? {
        return try {
            val response =
                restService.getNotifications("json", start, limit)
            responseHandler.handleSuccess(response)
        } catch (ex: Exception) {
            responseHandler.handleException(ex, true)
        }

    }

    override suspend fun registerChat(
        registeredInterest: Int,
        createdAt: String?,
        updatedAt: String?
    ): Resource<GlobalResponse<*>>? {
        return try {
            val response =
                restService.registerChat("json", registeredInterest, createdAt, updatedAt)
            responseHandler.handleSuccess(response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, true)
        }
    }

}
