/*
 * Declares the contract for loading map assets: given category filters, selected sub-projects and
 * visible bounds, a suspending call returns a nullable wrapped response.
 */
package app.map.assets

import com.google.android.gms.maps.model.LatLngBounds
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import common.resource.Resource
import app.map.model.AssetMapData

interface AssetMapSource {

    suspend fun loadAssets(
        filters: ArrayList<ItemList>,
        subProjects : ArrayList<ItemList>,
        latLngBounds: LatLngBounds,
    ):Resource<GlobalResponse<AssetMapData>>?
}
