/*
 * Contract through which view models reach notification configuration and paged notification
 * messages. Each result is delivered as LiveData wrapping a Resource.
 */
package app.messagecenter.domain

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import java.util.ArrayList
import notification.NotificationMessage

interface MessageCenterSource {
    fun fetchNotificationConfig(): MutableLiveData<Resource<GlobalResponse<*>>>
    fun updateNotificationConfig(
        registeredInterest: Int,
        createdAt: String?,
        updatedAt: String?
    ): MutableLiveData<Resource<GlobalResponse<*>>>

    /**
     * The implementation passes start and limit through unchanged to select one page of messages.
     */
    fun fetchMessages(
        start: Int,
        limit: Int
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<NotificationMessage>>>>
}
