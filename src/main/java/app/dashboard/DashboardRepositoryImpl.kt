/*
 * Serves the dashboard screen from one background scope. Each public method makes a new LiveData,
 * returns it at once and fills it later from IO work that switches to the main thread for every
 * post. getDashboard reads the store and then the server, getAssetCategories reads only the store,
 * and logout calls only the server.
 */
package app.dashboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.dashboard.remote.RemoteDashboardSource
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import common.resource.Status
import dashboard.DashboardBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dashboard from the local store, refreshed from the server when a network is there. What the
 * server leaves out keeps its stored value, and the result is stored again.
 */
class DashboardRepositoryImpl(
    private val remoteDataSource: RemoteDashboardSource,
    private val localDataSource: DashboardStore,
    private val context: Context
) : DashboardRepository {

    /**
     * Parent of every coroutine launched here. cancelRequest stops its children but leaves it
     * active, so later calls can still launch.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun getDashboard(): MutableLiveData<Resource<GlobalResponse<DashboardBean>>> {
        val result = MutableLiveData<Resource<GlobalResponse<DashboardBean>>>()
        scope.launch {
            // Before the first store the row is absent; the screen skips a response without data.
            @Suppress("UNCHECKED_CAST")
            val local = localDataSource.getDashboard() as Resource<GlobalResponse<DashboardBean>>
            // Posted before any network step, so the screen gets stored data even offline. With no
            // network this stays the last value.
            withContext(Dispatchers.Main) { result.value = local }
            if (!ConnectionUtils.CheckNetwork(context)) return@launch
            val remote = remoteDataSource.getDashboard()
            val stored = local.data?.data
            val fresh = remote.data?.data
            if (remote.status == Status.SUCCESS && fresh != null) {
                // With nothing stored, the server's object is used as it is. Otherwise each
                // nullable field the server left null falls back to the stored value.
                val merged = if (stored == null) fresh else fresh.copy(
                    assetCategories = fresh.assetCategories ?: stored.assetCategories,
                    enabledSections = fresh.enabledSections ?: stored.enabledSections,
                    unreadNotifications = fresh.unreadNotifications ?: stored.unreadNotifications,
                    isIthaca = fresh.isIthaca ?: stored.isIthaca
                )
                // These six fields always take the server's value with no fallback, even when it
                // is null.
                merged.appVersions = fresh.appVersions
                merged.locks = fresh.locks
                merged.reserve = fresh.reserve
                merged.taskCounts = fresh.taskCounts
                merged.subProjectTitle = fresh.subProjectTitle
                merged.recentlyViewed = fresh.recentlyViewed
                // Saved before posting, so the store already holds the merge when observers
                // receive it.
                localDataSource.saveDashboard(merged)
                val response = GlobalResponse(merged, remote.data?.error, remote.data?.errorDescription)
                withContext(Dispatchers.Main) { result.value = Resource.success(response) }
            } else {
                withContext(Dispatchers.Main) {
                    // When stored data exists, a failed or empty server reply is hidden and the
                    // stored response is posted again as SUCCESS. Only with nothing stored does
                    // the server's own Resource, error or not, reach the screen.
                    result.value = if (stored != null) Resource.success(local.data) else remote
                }
            }
        }
        return result
    }

    override fun getAssetCategories(): MutableLiveData<Resource<GlobalResponse<ArrayList<AssetCategory>>>> {
        val result = MutableLiveData<Resource<GlobalResponse<ArrayList<AssetCategory>>>>()
        scope.launch {
            withContext(Dispatchers.Main) { result.value = Resource.loading(null) }
            // Any null along this chain, including a missing row, gives an empty list, so this
            // call always ends in SUCCESS.
            val categories = ArrayList(localDataSource.getDashboard().data?.data?.assetCategories?.filterNotNull() ?: emptyList())
            withContext(Dispatchers.Main) {
                result.value = Resource.success(GlobalResponse(categories, "", "", null))
            }
        }
        return result
    }

    override fun logout(): MutableLiveData<Resource<out GlobalResponse<*>>> {
        val result = MutableLiveData<Resource<out GlobalResponse<*>>>()
        scope.launch {
            withContext(Dispatchers.Main) { result.value = Resource.loading(null) }
            // Nothing in the store is cleared here, and the server's Resource is passed on
            // unchanged.
            val response = remoteDataSource.logout()
            withContext(Dispatchers.Main) { result.value = response }
        }
        return result
    }

    override fun cancelRequest() {
        job.cancelChildren()
    }
}
