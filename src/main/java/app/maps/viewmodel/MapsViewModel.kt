/*
 * Map-screen view model that forwards filter, sub-project and visible-bounds queries to
 * MapsInteractor and exposes the LiveData of asset map results it returns.
 */
package app.maps.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import common.resource.Resource
import javax.inject.Inject
import mapsdomain.MapsInteractor
import app.map.model.AssetMapData

class MapsViewModel @Inject constructor(private val mapsUseCase: MapsInteractor) :
    BaseViewModel() {

    var results = MutableLiveData<Resource<GlobalResponse<AssetMapData>>>()

    fun loadFilteredItems(
        filters: ArrayList<ItemList>,
        subProjects: ArrayList<ItemList>,
        latLngBounds: LatLngBounds
    ) {
        // Replaces the results object itself, so observers of the earlier instance get no further
        // updates. Observe results after calling this method.
        results = mapsUseCase.loadFilteredItems(filters, subProjects, latLngBounds)
    }
}
