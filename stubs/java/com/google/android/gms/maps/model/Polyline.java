// Stand-in for Google Play services maps (needs Google Play services, absent here): a polyline the map holds.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Color, width and pattern stay fixed here, unlike the library's Polyline, which has setColor,
 * setWidth and setPattern.
 */
public final class Polyline extends MapObject {
    private List<LatLng> points;
    private final int color;
    private final float width;
    private final List<PatternItem> pattern;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        pattern = options.pattern;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed();
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }
}
