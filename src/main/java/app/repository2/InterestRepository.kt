/*
 * Declares the contract for notification-related remote operations; each returns a MutableLiveData
 * carrying a Resource-wrapped GlobalResponse, and loadPages takes a start offset and a page limit.
 */
package app.repository2

import androidx.lifecycle.MutableLiveData
import com.elrato.android.common.models.GlobalResponse
import notification.NotificationMessage
import common.resource.Resource

interface InterestRepository {
    fun updateInterest(registeredInterest: Int, createdAt: String?, updatedAt: String?): MutableLiveData<Resource<GlobalResponse<*>>>
    fun loadPages (start: Int, limit: Int): MutableLiveData<Resource<GlobalResponse<ArrayList<NotificationMessage>>>>
    fun fetchAll (): MutableLiveData<Resource<GlobalResponse<*>>>
}
