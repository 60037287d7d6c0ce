/*
 * Exposes message-center data to the UI. Each fetch or update call asks the message center source
 * for a new LiveData and stores it in the matching public field. Because the call replaces the
 * field, observers must read the field again after each call. Observers still attached to the
 * previous LiveData get no new results.
 */
package app.messagecenter

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.messagecenter.domain.MessageCenterSource
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import javax.inject.Inject
import notification.NotificationMessage

class MessageCenterViewModel @Inject constructor(private val mMessageCenterUseCase: MessageCenterSource) :
    BaseViewModel() {

    var fetchUnreadCountLiveData: MutableLiveData<Resource<GlobalResponse<*>>> = MutableLiveData()

    fun fetchUnreadCount() {
        fetchUnreadCountLiveData = mMessageCenterUseCase.fetchNotificationConfig()
    }


    var registerInterestLiveData: MutableLiveData<Resource<GlobalResponse<*>>> = MutableLiveData()

    fun registerInterest(registeredInterest: Int, createdAt: String, updatedAt: String) {
        registerInterestLiveData = mMessageCenterUseCase.updateNotificationConfig(registeredInterest, createdAt, updatedAt)
    }

    var messagesLiveData: MutableLiveData<Resource<GlobalResponse<ArrayList<NotificationMessage>>>> = MutableLiveData()

    fun fetchMessages(start: Int, limit: Int) {
        messagesLiveData = mMessageCenterUseCase.fetchMessages(start, limit)
    }
}
