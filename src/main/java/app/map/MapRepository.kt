/*
 * Declares map asset loading for filters, sub-projects and a visible LatLngBounds as observable
 * LiveData, plus cancellation of pending requests.
 */
package app.map

import androidx.lifecycle.MutableLiveData
import app.map.model.AssetMapData
import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import common.resource.Resource

interface MapRepository {
    fun fetchFilteredItems(filters: ArrayList<ItemList>, subProjects: ArrayList<ItemList>,
                           latLngBounds: LatLngBounds): MutableLiveData<Resource<GlobalResponse<AssetMapData>>>
    fun cancelRequest()
}
