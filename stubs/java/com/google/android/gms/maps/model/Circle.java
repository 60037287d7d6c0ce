// Stand-in for Google Play services maps (needs Google Play services, absent here): a circle the map holds.
package com.google.android.gms.maps.model;

public final class Circle extends MapObject {
    private LatLng center;
    private double radius;
    /**
     * Fixed after creation here; the real Circle can change its stroke and fill colours and stroke
     * width through setters.
     */
    private final int strokeColor;
    private final int fillColor;
    private final float strokeWidth;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        changed();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        changed();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
