// Stand-in for the maker's 3-word-address client (not served here): the point of an address;
// coordinates are null when the words are not a valid address.
package com.elnevia.javawrapper.response;

import com.elnevia.javawrapper.request.Coordinates;

public class ConvertToCoordinates {
    private final String words;
    private final Coordinates coordinates;

    public ConvertToCoordinates(String words, Coordinates coordinates) {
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
