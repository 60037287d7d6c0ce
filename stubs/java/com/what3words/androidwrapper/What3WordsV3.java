// Stand-in for the what3words Android wrapper (com.what3words:w3w-android-wrapper, not served
// here), which calls the what3words service. Instead of calling the service it converts by its
// own rule: the globe is cut into cells of 1/30000 degree; a cell's number is scrambled by a fixed
// invertible multiplication and written as three words of three consonant-vowel syllables each
// ("word.word.word"). Converting back gives the cell's centre.
package com.what3words.androidwrapper;

import android.content.Context;

import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;
import com.what3words.javawrapper.response.ConvertToCoordinates;

import java.math.BigInteger;
import java.util.Locale;

public class What3WordsV3 {
    private static final String CONSONANTS = "bdfghjklmnprstvz";
    private static final String VOWELS = "aeiou";
    private static final int SYLLABLES = CONSONANTS.length() * VOWELS.length();
    private static final long WORD_VALUES = (long) SYLLABLES * SYLLABLES * SYLLABLES;
    private static final int CELLS_PER_DEGREE = 30000;
    private static final long ROWS = 180L * CELLS_PER_DEGREE + 1;
    private static final long COLS = 360L * CELLS_PER_DEGREE;
    private static final BigInteger SPACE = BigInteger.valueOf(WORD_VALUES).pow(3);
    private static final BigInteger MIX = BigInteger.valueOf(2654435761L);
    private static final BigInteger UNMIX = MIX.modInverse(SPACE);

    private final String apiKey;

    /**
     * The key is kept but never used in this stub, because no request leaves the device; the
     * what3words wrapper sends the key with each call to the service.
     */
    public What3WordsV3(String apiKey, Context context) {
        this.apiKey = apiKey;
    }

    public ConvertTo3WARequest convertTo3wa(Coordinates coordinates) {
        return new ConvertTo3WARequest(coordinates);
    }

    public ConvertToCoordinatesRequest convertToCoordinates(String words) {
        return new ConvertToCoordinatesRequest(words);
    }

    public static class ConvertTo3WARequest {
        private final Coordinates coordinates;

        ConvertTo3WARequest(Coordinates coordinates) {
            this.coordinates = coordinates;
        }

        /**
         * The language is ignored in this stub, so the words are always built from the same
         * syllables; in the what3words wrapper, this choice sets the language of the returned
         * address.
         */
        public ConvertTo3WARequest language(String language) {
            return this;
        }

        public ConvertTo3WA execute() {
            // The result carries the coordinates exactly as given; the service instead reports the
            // centre of the square that the address names.
            return new ConvertTo3WA(encode(coordinates.getLat(), coordinates.getLng()), coordinates);
        }
    }

    public static class ConvertToCoordinatesRequest {
        private final String words;

        ConvertToCoordinatesRequest(String words) {
            this.words = words;
        }

        public ConvertToCoordinates execute() {
            return new ConvertToCoordinates(words, decode(words));
        }
    }

    static String encode(double lat, double lng) {
        long row = Math.round(Math.floor((Math.max(-90, Math.min(90, lat)) + 90) * CELLS_PER_DEGREE));
        double wrapped = ((lng + 180) % 360 + 360) % 360;
        long col = Math.min(COLS - 1, (long) Math.floor(wrapped * CELLS_PER_DEGREE));
        BigInteger n = BigInteger.valueOf(row * COLS + col).multiply(MIX).mod(SPACE);
        StringBuilder sb = new StringBuilder();
        BigInteger wordValues = BigInteger.valueOf(WORD_VALUES);
        for (int i = 0; i < 3; i++) {
            BigInteger[] qr = n.divideAndRemainder(wordValues);
            if (i > 0) sb.insert(0, '.');
            sb.insert(0, word(qr[1].longValue()));
            n = qr[0];
        }
        return sb.toString();
    }

    static Coordinates decode(String words) {
        if (words == null) return null;
        String[] parts = words.trim().toLowerCase(Locale.ROOT).replaceFirst("^/+", "").split("\\.");
        if (parts.length != 3) return null;
        BigInteger n = BigInteger.ZERO;
        for (String part : parts) {
            long value = wordValue(part);
            if (value < 0) return null;
            n = n.multiply(BigInteger.valueOf(WORD_VALUES)).add(BigInteger.valueOf(value));
        }
        long cell = n.multiply(UNMIX).mod(SPACE).longValue();
        if (cell < 0 || cell >= ROWS * COLS) return null;
        long row = cell / COLS;
        long col = cell % COLS;
        double lat = Math.min(90, (row + 0.5) / CELLS_PER_DEGREE - 90);
        double lng = (col + 0.5) / CELLS_PER_DEGREE - 180;
        return new Coordinates(lat, lng);
    }

    private static String word(long value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int s = (int) (value % SYLLABLES);
            value /= SYLLABLES;
            sb.insert(0, "" + CONSONANTS.charAt(s / VOWELS.length()) + VOWELS.charAt(s % VOWELS.length()));
        }
        return sb.toString();
    }

    private static long wordValue(String word) {
        if (word.length() != 6) return -1;
        long value = 0;
        for (int i = 0; i < 6; i += 2) {
            int c = CONSONANTS.indexOf(word.charAt(i));
            int v = VOWELS.indexOf(word.charAt(i + 1));
            if (c < 0 || v < 0) return -1;
            value = value * SYLLABLES + c * VOWELS.length() + v;
        }
        return value;
    }
}
