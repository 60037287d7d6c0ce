// Stand-in for a class of the what3words Java wrapper (com.what3words:w3w-java-wrapper, which
// calls the what3words service, not reachable here): a latitude/longitude pair.
package com.what3words.javawrapper.request;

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
