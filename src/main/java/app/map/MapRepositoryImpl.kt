/*
 * Loads map assets for the given filters, sub-projects and bounds on a background coroutine and
 * publishes each state through LiveData. Each fetchFilteredItems call builds a new LiveData, posts
 * a loading state, queries AssetMapSource on the IO dispatcher, then posts the result. Both writes
 * switch to the main thread. All launches share one parent Job, so cancelRequest stops every fetch
 * in flight.
 */
package app.map

import androidx.lifecycle.MutableLiveData
import app.map.assets.AssetMapSource
import app.map.model.AssetMapData
import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import data.remote.MapsRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MapRepositoryImpl(private val remoteDataSource: MapsRemoteDataSource,
                        private val localDataSource: AssetMapSource): MapRepository {

    private var results = MutableLiveData<Resource<GlobalResponse<AssetMapData>>>()
    /**
     * Parent of every launch; cancelRequest cancels only its children, so the job stays active and
     * later fetches can still launch.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun fetchFilteredItems(filters: ArrayList<ItemList>, subProjects: ArrayList<ItemList>,
                                    latLngBounds: LatLngBounds): MutableLiveData<Resource<GlobalResponse<AssetMapData>>> {
        // Every call returns a fresh LiveData, so earlier observers never see later results, and a
        // cancelled fetch can leave its LiveData stuck at loading.
        val results = MutableLiveData<Resource<GlobalResponse<AssetMapData>>>().also { this.results = it }
        scope.launch {

            // Report the loading state on the main thread before querying
            withContext(Dispatchers.Main) {
                results.value = Resource.loading(null)
            }

            val response: Resource<GlobalResponse<AssetMapData>>? =
                localDataSource.loadAssets(filters, subProjects, latLngBounds)

            withContext(Dispatchers.Main) {
                try {
                    results.value = response
                } catch (exception: HttpException) {
                    AppUtils.handleException(exception)
                } catch (throwable: Throwable) {
                    AppUtils.handleException(throwable)
                }
            }
        }
        return results
    }

    override fun cancelRequest() {
        job.cancelChildren()
    }
}
