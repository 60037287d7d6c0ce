// Stand-in for a class of the what3words Java wrapper (com.what3words:w3w-java-wrapper, which
// calls the what3words service, not reachable here): the address of a point.
package com.what3words.javawrapper.response;

import com.what3words.javawrapper.request.Coordinates;

public class ConvertTo3WA {
    private final String words;
    private final Coordinates coordinates;

    public ConvertTo3WA(String words, Coordinates coordinates) {
        this.words = words;
        this.coordinates = coordinates;
    }

    public String getWords() {
        return words;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }
}
