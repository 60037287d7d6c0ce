// Stand-in for the maker's 3-word-address client (not served here): a latitude/longitude pair.
package com.elnevia.javawrapper.request;

public class Coordinates {
    private final double lat;
    private final double lng;

    public Coordinates(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
