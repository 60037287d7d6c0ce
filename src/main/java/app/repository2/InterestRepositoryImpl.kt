/*
 * Runs each operation as a coroutine on one shared IO scope, calling NotificationApi and reporting
 * through a MutableLiveData that the caller gets back at once. Each method first sets a loading
 * Resource on the main thread, makes the remote call on the IO dispatcher, then publishes the API
 * result on the main thread. loadPages also gathers the ids of unread notifications in the
 * returned page and sends them in one mark-read request. Every call replaces the stored LiveData
 * field with a new instance.
 */
package app.repository2

import androidx.lifecycle.MutableLiveData
import app.notifications.NotificationApi
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationMessage
import common.resource.Resource
import retrofit2.HttpException

class InterestRepositoryImpl(private val remoteDataSource: NotificationApi) : InterestRepository {

    private var pages: MutableLiveData<Resource<GlobalResponse<ArrayList<NotificationMessage>>>> = MutableLiveData()
    private var updateResult: MutableLiveData<Resource<GlobalResponse<*>>> = MutableLiveData()
    private var fetchResult: MutableLiveData<Resource<GlobalResponse<*>>> = MutableLiveData()
    /**
     * Parent job shared by every coroutine launched through the scope below.
     */
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun fetchAll(): MutableLiveData<Resource<GlobalResponse<*>>> {
        // A new LiveData per call means observers of an earlier call never receive this call's
        // results.
        fetchResult = MutableLiveData()
        scope.launch {
            // LiveData.value may only be set on the main thread, hence the switch before and after
            // the network call.
            withContext(Dispatchers.Main){
                fetchResult.value = Resource.loading(null)
            }
            val apiResult = remoteDataSource.deleteAllNotifications()
            withContext(Dispatchers.Main) {
                try {
                    fetchResult.value = apiResult
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }
        }
        return fetchResult
    }

    override fun updateInterest(registeredInterest: Int, createdAt: String?, updatedAt: String?): MutableLiveData<Resource<GlobalResponse<*>>> {
        updateResult = MutableLiveData()
        // Captured locally so the coroutine keeps writing to the instance this call returned, even
        // if a later call replaces the field.
        val liveData = updateResult
        scope.launch {
            withContext(Dispatchers.Main){
                liveData.value = Resource.loading(null)
            }
            val apiResult = remoteDataSource.registerChat(registeredInterest, createdAt, updatedAt)
            withContext(Dispatchers.Main) {
                try {
                    liveData.value = apiResult
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }
        }
        return updateResult
    }

    override fun loadPages(start: Int, limit: Int): MutableLiveData<Resource<GlobalResponse<ArrayList<NotificationMessage>>>> {
        pages = MutableLiveData()
        val liveData = pages
        scope.launch {
            withContext(Dispatchers.Main){
                liveData.value = Resource.loading(null)
            }
            val apiResult = remoteDataSource.getNotifications(start, limit)
            withContext(Dispatchers.Main) {
                try {
                    liveData.value = apiResult
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (t: Throwable) {
                    AppUtils.handleException(t)
                }
            }

            // Collect the ids of unread notifications as a comma-separated list and mark them read
            val data = apiResult?.value?.data
            data?.let { notifications ->
                var unReadMessages = ""
                // Every unread id except one at the last list position gets a trailing comma; e.g.
                // ids 4 and 7 unread and 9 read give "4,7,", which removeSuffix below trims to
                // "4,7".
                for ((index, notification) in notifications.withIndex()) {
                    if (!notification.isRead!!) {
                        if (index != notifications.size - 1) {
                            unReadMessages += "${notification.id},"
                        } else {
                            unReadMessages += notification.id
                        }
                    }
                }
                unReadMessages = unReadMessages.removeSuffix(",")

                // The mark-read request is sent only when at least one unread id was found, and it
                // still runs on the IO dispatcher.
                if (!unReadMessages.equals("")) remoteDataSource.markNotificationRead(unReadMessages)
            }
        }
        return pages
    }

}
