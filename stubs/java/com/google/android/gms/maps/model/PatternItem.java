// Stand-in for Google Play services maps (needs Google Play services, absent here): one element of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
