// Stand-in for Google Play services maps (needs Google Play services, absent here): converts between the screen (pixels of the map view) and the globe, with the Web Mercator
// projection of 256-dp tiles that the real map uses (tilt and bearing are not modelled).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldPx;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldPx = 256.0 * density * Math.pow(2, camera.zoom);
    }

    private double x(double lng) {
        return (lng + 180.0) / 360.0 * worldPx;
    }

    private double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldPx;
    }

    public Point toScreenLocation(LatLng point) {
        double dx = x(point.longitude) - x(camera.target.longitude);
        if (dx > worldPx / 2) dx -= worldPx;
        if (dx < -worldPx / 2) dx += worldPx;
        double dy = y(point.latitude) - y(camera.target.latitude);
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = x(camera.target.longitude) + point.x - width / 2.0;
        double wy = y(camera.target.latitude) + point.y - height / 2.0;
        double lng = wx / worldPx * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * Math.max(0, Math.min(worldPx, wy)) / worldPx;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = width >= worldPx
                ? new LatLngBounds(new LatLng(nearLeft.latitude, -180), new LatLng(farRight.latitude, 179.999999))
                : new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
