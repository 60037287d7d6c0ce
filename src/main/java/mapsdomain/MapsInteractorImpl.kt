/*
 * Pure delegation: each call goes to MapRepository with the same arguments, and the repository
 * does the filtering, bounding and cancelling.
 */
package mapsdomain

import androidx.lifecycle.MutableLiveData
import app.map.MapRepository
import app.map.model.AssetMapData
import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import common.resource.Resource

/**
 * Hands the filtered, bounded query on to the map repository.
 */
class MapsInteractorImpl(private val mapRepository: MapRepository) : MapsInteractor {

    override fun loadFilteredItems(
        filters: ArrayList<ItemList>,
        subProjects: ArrayList<ItemList>,
        latLngBounds: LatLngBounds
    ): MutableLiveData<Resource<GlobalResponse<AssetMapData>>> {
        // Returns the repository's own LiveData, so observers see whatever it posts.
        return mapRepository.fetchFilteredItems(filters, subProjects, latLngBounds)
    }

    override fun cancelRequest() {
        // Cancellation is passed on; no state is kept here.
        mapRepository.cancelRequest()
    }
}
