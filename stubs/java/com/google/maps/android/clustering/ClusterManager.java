// Stand-in for android-maps-utils clustering (built on Google Play services maps, absent here): the
// items that are to be shown on a map.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public class ClusterManager<T extends ClusterItem> {
    final GoogleMap map;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }
}
