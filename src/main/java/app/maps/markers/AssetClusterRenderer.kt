/*
 * Draws each single, unclustered map item as a small scaled bitmap. Items whose title equals
 * "task" get the task marker drawable, and every other item gets the asset marker drawable. The
 * default renderer prepares the marker options first, then this code replaces the icon and clears
 * the title.
 */
package app.maps.markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import mapsmodel.MapClusterItem

class AssetClusterRenderer(
    val context: Context?,
    map: GoogleMap?,
    clusterManager: ClusterManager<MapClusterItem>
) :
    DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {


    override fun onBeforeClusterItemRendered(
        item: MapClusterItem,
        markerOptions: MarkerOptions
    ) {
        super.onBeforeClusterItemRendered(item, markerOptions)

        // Height 20 and width 15 go through dip2pix with the context, and both branches scale
        // their bitmap to this size.
        val markerHeight = GlobalFunctions.dip2pix(20, context)
        val markerWidth = GlobalFunctions.dip2pix(15, context)

        // Case-sensitive match on the exact word, so any other title, including an empty one,
        // takes the asset branch.
        if (item.title.equals("task")) {
            val taskMarker = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_task_marker
            )

            val b = Bitmap.createScaledBitmap(taskMarker, markerWidth, markerHeight, false)
            // The empty title overrides whatever title the default renderer set earlier in this
            // method.
            markerOptions.title("")
                .icon(BitmapDescriptorFactory.fromBitmap(b))
        } else {
            val assetMarker = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_asset_marker
            )

            val b = Bitmap.createScaledBitmap(assetMarker, markerWidth, markerHeight, false)
            markerOptions.title("")
                .icon(BitmapDescriptorFactory.fromBitmap(b))
        }
    }
}
