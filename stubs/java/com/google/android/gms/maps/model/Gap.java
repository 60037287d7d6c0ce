// Stand-in for Google Play services maps (needs Google Play services, absent here): a gap of a stroke pattern, in pixels.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
