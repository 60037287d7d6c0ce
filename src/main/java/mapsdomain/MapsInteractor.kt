package mapsdomain

import androidx.lifecycle.MutableLiveData
import app.map.model.AssetMapData
import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import common.resource.Resource

/**
 * Use case of the map screen: assets and tasks inside the visible bounds, narrowed by category
 * group and sub-project.
 */
interface MapsInteractor {

    fun loadFilteredItems(
        filters: ArrayList<ItemList>,
        subProjects: ArrayList<ItemList>,
        latLngBounds: LatLngBounds
    ): MutableLiveData<Resource<GlobalResponse<AssetMapData>>>

    fun cancelRequest()
}
