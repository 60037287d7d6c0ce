// Stand-in for Google Play services maps (needs Google Play services, absent here): a dash of a stroke pattern, in pixels.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
