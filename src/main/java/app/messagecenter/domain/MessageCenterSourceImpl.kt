/*
 * Implements MessageCenterSource by forwarding each call unchanged to the injected
 * InterestRepository. It adds no caching, mapping or threading of its own.
 */
package app.messagecenter.domain

import androidx.lifecycle.MutableLiveData
import app.repository2.InterestRepository
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import java.util.ArrayList
import notification.NotificationMessage

class MessageCenterSourceImpl(private val repository: InterestRepository) : MessageCenterSource {
    override fun fetchNotificationConfig(): MutableLiveData<Resource<GlobalResponse<*>>> {
        // Returns the repository's own LiveData, so observers see whatever that repository posts.
        return repository.fetchAll()
    }

    override fun updateNotificationConfig(
        registeredInterest: Int,
        createdAt: String?,
        updatedAt: String?
    ): MutableLiveData<Resource<GlobalResponse<*>>> {
        // The nullable timestamps are forwarded as they are; any null handling happens in the
        // repository.
        return repository.updateInterest(registeredInterest, createdAt, updatedAt)
    }

    override fun fetchMessages(
        start: Int,
        limit: Int
    ): MutableLiveData<Resource<GlobalResponse<ArrayList<NotificationMessage>>>> {
        return repository.loadPages(start, limit)
    }

}
