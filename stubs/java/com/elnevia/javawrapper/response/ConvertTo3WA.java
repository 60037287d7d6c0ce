// Stand-in for the maker's 3-word-address client (not served here): the address of a point.
package com.elnevia.javawrapper.response;

import com.elnevia.javawrapper.request.Coordinates;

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
