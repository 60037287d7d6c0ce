package mapsmodel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * One task or asset on the map's cluster layer; AssetClusterRenderer picks the task icon when the
 * title is "task".
 */
class MapClusterItem(
    private val position: LatLng,
    private val title: String?,
    private val snippet: String?
) : ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String? = title

    override fun getSnippet(): String? = snippet
}
