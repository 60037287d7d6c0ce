package com.what3words.javawrapper.response;

/**
 * Suggestion is returned by autosuggest that, when combined with additional metadata, represents a three word address
 */
public class Suggestion {

    /**
     * 3 word address
     *  eg. "filled.count.soap"
     */
    private String words;

    /**
     * Nearest place (a town or city) to this three word address, in the requested language if available
     * eg. "Bayswater, London"
     */
    private String nearestPlace;

    /**
     * Distance in kilometers between two supplied coordinates (input/focus)
     *  eg. "3"
     */
    private int distanceToFocusKm;

    /**
     * The suggestion's rank, 1 being the top suggestion
     *  eg. "2"
     */
    private int rank;

    /**
     * 2 letter ISO 3166-1 alpha-2 country code in capitals
     *  eg. "GB"
     */
    private String country;

    /**
     * A language code that specifies the language used for the human-readable text in the response.
     *
     * eg. 'en', 'en_GB', 'en_US'
     */
    private String language;

    /**
     * @return the three word address
     */
    public String getWords() {
        // Reads as null if never set, since the fields here have no initializer.
        return words;
    }

    /**
     * @return the nearest place
     */
    public String getNearestPlace() {
        return nearestPlace;
    }

    /**
     * @return distance in kilometers between two supplied coordinates (input/focus)
     */
    public int getDistanceToFocusKm() {
        // This is an int, so only whole kilometers are held. A value that was never set reads as
        // 0.
        return distanceToFocusKm;
    }

    /**
     * @return the suggestion's rank, 1 is the top suggestion.
     */
    public int getRank() {
        // This is an int with no initializer, so if never set it reads 0, which is below the top
        // rank of 1.
        return rank;
    }

    /**
     * @return the 2 letter ISO 3166-1 alpha-2 country code in capitals
     */
    public String getCountry() {
        return country;
    }

    /**
     * @return a language code
     */
    public String getLanguage() {
        return language;
    }
}
