package mapsdomain

import androidx.lifecycle.MutableLiveData
import app.map.MapRepository
import app.map.model.AssetMapData
import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import common.resource.Resource

/**
 * Use case of the map screen: hands the filtered, bounded query on to the map repository.
 */
class MapsInteractor(private val mapRepository: MapRepository) {

    fun loadFilteredItems(
        filters: ArrayList<ItemList>,
        subProjects: ArrayList<ItemList>,
        latLngBounds: LatLngBounds
    ): MutableLiveData<Resource<GlobalResponse<AssetMapData>>> {
        return mapRepository.fetchFilteredItems(filters, subProjects, latLngBounds)
    }

    fun cancelRequest() {
        mapRepository.cancelRequest()
    }
}
