/*
 * Declares suspending calls to the notification service: clear all, mark read by an id string,
 * fetch a page by start and limit, and register chat interest. Each returns a nullable Resource.
 */
package app.notifications

import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import notification.NotificationMessage

interface NotificationApi {
    suspend fun deleteAllNotifications(): Resource<GlobalResponse<*>>?
    suspend fun markNotificationRead(ids: String): Resource<GlobalResponse<*>>?
    suspend fun getNotifications(
        start: Int,
        limit: Int
    ): Resource<GlobalResponse<ArrayList<NotificationMessage>>>?

    suspend fun registerChat(
        registeredInterest: Int,
        createdAt: String?,
        updatedAt: String?
    ): Resource<GlobalResponse<*>>?
}
